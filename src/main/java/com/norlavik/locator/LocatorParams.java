/*
 * Exposes a set of native static values to Java. Each static getter reads one value through a JNI
 * call, and nine static setters overwrite some of them, so the only copy lives on the native side
 * and no Java field caches it. Most values come back as String; kDebugRecordings, kLoadTiles,
 * kUploadPositions and kUseDebugStream are boolean, and each of those four has a setter. The
 * instance part follows the same ownership pattern as the other wrappers, but no static member
 * touches it, so reading or writing values needs no instance.
 */
package com.norlavik.locator;

public class LocatorParams {
  /**
   * Native address of the instance, 0 once deleted; transient, so a deserialized copy holds 0.
   */
  private transient long cPtr;
  /**
   * True means delete frees the native instance; public, so ownership can be handed to other code
   * by clearing it.
   */
  public transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing address without allocating; pass true only if nothing else will free that
   * object, or it could be freed twice.
   */
  public LocatorParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * A null wrapper maps to 0, so native code receives a null address rather than Java throwing
   * here.
   */
  public static long getCPtr(LocatorParams obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Clearing ownership before the free and zeroing cPtr afterwards makes repeated calls, including
   * the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_LocatorParams(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Compares native addresses only; two wrappers over one instance are equal, and so are any two
   * deleted wrappers.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LocatorParams)
      equal = ((LocatorParams)obj).cPtr == this.cPtr;
    return equal;
  }

  /**
   * Frees an owned instance when garbage collection reaches it, unless delete already ran.
   */
  public void finalize() {
    delete();
  }

  /**
   * Keeps only the low 32 bits of the address, so 0x100000010 and 0x10 both hash to 16; equal
   * wrappers still hash alike.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Each getter calls into native code on every invocation and returns what it reports at that
   * moment; since nothing is cached in Java, a change made by a setter or by native code shows up
   * on the next call.
   */
  public static String getKAccuracyCalculationEnabled() {
    return indoorslocatorJNI.LocatorParams_kAccuracyCalculationEnabled_get();
  }

  public static String getKAccuracyConfidence() {
    return indoorslocatorJNI.LocatorParams_kAccuracyConfidence_get();
  }

  public static String getKAccuracyFilterIterations() {
    return indoorslocatorJNI.LocatorParams_kAccuracyFilterIterations_get();
  }

  public static String getKAccuracyFilterVariance() {
    return indoorslocatorJNI.LocatorParams_kAccuracyFilterVariance_get();
  }

  public static String getKBackjumpFilterEnabled() {
    return indoorslocatorJNI.LocatorParams_kBackjumpFilterEnabled_get();
  }

  public static String getKBatteryReportsEnabled() {
    return indoorslocatorJNI.LocatorParams_kBatteryReportsEnabled_get();
  }

  public static String getKClampAccuracyEnabled() {
    return indoorslocatorJNI.LocatorParams_kClampAccuracyEnabled_get();
  }

  public static String getKContextDetectionFilterMovementSearchRange() {
    return indoorslocatorJNI.LocatorParams_kContextDetectionFilterMovementSearchRange_get();
  }

  /**
   * This value has a setter, setKCustomApiServerUrl; both go straight to the native value, with no
   * Java state between them.
   */
  public static String getKCustomApiServerUrl() {
    return indoorslocatorJNI.LocatorParams_kCustomApiServerUrl_get();
  }

  /**
   * Readable and writable from Java; its setter is setKCustomHttpAuthorizationHeader.
   */
  public static String getKCustomHttpAuthorizationHeader() {
    return indoorslocatorJNI.LocatorParams_kCustomHttpAuthorizationHeader_get();
  }

  /**
   * Paired with setKCustomRecordingsServerUrl, one of the String values Java can overwrite.
   */
  public static String getKCustomRecordingsServerUrl() {
    return indoorslocatorJNI.LocatorParams_kCustomRecordingsServerUrl_get();
  }

  /**
   * The first boolean getter: the JNI layer returns a Java boolean, not a String, and
   * setKDebugRecordings writes the same value.
   */
  public static boolean getKDebugRecordings() {
    return indoorslocatorJNI.LocatorParams_kDebugRecordings_get();
  }

  /**
   * This class has no setter for this value, nor for any other getter without a matching set
   * method, so Java can only read them here.
   */
  public static String getKDefaultRadioPositionVar() {
    return indoorslocatorJNI.LocatorParams_kDefaultRadioPositionVar_get();
  }

  public static String getKEmulatedScanRate() {
    return indoorslocatorJNI.LocatorParams_kEmulatedScanRate_get();
  }

  public static String getKEnableDeadZoneFilter() {
    return indoorslocatorJNI.LocatorParams_kEnableDeadZoneFilter_get();
  }

  public static String getKEnableFOV() {
    return indoorslocatorJNI.LocatorParams_kEnableFOV_get();
  }

  public static String getKEnableGPSFallback() {
    return indoorslocatorJNI.LocatorParams_kEnableGPSFallback_get();
  }

  public static String getKFOVGamma() {
    return indoorslocatorJNI.LocatorParams_kFOVGamma_get();
  }

  public static String getKFOVSigma() {
    return indoorslocatorJNI.LocatorParams_kFOVSigma_get();
  }

  public static String getKFlipBleCovScale() {
    return indoorslocatorJNI.LocatorParams_kFlipBleCovScale_get();
  }

  public static String getKFlipBleLatencyAddon() {
    return indoorslocatorJNI.LocatorParams_kFlipBleLatencyAddon_get();
  }

  public static String getKFlipBlePreselectedPoints() {
    return indoorslocatorJNI.LocatorParams_kFlipBlePreselectedPoints_get();
  }

  public static String getKFlipBleRelevantPoints() {
    return indoorslocatorJNI.LocatorParams_kFlipBleRelevantPoints_get();
  }

  public static String getKFlipBleTapDuration() {
    return indoorslocatorJNI.LocatorParams_kFlipBleTapDuration_get();
  }

  public static String getKFlipMinNetworks() {
    return indoorslocatorJNI.LocatorParams_kFlipMinNetworks_get();
  }

  public static String getKFlipSwitchoverThreshold() {
    return indoorslocatorJNI.LocatorParams_kFlipSwitchoverThreshold_get();
  }

  public static String getKFlipTimeout() {
    return indoorslocatorJNI.LocatorParams_kFlipTimeout_get();
  }

  public static String getKFlipUpdateThreshold() {
    return indoorslocatorJNI.LocatorParams_kFlipUpdateThreshold_get();
  }

  public static String getKFlipWifiCovScale() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiCovScale_get();
  }

  public static String getKFlipWifiLatencyAddon() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiLatencyAddon_get();
  }

  public static String getKFlipWifiMaxScanDuration() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiMaxScanDuration_get();
  }

  public static String getKFlipWifiMinScanDuration() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiMinScanDuration_get();
  }

  public static String getKFlipWifiPreselectedPoints() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiPreselectedPoints_get();
  }

  public static String getKFlipWifiRelevantPoints() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiRelevantPoints_get();
  }

  public static String getKFlipWifiScanThreshold() {
    return indoorslocatorJNI.LocatorParams_kFlipWifiScanThreshold_get();
  }

  public static String getKFloorChangeFilterPortalDistance() {
    return indoorslocatorJNI.LocatorParams_kFloorChangeFilterPortalDistance_get();
  }

  public static String getKForceLoadAllClusters() {
    return indoorslocatorJNI.LocatorParams_kForceLoadAllClusters_get();
  }

  /**
   * This value and the three suffixed Always, Improvement and None values are four separate native
   * reads; no Java code relates them to each other.
   */
  public static String getKForceMapLocationMode() {
    return indoorslocatorJNI.LocatorParams_kForceMapLocationMode_get();
  }

  public static String getKForceMapLocationModeAlways() {
    return indoorslocatorJNI.LocatorParams_kForceMapLocationModeAlways_get();
  }

  public static String getKForceMapLocationModeImprovement() {
    return indoorslocatorJNI.LocatorParams_kForceMapLocationModeImprovement_get();
  }

  public static String getKForceMapLocationModeNone() {
    return indoorslocatorJNI.LocatorParams_kForceMapLocationModeNone_get();
  }

  public static String getKGPSAccuracyThreshold() {
    return indoorslocatorJNI.LocatorParams_kGPSAccuracyThreshold_get();
  }

  public static String getKGPSFallbackThreshold() {
    return indoorslocatorJNI.LocatorParams_kGPSFallbackThreshold_get();
  }

  public static String getKGPSFloorLevel() {
    return indoorslocatorJNI.LocatorParams_kGPSFloorLevel_get();
  }

  public static String getKGkfBackwardStages() {
    return indoorslocatorJNI.LocatorParams_kGkfBackwardStages_get();
  }

  public static String getKGkfCovScale() {
    return indoorslocatorJNI.LocatorParams_kGkfCovScale_get();
  }

  public static String getKGkfEstimateTimeout() {
    return indoorslocatorJNI.LocatorParams_kGkfEstimateTimeout_get();
  }

  public static String getKGkfForwardStages() {
    return indoorslocatorJNI.LocatorParams_kGkfForwardStages_get();
  }

  public static String getKGkfLatencyAddon() {
    return indoorslocatorJNI.LocatorParams_kGkfLatencyAddon_get();
  }

  public static String getKGkfMaxUpdateDistance() {
    return indoorslocatorJNI.LocatorParams_kGkfMaxUpdateDistance_get();
  }

  public static String getKGkfMaxUpdateHeadingOffset() {
    return indoorslocatorJNI.LocatorParams_kGkfMaxUpdateHeadingOffset_get();
  }

  public static String getKGkfMaxUpdateLengthAlpha() {
    return indoorslocatorJNI.LocatorParams_kGkfMaxUpdateLengthAlpha_get();
  }

  public static String getKGkfMinInterval() {
    return indoorslocatorJNI.LocatorParams_kGkfMinInterval_get();
  }

  public static String getKGkfPathSnap() {
    return indoorslocatorJNI.LocatorParams_kGkfPathSnap_get();
  }

  public static String getKGkfPropagateTimeout() {
    return indoorslocatorJNI.LocatorParams_kGkfPropagateTimeout_get();
  }

  public static String getKGkfStepPropagation() {
    return indoorslocatorJNI.LocatorParams_kGkfStepPropagation_get();
  }

  public static String getKKalmanFilter() {
    return indoorslocatorJNI.LocatorParams_kKalmanFilter_get();
  }

  /**
   * Boolean value with a setter, setKLoadTiles.
   */
  public static boolean getKLoadTiles() {
    return indoorslocatorJNI.LocatorParams_kLoadTiles_get();
  }

  public static String getKLocationSelector() {
    return indoorslocatorJNI.LocatorParams_kLocationSelector_get();
  }

  public static String getKLocationWriterPath() {
    return indoorslocatorJNI.LocatorParams_kLocationWriterPath_get();
  }

  public static String getKLocatorRecordingPath() {
    return indoorslocatorJNI.LocatorParams_kLocatorRecordingPath_get();
  }

  public static String getKOverscanTime() {
    return indoorslocatorJNI.LocatorParams_kOverscanTime_get();
  }

  public static String getKPdrDoUserDirection() {
    return indoorslocatorJNI.LocatorParams_kPdrDoUserDirection_get();
  }

  public static String getKPdrMinAmplitude() {
    return indoorslocatorJNI.LocatorParams_kPdrMinAmplitude_get();
  }

  public static String getKPdrRelativeYaw() {
    return indoorslocatorJNI.LocatorParams_kPdrRelativeYaw_get();
  }

  public static String getKPdrUseOsYaw() {
    return indoorslocatorJNI.LocatorParams_kPdrUseOsYaw_get();
  }

  public static String getKPortalCheckEnabled() {
    return indoorslocatorJNI.LocatorParams_kPortalCheckEnabled_get();
  }

  public static String getKPressureCheckEnabled() {
    return indoorslocatorJNI.LocatorParams_kPressureCheckEnabled_get();
  }

  public static String getKPressureSensorBufferSize() {
    return indoorslocatorJNI.LocatorParams_kPressureSensorBufferSize_get();
  }

  public static String getKPressureVarianceThreshold() {
    return indoorslocatorJNI.LocatorParams_kPressureVarianceThreshold_get();
  }

  /**
   * Writable through setKProximityServerBeaconsUrl.
   */
  public static String getKProximityServerBeaconsUrl() {
    return indoorslocatorJNI.LocatorParams_kProximityServerBeaconsUrl_get();
  }

  public static String getKProximityThreshold() {
    return indoorslocatorJNI.LocatorParams_kProximityThreshold_get();
  }

  public static String getKRadioDataWriterPath() {
    return indoorslocatorJNI.LocatorParams_kRadioDataWriterPath_get();
  }

  public static String getKRadioLocator() {
    return indoorslocatorJNI.LocatorParams_kRadioLocator_get();
  }

  public static String getKRecordingServerBaseUrl() {
    return indoorslocatorJNI.LocatorParams_kRecordingServerBaseUrl_get();
  }

  public static String getKSensorDataAccelerationWriterPath() {
    return indoorslocatorJNI.LocatorParams_kSensorDataAccelerationWriterPath_get();
  }

  public static String getKSensorDataRotationEulerWriterPath() {
    return indoorslocatorJNI.LocatorParams_kSensorDataRotationEulerWriterPath_get();
  }

  public static String getKSensorDataStepDetectorWriterPath() {
    return indoorslocatorJNI.LocatorParams_kSensorDataStepDetectorWriterPath_get();
  }

  /**
   * Writable through setKServerInstance, the last of the String values with a setter.
   */
  public static String getKServerInstance() {
    return indoorslocatorJNI.LocatorParams_kServerInstance_get();
  }

  public static String getKSimulationFilePath() {
    return indoorslocatorJNI.LocatorParams_kSimulationFilePath_get();
  }

  public static String getKSlamServerUrl() {
    return indoorslocatorJNI.LocatorParams_kSlamServerUrl_get();
  }

  public static String getKSnapToBeaconThreshold() {
    return indoorslocatorJNI.LocatorParams_kSnapToBeaconThreshold_get();
  }

  public static String getKStabilizationSignificantRange() {
    return indoorslocatorJNI.LocatorParams_kStabilizationSignificantRange_get();
  }

  public static String getKStabilizationSignificantRangeNotMoving() {
    return indoorslocatorJNI.LocatorParams_kStabilizationSignificantRangeNotMoving_get();
  }

  public static String getKStrictAvoidDeadzoneFilter() {
    return indoorslocatorJNI.LocatorParams_kStrictAvoidDeadzoneFilter_get();
  }

  public static String getKTXStatisticsGeneratorWeighterOffset() {
    return indoorslocatorJNI.LocatorParams_kTXStatisticsGeneratorWeighterOffset_get();
  }

  public static String getKTXStatisticsGeneratorWeighterSteepness() {
    return indoorslocatorJNI.LocatorParams_kTXStatisticsGeneratorWeighterSteepness_get();
  }

  /**
   * Boolean value, writable through setKUploadPositions.
   */
  public static boolean getKUploadPositions() {
    return indoorslocatorJNI.LocatorParams_kUploadPositions_get();
  }

  /**
   * Boolean value, writable through setKUseDebugStream.
   */
  public static boolean getKUseDebugStream() {
    return indoorslocatorJNI.LocatorParams_kUseDebugStream_get();
  }

  public static String getKUseStabilizationFilter() {
    return indoorslocatorJNI.LocatorParams_kUseStabilizationFilter_get();
  }

  public static String getKVerboseLoggingEnabled() {
    return indoorslocatorJNI.LocatorParams_kVerboseLoggingEnabled_get();
  }

  /**
   * Hands the string to native code unchanged; nothing here checks its format or whether it is
   * empty.
   */
  public static void setKCustomApiServerUrl(String value) {
    indoorslocatorJNI.LocatorParams_kCustomApiServerUrl_set(value);
  }

  /**
   * Same direct native write as the setter above; the value can be read back only through
   * getKCustomHttpAuthorizationHeader, since Java keeps no copy.
   */
  public static void setKCustomHttpAuthorizationHeader(String value) {
    indoorslocatorJNI.LocatorParams_kCustomHttpAuthorizationHeader_set(value);
  }

  public static void setKCustomRecordingsServerUrl(String value) {
    indoorslocatorJNI.LocatorParams_kCustomRecordingsServerUrl_set(value);
  }

  /**
   * Boolean setters pass a Java boolean straight to the JNI layer; there is no String conversion.
   */
  public static void setKDebugRecordings(boolean value) {
    indoorslocatorJNI.LocatorParams_kDebugRecordings_set(value);
  }

  public static void setKLoadTiles(boolean value) {
    indoorslocatorJNI.LocatorParams_kLoadTiles_set(value);
  }

  public static void setKProximityServerBeaconsUrl(String value) {
    indoorslocatorJNI.LocatorParams_kProximityServerBeaconsUrl_set(value);
  }

  /**
   * Writes go to the shared native value, so every later reader sees them, whichever thread or
   * instance reads.
   */
  public static void setKServerInstance(String value) {
    indoorslocatorJNI.LocatorParams_kServerInstance_set(value);
  }

  public static void setKUploadPositions(boolean value) {
    indoorslocatorJNI.LocatorParams_kUploadPositions_set(value);
  }

  public static void setKUseDebugStream(boolean value) {
    indoorslocatorJNI.LocatorParams_kUseDebugStream_set(value);
  }

  /**
   * Allocates a native LocatorParams and owns it; the static members above work without ever
   * creating one.
   */
  public LocatorParams() {
    this(indoorslocatorJNI.new_LocatorParams(), true);
  }

}
