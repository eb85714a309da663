/*
 * Wraps a native parameter-defaults object and exposes its default locator settings through static
 * getters. Every static getter makes one call into indoorslocatorJNI and returns what the native
 * side reports, with no caching in Java, so no instance is needed to read them. An instance only
 * carries a native pointer and an ownership flag. The no-argument constructor creates a native
 * object it owns, and delete or finalize releases it once.
 */
package com.norlavik.locator;

public class LocatorParamsDefault {
  /**
   * Address of the native object. 0 means there is none or it was already released, and each
   * lifecycle method tests it before touching native memory.
   */
  private transient long cPtr;
  /**
   * Public, so other code can change it. delete reads it to decide whether the native object is
   * freed or only dropped.
   */
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing pointer without checking it. Pass cMemoryOwn true only when this wrapper
   * alone is to free that object.
   */
  public LocatorParamsDefault(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * A null wrapper yields 0 instead of a NullPointerException, so an absent object can still be
   * handed to native code as a pointer.
   */
  public static long getCPtr(LocatorParamsDefault obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Synchronized so that concurrent delete calls, including the one from finalize, cannot both
   * pass the checks and free the same object. Calling it again does nothing, because cPtr is
   * already 0.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so no later pass through here frees the same
        // memory again.
        swigCMemOwn = false;
        indoorslocatorJNI.delete_LocatorParamsDefault(cPtr);
      }
      // Zeroed whether or not this wrapper owned the memory, so a non-owning wrapper also stops
      // referring to the object after delete.
      cPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is by native address. Two wrappers are equal exactly when they hold the same
    // pointer, so two released wrappers, both at 0, compare equal.
    return obj instanceof LocatorParamsDefault && ((LocatorParamsDefault) obj).cPtr == cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, which stays consistent with equals because equal
    // pointers give equal hashes. For example, 0x100000010 and 0x10 both hash to 16.
    return (int) cPtr;
  }

  /**
   * Reads the native constant on every call, and all static getters below follow the same pattern.
   * The value and its unit come from the native side.
   */
  public static boolean getKAccuracyCalculationEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kAccuracyCalculationEnabled_get();
  }

  public static double getKAccuracyConfidence() {
    return indoorslocatorJNI.LocatorParamsDefault_kAccuracyConfidence_get();
  }

  public static boolean getKBackJumpFilterEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kBackJumpFilterEnabled_get();
  }

  public static boolean getKBatteryReportsEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kBatteryReportsEnabled_get();
  }

  public static boolean getKClampAccuracyEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kClampAccuracyEnabled_get();
  }

  /**
   * Returned as a Java long. No range check is done on the Java side.
   */
  public static long getKContextDetectionFilterMovementSearchRange() {
    return indoorslocatorJNI.LocatorParamsDefault_kContextDetectionFilterMovementSearchRange_get();
  }

  public static boolean getKDeadZoneFilterEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kDeadZoneFilterEnabled_get();
  }

  public static double getKDefaultRadioPositionVar() {
    return indoorslocatorJNI.LocatorParamsDefault_kDefaultRadioPositionVar_get();
  }

  public static double getKFlipBleCovScale() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipBleCovScale_get();
  }

  public static double getKFlipBleLatencyAddon() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipBleLatencyAddon_get();
  }

  public static long getKFlipBlePreselectedPoints() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipBlePreselectedPoints_get();
  }

  public static long getKFlipBleRelevantPoints() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipBleRelevantPoints_get();
  }

  public static double getKFlipBleTapDuration() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipBleTapDuration_get();
  }

  public static long getKFlipMinNetworks() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipMinNetworks_get();
  }

  public static double getKFlipSwitchoverThreshold() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipSwitchoverThreshold_get();
  }

  public static double getKFlipTimeout() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipTimeout_get();
  }

  public static double getKFlipUpdateThreshold() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipUpdateThreshold_get();
  }

  public static double getKFlipWifiCovScale() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiCovScale_get();
  }

  public static double getKFlipWifiLatencyAddon() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiLatencyAddon_get();
  }

  public static double getKFlipWifiMaxScanDuration() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiMaxScanDuration_get();
  }

  public static double getKFlipWifiMinScanDuration() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiMinScanDuration_get();
  }

  public static long getKFlipWifiPreselectedPoints() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiPreselectedPoints_get();
  }

  public static long getKFlipWifiRelevantPoints() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiRelevantPoints_get();
  }

  public static double getKFlipWifiScanThreshold() {
    return indoorslocatorJNI.LocatorParamsDefault_kFlipWifiScanThreshold_get();
  }

  public static double getKFloorChangeFilterPortalDistance() {
    return indoorslocatorJNI.LocatorParamsDefault_kFloorChangeFilterPortalDistance_get();
  }

  public static double getKGPSAccuracyThreshold() {
    return indoorslocatorJNI.LocatorParamsDefault_kGPSAccuracyThreshold_get();
  }

  public static long getKGPSFallbackThreshold() {
    return indoorslocatorJNI.LocatorParamsDefault_kGPSFallbackThreshold_get();
  }

  public static long getKGkfBackwardStages() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfBackwardStages_get();
  }

  public static double getKGkfCovScale() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfCovScale_get();
  }

  public static double getKGkfEstimateTimeout() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfEstimateTimeout_get();
  }

  public static long getKGkfForwardStages() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfForwardStages_get();
  }

  public static double getKGkfLatencyAddon() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfLatencyAddon_get();
  }

  public static double getKGkfMaxUpdateDistance() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfMaxUpdateDistance_get();
  }

  public static double getKGkfMaxUpdateHeadingOffset() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfMaxUpdateHeadingOffset_get();
  }

  public static double getKGkfMaxUpdateLengthAlpha() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfMaxUpdateLengthAlpha_get();
  }

  public static double getKGkfMinInterval() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfMinInterval_get();
  }

  public static boolean getKGkfPathSnap() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfPathSnap_get();
  }

  public static double getKGkfPropagateTimeout() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfPropagateTimeout_get();
  }

  public static boolean getKGkfStepPropagation() {
    return indoorslocatorJNI.LocatorParamsDefault_kGkfStepPropagation_get();
  }

  public static boolean getKGpsFallbackFilterEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kGpsFallbackFilterEnabled_get();
  }

  /**
   * Returns a raw int rather than an enum. If it is one of ParamsKalmanFilter's codes 0 to 3,
   * ParamsKalmanFilter.swigToEnum maps it to a constant, for example 3 to PARAMS_GKF. Any other
   * value makes that call throw IllegalArgumentException.
   */
  public static int getKKalmanFilter() {
    return indoorslocatorJNI.LocatorParamsDefault_kKalmanFilter_get();
  }

  public static int getKLocationSelector() {
    return indoorslocatorJNI.LocatorParamsDefault_kLocationSelector_get();
  }

  public static boolean getKPdrDoUserDirection() {
    return indoorslocatorJNI.LocatorParamsDefault_kPdrDoUserDirection_get();
  }

  public static double getKPdrMinAmplitude() {
    return indoorslocatorJNI.LocatorParamsDefault_kPdrMinAmplitude_get();
  }

  public static boolean getKPdrRelativeYaw() {
    return indoorslocatorJNI.LocatorParamsDefault_kPdrRelativeYaw_get();
  }

  public static boolean getKPdrUseOsYaw() {
    return indoorslocatorJNI.LocatorParamsDefault_kPdrUseOsYaw_get();
  }

  public static boolean getKPortalCheckEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kPortalCheckEnabled_get();
  }

  public static boolean getKPressureCheckEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kPressureCheckEnabled_get();
  }

  public static int getKRadioLocator() {
    return indoorslocatorJNI.LocatorParamsDefault_kRadioLocator_get();
  }

  public static boolean getKStabilizationFilterEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kStabilizationFilterEnabled_get();
  }

  public static double getKTXStatisticsGeneratorWeighterOffset() {
    return indoorslocatorJNI.LocatorParamsDefault_kTXStatisticsGeneratorWeighterOffset_get();
  }

  public static double getKTXStatisticsGeneratorWeighterSteepness() {
    return indoorslocatorJNI.LocatorParamsDefault_kTXStatisticsGeneratorWeighterSteepness_get();
  }

  public static boolean getKVerboseLoggingEnabled() {
    return indoorslocatorJNI.LocatorParamsDefault_kVerboseLoggingEnabled_get();
  }

  /**
   * Creates a new native object and takes ownership of it, so delete or finalize frees it.
   */
  public LocatorParamsDefault() {
    this(indoorslocatorJNI.new_LocatorParamsDefault(), true);
  }

}
