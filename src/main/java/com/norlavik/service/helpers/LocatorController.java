/*
 * Builds, configures, starts and tears down a Locator for the currently loaded building, and
 * forwards its callbacks to the LocationService. initialize must run first to supply the service,
 * session dependencies and building cache. scheduleStart then posts a permission check and
 * startLocator onto the helper's handler. startLocator copies each set LocalizationParameters
 * value into locator parameters, picks a strategy set, may start recorders and registers three
 * listeners; stopLocator deregisters, stops and deletes each of these and resets it to null.
 * Predefined route snapping settings are kept in fields so a later start applies them, and are
 * applied at once when the locator runs.
 */
package com.norlavik.service.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import com.norlavik.library.LocalizationParameters;
import com.norlavik.locator.CacheManager;
import com.norlavik.locator.ContextType;
import com.norlavik.locator.Coordinate3D;
import com.norlavik.locator.CppVectorOfCoordinate3D;
import com.norlavik.locator.CppVectorOfStrings;
import com.norlavik.locator.DistanceUnit;
import com.norlavik.locator.IContextListener;
import com.norlavik.locator.ILocationListener;
import com.norlavik.locator.IOrientationListener;
import com.norlavik.locator.InformationHub;
import com.norlavik.locator.InputManager;
import com.norlavik.locator.LocationRecorder;
import com.norlavik.locator.LocationUpdate;
import com.norlavik.locator.Locator;
import com.norlavik.locator.LocatorParams;
import com.norlavik.locator.OnDemandRecorder;
import com.norlavik.locator.StrategyFactory;
import com.norlavik.locator.Time;
import com.norlavik.locator.ToolkitRecorderFactory;
import com.norlavik.service.BuildingDataStore;
import com.norlavik.service.LocationService;
import com.norlavik.service.MapDataLoader;
import com.norlavik.shared.Coordinate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Responsible for starting/stopping and controlling the locator.
 */
public class LocatorController extends WorkerHelperBase {

    /**
     * Tag for the Log warnings and errors written by this class.
     */
    private static final String logTag = "e";

    /**
     * Null whenever the locator is not started. stopLocator deletes it and resets it to null, so
     * each start builds a fresh one.
     */
    private Locator locator;

    /**
     * These three listeners are created in startLocator and released in stopLocator. They are null
     * while stopped.
     */
    private LocationUpdateListener indoorListener;
    private OrientationListener orientationListener;
    private ContextChangeListener contextListener;

    /**
     * Remembered so startLocator can apply it after locator.start(). Its enable and disable
     * methods also push it to a running locator.
     */
    private boolean predefinedRouteSnapping;
    /**
     * Null means no threshold was ever given, and startLocator then leaves the locator's own value
     * in place.
     */
    private Double predefinedRouteSnappingThreshold;
    /**
     * Must be set with setParameters before a start. startLocator reads it without a null check.
     */
    private LocalizationParameters parameters;
    private BuildingCacheHelper buildingStore;
    private LocatorSession dependencies;
    private LocationService locationService;
    /**
     * When true, startLocator skips the LocationRecorder, but the recorder factory is still handed
     * to the locator.
     */
    private boolean recordingDisabled = false;
    /**
     * Read by OrientationListener. Null or ROTATION_0 leaves the yaw unchanged.
     */
    private Rotation rotation;
    private LocationRecorder locationRecorder;
    /**
     * Created only when LocatorParams reports debug recordings; null otherwise and after
     * stopLocator.
     */
    private OnDemandRecorder onDemandRecorder;

    /**
     * When true, the evaluation strategy and simulation file take precedence over both proximity
     * and default strategies.
     */
    private boolean evaluationMode = false;

    /**
     * Read only while building a locator in startLocator, so updateDutyCycle takes effect at the
     * next start.
     */
    private int dutyCycle = 500;

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    public void setParameters(LocalizationParameters params) {
        this.parameters = params;
    }

    public void setRecordingDisabled(boolean recordingDisabled) {
        this.recordingDisabled = recordingDisabled;
    }

    /**
     * Posting runs the check and the start in order on the handler's thread. A call while the
     * locator runs only repeats the check, because startLocator returns early.
     */
    public void scheduleStart(final Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                checkLocationPermissionFrom(LocatorController.this, context);
                startLocatorFrom(LocatorController.this);
            }
        });
    }

    /**
     * Uses dependencies, so initialize must have run.
     */
    @RequiresPermission(android.Manifest.permission.CHANGE_WIFI_STATE)
    public void pauseScanning() {
        dependencies.getWifiScanner().stopScanning();
    }

    /**
     * Copies assets/simulation_<id>.json into the cache's "simulation" subdirectory and returns
     * the copy, or null if the asset is missing or the copy fails. For example, buildingID 42
     * reads simulation_42.json and writes <cache>/simulation/simulation_42.json.
     */
    private File prepareSimulationFile(Context context, long buildingID) {
        File simDirectory = buildingStore.getCacheSubdirectory("simulation");
        String simFileName = "simulation_" + buildingID + ".json";
        File simFile = new File(simDirectory, simFileName);

        // remove an old copy
        if (simFile.exists()) {
            // Deleting first means a failed copy never leaves an earlier file at this path for the
            // caller to pick up.
            simFile.delete();
        }

        // The Closer closes every registered stream even when opening or copying throws. A failure
        // while closing is only printed.
        com.google.common.io.Closer closer = com.google.common.io.Closer.create();
        try {
            InputStream is = closer.register(context.getAssets().open(simFileName));
            FileOutputStream fos = closer.register(new FileOutputStream(simFile.getAbsolutePath()));
            com.google.common.io.ByteStreams.copy(is, fos);
        } catch (FileNotFoundException e) {
            Log.w(logTag, "Put a simulation file in your assets folder into assets/simulation_" + buildingID + ".json");
            return null;
        } catch (IOException e) {
            Log.e(logTag, "Could not load simulation file for building.");
            return null;
        } finally {
            try {
                closer.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return simFile;
    }

    public void setEvaluationMode(boolean evaluationMode) {
        this.evaluationMode = evaluationMode;
    }

    /**
     * Returns without starting when the locator already runs, when the service is not in offline
     * mode, or when no building engine is loaded.
     */
    private void startLocator() {
        // already started
        if (isLocatorRunning()) {
            return;
        }

        if (!locationService.isOfflineMode()) {
            return;
        }

        BuildingDataStore buildingData = locationService.getEngine();
        if (buildingData == null) {
            return;
        }
        // Chooses the proximity strategies below, unless evaluation mode takes precedence.
        boolean isProximity = MapDataLoader.isProximityMap(buildingData.getProvider());

        indoorListener = new LocationUpdateListener();

        InputManager inputManager = dependencies.getInputManager();
        // A failed check throws NullPointerException before locator is assigned. locator then
        // stays null and isLocatorRunning stays false.
        com.google.common.base.Preconditions.checkNotNull(inputManager, "InputManager is null");

        CacheManager cacheManager = buildingStore.getCacheManager();
        com.google.common.base.Preconditions.checkNotNull(cacheManager, "CacheManager is null");

        locator = new Locator(inputManager, cacheManager);
        locator.addListener(indoorListener);
        // Uses the duty cycle current at this start.
        locator.setDutyCycle(dutyCycle);

        // Set parameters before starting locator.
        int snapToBeaconThreshold = parameters.getSnapToBeaconThreshold();
        if (snapToBeaconThreshold != 0) {
            locator.setParameter(LocatorParams.getKSnapToBeaconThreshold(), Integer.toString(snapToBeaconThreshold));
        }

        int posUpdateInterval = parameters.getPositionUpdateInterval();
        if (posUpdateInterval != 0) {
            // The interval goes to the input manager as its emulated scan rate, not to the
            // locator.
            inputManager.setEmulatedScanRate(Time.inMilliseconds(posUpdateInterval));
        }

        Boolean portalCheckEnabled = parameters.isPortalCheckEnabled();
        if (portalCheckEnabled != null) {
            locator.setParameter(LocatorParams.getKPortalCheckEnabled(), String.valueOf(portalCheckEnabled));
        }

        Boolean pressureCheckEnabled = parameters.isPressureCheckEnabled();
        if (pressureCheckEnabled != null) {
            locator.setParameter(LocatorParams.getKPressureCheckEnabled(), String.valueOf(pressureCheckEnabled));
        }

        final long buildingId = buildingStore.getBuildingId();

        // checkArgument throws IllegalArgumentException when the cache holds building id 0.
        com.google.common.base.Preconditions.checkArgument(buildingId != 0, "no building loaded");
        locator.forceBuilding(buildingId);

        // tell the location writer where to write
        final File locationsDirectory = getCacheSubdirectory("locations");
        // The locator's location writer puts its files under the "locations" cache subdirectory.
        locator.setParameter(LocatorParams.getKLocationWriterPath(), locationsDirectory.getAbsolutePath());

        Boolean kalmanFilterEnabled = parameters.isKalmanUsed();
        // The Kalman key is only ever written to turn the filter off. True or null leave the
        // locator's default.
        if (kalmanFilterEnabled != null && !kalmanFilterEnabled) {
            locator.setParameter(LocatorParams.getKKalmanFilter(), "0");
        }

        Boolean kalmanStabilizationEnabled = parameters.isStabilizationFilterUsed();
        if (kalmanStabilizationEnabled != null) {
            locator.setParameter(LocatorParams.getKUseStabilizationFilter(), String.valueOf(kalmanStabilizationEnabled));
        }

        Long kalmanStabilizationTime = parameters.getStabilizationFilterTime();
        if (kalmanStabilizationTime != null) {
            // The stabilization time is written to the context-detection movement search range
            // key.
            locator.setParameter(LocatorParams.getKContextDetectionFilterMovementSearchRange(), Long.toString(kalmanStabilizationTime));
        }

        Boolean backjumpFilterEnabled = parameters.isBackjumpFilterEnabled();
        if (backjumpFilterEnabled != null) {
            locator.setParameter(LocatorParams.getKBackjumpFilterEnabled(), String.valueOf(backjumpFilterEnabled));
        }

        Boolean verboseLoggingEnabled = parameters.isVerboseLoggingEnabled();
        if (verboseLoggingEnabled != null) {
            locator.setParameter(LocatorParams.getKVerboseLoggingEnabled(), String.valueOf(verboseLoggingEnabled));
        }

        Boolean deadzoneFilterEnabled = parameters.isDeadzoneFilterEnabled();
        if (deadzoneFilterEnabled != null) {
            locator.setParameter(LocatorParams.getKEnableDeadZoneFilter(), String.valueOf(deadzoneFilterEnabled));
        }

        Boolean gpsFallbackFilterEnabled = parameters.isGPSFallbackFilterEnabled();
        if (gpsFallbackFilterEnabled != null) {
            locator.setParameter(LocatorParams.getKEnableGPSFallback(), String.valueOf(gpsFallbackFilterEnabled));
        }

        Boolean batteryReportsEnabled = parameters.isBatteryReportsEnabled();
        if (batteryReportsEnabled != null) {
            locator.setParameter(LocatorParams.getKBatteryReportsEnabled(), String.valueOf(batteryReportsEnabled));
        }

        Boolean accuracyCalculationEnabled = parameters.isAccuracyCalculationEnabled();
        if (accuracyCalculationEnabled != null) {
            locator.setParameter(LocatorParams.getKAccuracyCalculationEnabled(), String.valueOf(accuracyCalculationEnabled));
        }

        Double defaultAccuracy = parameters.getDefaultAccuracy();
        if (defaultAccuracy != null) {
            // The value is squared because the key takes a variance. For example, 3.0 is sent as
            // "9.0".
            double pos = defaultAccuracy.doubleValue();
            double var = pos * pos;
            locator.setParameter(LocatorParams.getKDefaultRadioPositionVar(), String.valueOf(var));
        }

        // simulation for evaluation
        if (evaluationMode) {
            // The simulation file is named by the engine's building id, while forceBuilding above
            // used the cache's building id.
            File simFile = prepareSimulationFile(dependencies.getContext(), buildingData.getBuilding().getId());
            if (simFile == null) {
                Log.e(logTag, "Evaluation mode enabled but no file provided.");
            } else {
                locator.setParameter(LocatorParams.getKSimulationFilePath(), simFile.getAbsolutePath());
            }
            // A missing simulation file is only logged, and the evaluation strategy is still
            // installed.
            locator.setStrategies(StrategyFactory.getEvaluationStrategy(inputManager));
        } else if (isProximity) {
            // use the strategies for proximity maps
            locator.setStrategies(StrategyFactory.getProximityStrategies(inputManager));
        } else {
            // use the default strategies
            locator.setStrategies(StrategyFactory.getBufferCombinerStrategies(inputManager));
        }

        if (!recordingDisabled) {
            // setup Location Recorder for later use
            locationRecorder = dependencies.getRecorderFactory().getLocationRecorder();
            // Recordings are tagged with the same building id that was forced on the locator.
            locationRecorder.setBuildingID(buildingId);
            int batchPushInterval = parameters.getBatchPushInterval();
            // Zero or negative keeps the recorder's own upload interval.
            if (batchPushInterval > 0) {
                locationRecorder.setUploadInterval(Time.inMilliseconds(batchPushInterval));
            }
            locationRecorder.start();
        }
        // Passed even when recording is disabled.
        locator.setRecorderFactory(dependencies.getRecorderFactory());

        // watch out for angle changes
        this.orientationListener = new OrientationListener();
        this.contextListener = new ContextChangeListener();
        InformationHub informationHub = dependencies.getInformationHub();
        com.google.common.base.Preconditions.checkNotNull(informationHub, "InformationHub is null");
        // Each registration is paired with a deregistration and delete() in stopLocator.
        informationHub.registerOrientationListener(orientationListener);
        // The context listener reports moving and stationary changes through the service.
        informationHub.registerContextListener(contextListener);

        // start the locator
        locator.start();

        // The predefined snapping flag and threshold are applied after start, so values set while
        // stopped take effect here.
        if (predefinedRouteSnapping) {
            locator.enablePredefinedRouteSnapping();
            if (predefinedRouteSnappingThreshold != null) {
                locator.setPredefinedRouteSnappingThreshold(predefinedRouteSnappingThreshold);
            }
        } else {
            locator.disablePredefinedRouteSnapping();
        }

        // The on-demand recorder is finished in stopLocator with the building id current at that
        // time.
        if (LocatorParams.getKDebugRecordings()) {
            final ToolkitRecorderFactory recorderFactory = dependencies.getToolkitRecorderFactory();

            onDemandRecorder = recorderFactory.getOnDemandRecorder();

            // We start recording
            onDemandRecorder.start();
            onDemandRecorder.addMetadata("debug_recording", Boolean.TRUE.toString());
            onDemandRecorder.addMetadata("api_key", recorderFactory.getAPIKey());
            onDemandRecorder.addMetadata("device_name", recorderFactory.getDeviceName());
            onDemandRecorder.addMetadata("app_version", recorderFactory.getSDKVersion());
            onDemandRecorder.addMetadata("os_version", recorderFactory.getOSVersion());
            onDemandRecorder.addMetadata("phone_id", recorderFactory.getMobileUID());
        }
    }

    /**
     * Both checks are needed: a non-null locator may exist but not run, and after stopLocator the
     * field is null.
     */
    public boolean isLocatorRunning() {
        return locator != null && locator.isRunning();
    }

    /**
     * Only needs a locator object, not a running one. Unlike predefined snapping, nothing is
     * remembered for the next start.
     */
    public void disableRouteSnapping() {
        if (locator != null) {
            locator.disableRouteSnapping();
        }
    }

    @Override
    public void stop() {
        // stopLocator repeats the running check, so this guard only skips the call.
        super.stop();
        // stopLocator repeats this running check itself.
        if (isLocatorRunning()) {
            stopLocator();
        }
    }

    /**
     * The flag is stored even when stopped, so the next startLocator applies it.
     */
    public void enablePredefinedRouteSnapping() {
        if (isLocatorRunning()) {
            locator.enablePredefinedRouteSnapping();
        }
        predefinedRouteSnapping = true;
    }

    public void disablePredefinedRouteSnapping() {
        if (isLocatorRunning()) {
            locator.disablePredefinedRouteSnapping();
        }
        predefinedRouteSnapping = false;
    }

    /**
     * Called from scheduleStart just before startLocator. It returns nothing, so what it reads
     * never decides whether the locator starts.
     */
    private void checkLocationPermissions(Context context) {

        final String coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
        int resultCoarse = context.checkCallingOrSelfPermission(coarseLocationPermission);

        if (resultCoarse == PackageManager.PERMISSION_DENIED) {
            // startup continues without this permission
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean providerNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean providerGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!providerGPS && !providerNetwork) {
            // startup continues without a location provider
        }
    }

    public void resumeScanning() {
        dependencies.getWifiScanner().startScanning();
    }

    /**
     * Screen rotation whose yaw offset OrientationListener adds before reporting.
     */
    public enum Rotation {ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270}

    /**
     * Must run before any start, stop or scanning call, since those read locationService,
     * dependencies and buildingStore.
     */
    public void initialize(final File cacheFile, LocationService locationService, LocatorSession dependencies, BuildingCacheHelper buildingStore) {
        super.start(cacheFile);
        this.locationService = locationService;
        this.dependencies = dependencies;
        this.buildingStore = buildingStore;
    }

    /**
     * Synchronized so concurrent stops run one at a time. Every object is nulled after delete, so
     * a second call returns at the guard and the next start builds fresh ones.
     */
    public synchronized void stopLocator() {
        if (!isLocatorRunning()) {
            return;
        }

        InformationHub informationHub = dependencies.getInformationHub();

        // Each listener is deregistered from the hub before its delete(), so no callback can reach
        // a deleted listener.
        informationHub.deregisterOrientationListener(orientationListener);
        orientationListener.delete();
        orientationListener = null;

        informationHub.deregisterContextListener(contextListener);
        contextListener.delete();
        contextListener = null;

        locator.removeListener(indoorListener);
        indoorListener.delete();
        indoorListener = null;

        // Explicit route snapping is not stored anywhere, so after a restart callers must call
        // enableRouteSnapping again.
        locator.disableRouteSnapping();

        locator.stop();
        locator.delete();
        locator = null;

        if (locationRecorder != null) {
            locationRecorder.stop();
            locationRecorder.delete();
            locationRecorder = null;
        }

        if (onDemandRecorder != null) {
            onDemandRecorder.stop();

            // The on-demand recording is finished with the building id the cache holds now, which
            // may differ from the one at start.
            final long buildingId = buildingStore.getBuildingId();

            onDemandRecorder.finish(buildingId);
            onDemandRecorder.delete();
            onDemandRecorder = null;
        }
    }

    /**
     * Requires only a non-null locator, not a running one. Each coordinate is passed through as
     * millimetres, so (1000, 2000, 1) becomes Coordinate3D(1000, 2000, 1, mm). An empty list sends
     * an empty vector.
     */
    public void enableRouteSnapping(ArrayList<Coordinate> routeCoordinates) {
        if (locator == null || routeCoordinates == null) {
            return;
        }

        CppVectorOfCoordinate3D cppRouteCoordinates = new CppVectorOfCoordinate3D();
        for (Coordinate coordinate : routeCoordinates) {
            Coordinate3D coordinate3D = new Coordinate3D(coordinate.x, coordinate.y, coordinate.z, DistanceUnit.mm);
            cppRouteCoordinates.add(coordinate3D);
        }

        locator.enableRouteSnapping(cppRouteCoordinates);
    }

    /**
     * Ignored while no locator exists; the value is not kept for a later start.
     */
    public void setRouteSnappingThreshold(long distanceInMM) {
        if (locator != null) {
            locator.setRouteSnappingThreshold(distanceInMM);
        }
    }

    /**
     * Stored even when stopped, so startLocator reapplies it after the next start.
     */
    public void setPredefinedRouteSnappingThreshold(double thresholdInMM) {
        if (isLocatorRunning()) {
            locator.setPredefinedRouteSnappingThreshold(thresholdInMM);
        }
        predefinedRouteSnappingThreshold = thresholdInMM;
    }

    public void updateDutyCycle(Message message) {
        // Reads the "DUTY_CYCLE" int from the message bundle and falls back to 500 when the key is
        // absent.
        dutyCycle = message.getData().getInt("DUTY_CYCLE", 500);
    }

    public class OrientationListener extends IOrientationListener {
        private OrientationListener() {}

        @Override
        public void onOrientationChange(double yaw_radians, double variance_radians) {
            // convert to degrees and calculated the mapped variance
            double yaw_degrees = yaw_radians * 180 / java.lang.Math.PI;
            // Variance is in squared units, so it scales by (180/π)² ≈ 3282.8. For example, 0.01
            // rad² becomes about 32.83 deg², while π/2 rad of yaw becomes 90°.
            double variance_degrees = java.lang.Math.pow(180 / java.lang.Math.PI, 2) * variance_radians;

            // The offset is added without wrapping into a fixed range. For example, a yaw of 300
            // with ROTATION_90 is reported as 390, and ROTATION_180 turns 100 into -80.
            if (rotation == Rotation.ROTATION_90) {
                yaw_degrees += 90;
            } else if (rotation == Rotation.ROTATION_180) {
                yaw_degrees -= 180;
            } else if (rotation == Rotation.ROTATION_270) {
                yaw_degrees -= 90;
            }

            // send the new angle to the client
            LocatorController.getLocationService(LocatorController.this)
                    .updateOrientation(yaw_degrees, variance_degrees);
        }
    }

    public class ContextChangeListener extends IContextListener {
        private ContextChangeListener() {}

        @Override
        public void update(ContextType type, boolean changed, boolean status) {
            // Only MOVING context updates produce a message: status false sends STATIONARY and
            // status true sends MOVING. The changed flag is not read, and other context types are
            // dropped.
            if (type == ContextType.MOVING && status == false) {
                locationService.sendMessage(
                        LocationService.createContextMessage(ContextType.STATIONARY));
            } else if (type == ContextType.MOVING) {
                locationService.sendMessage(
                        LocationService.createContextMessage(ContextType.MOVING));
            }
        }
    }

    public class LocationUpdateListener extends ILocationListener {
        private LocationUpdateListener() {}

        @Override
        public void update(final LocationUpdate locationUpdate) {
            // got new position, send it to client
            if (locationUpdate == null) {
                return;
            }
            // Millimetre values are truncated to int, so 1234.7 mm becomes 1234. The floor number
            // becomes the coordinate's z.
            int accuracy = (int) locationUpdate.getAccuracy().mm();
            Coordinate coordinate = new Coordinate(
                    (int) locationUpdate.getX().mm(),
                    (int) locationUpdate.getY().mm(),
                    locationUpdate.getFloor());
            // The position is sent before the zones. A null zone vector means only the position
            // goes out.
            locationService.updatePosition(coordinate, accuracy);

            CppVectorOfStrings cppVectorOfStrings = locationUpdate.getCurrentZones();
            if (cppVectorOfStrings == null) { // not bothering
                return;
            }

            // Copies the native string vector into a Java list, casting its size to int for the
            // initial capacity.
            ArrayList<String> zones = new ArrayList<String>((int) cppVectorOfStrings.size());
            for (int i = 0; i < cppVectorOfStrings.size(); i++) {
                zones.add(cppVectorOfStrings.get(i));
            }
            locationService.sendZonesEntered(zones);
        }
    }

    /**
     * These static helpers reach private members through a controller reference. scheduleStart's
     * Runnable and OrientationListener call through them.
     */
    public static void checkLocationPermissionFrom(LocatorController controller, Context context) {
        controller.checkLocationPermissions(context);
    }

    public static LocationService getLocationService(LocatorController controller) {
        return controller.locationService;
    }

    public static Rotation getRotation(LocatorController controller) {
        return controller.rotation;
    }

    public static void startLocatorFrom(LocatorController controller) {
        controller.startLocator();
    }

}
