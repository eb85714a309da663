/*
 * Runs a three-step asynchronous startup for an indoor map. JCore first populates the venue and
 * then the chosen building. Only after that is a JController built, configured from JMapOptions
 * and asked to show the first map. Control runs through nested callbacks: init,
 * populateVenueByVenueId, populateBuildingInVenue, processOptions, then optionally parseAllMaps,
 * then showMap, ending in the caller's onReady or, through handleError, its onError. The options
 * object and the callback stored by init are shared by every step, so init must run before any
 * private step. JCore exists from construction, while the controller and user location stay null
 * until their steps run.
 */
package com.zentario.jmapandroidsdk.jmap;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.jcontroller.DrawableOptions;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.jcore.JCoreOptions;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;

/**
 * This is a helper class that handles the initialization of JCore and JController, populates
 * the configured venue and building, applies the options from JMapOptions to JController and
 * shows the initial map.
 */
public class JMap {

    private Context context;
    /**
     * Null until the building has been populated and processOptions runs, so getController returns
     * null before then.
     */
    private JController controller;
    private JCore core;
    private JMapOptions options;
    private OnMapInitCallback onMapInitCallback;
    /**
     * Set only when userLocationOptions were given and the map reached onBeforeMapShown; otherwise
     * it stays null.
     */
    private UserLocation userLocation;

    public JController getController() {
        return controller;
    }

    public JCore getCore() {
        return core;
    }

    /**
     * Main constructor for JMap
     *
     * @param context Context the application context
     * @param options JMapOptions Options for configuring different parts of the library.
     */

    public JMap(@NonNull Context context, @NonNull JMapOptions options) {
        this.context = context;
        this.options = options;

        // A missing coreOptions falls back to a default JCoreOptions, so JCore always receives a
        // non-null options object.
        JCoreOptions coreOptions = options.coreOptions != null
                ? options.coreOptions
                : new JCoreOptions();

        // JCore is built here, unlike the controller, so getCore is usable before init.
        this.core = new JCore(options.auth, this.context, options.customerId, options.host,
                coreOptions);
    }

    /**
    * Utility method for handling  errors.
    *
    * @param thrownFrom String Identifier for where the error was thrown from, e.g. 'populating
    *                          venue' or 'showing map'
    * @param errorMessage String Details of the error that occurred.
    */
    private void handleError(String thrownFrom, String errorMessage) {
        // Prefixes the failing stage, e.g. thrownFrom "showing map" with "timeout" gives "Error
        // showing map: timeout".
        String actionErrorMessage = "Error " + thrownFrom + ": " +
                errorMessage;

        // Relies on init having stored the callback; every error path reaches this only from
        // callbacks started by init.
        onMapInitCallback.onError(actionErrorMessage);
    }

    /**
     * Processes options passed to JMap and applies them to an instance of JController.
     *
     * @param activeVenue The venue that was populated and should be used by JController.
     */
    private void processOptions(ActiveVenue activeVenue) {
        // The controller needs the populated venue and the stage, which may be null; with a null
        // stage, showMap later reports ready without rendering.
        controller = new JController(context, activeVenue, options.stage);

        // The JSON style and the label font are applied ahead of the show-all calls below.
        if (options.jsonStyleResId != null) {
            controller.loadJsonStyleConfiguration(options.jsonStyleResId);
        }

        if (options.mapLabelFont != null) {
            controller.setMapLabelFont(options.mapLabelFont);
        }

        // Each show-all flag uses its own DrawableOptions when set, otherwise a fresh default
        // instance.
        if (options.showAllAmenities == true) {
            DrawableOptions drawableOptions = options.amenityOptions != null
                    ? options.amenityOptions
                    : new DrawableOptions();

            controller.showAllAmenities(drawableOptions);
        }

        if (options.showAllPathTypes == true) {
            DrawableOptions drawableOptions = options.pathTypeOptions != null
                    ? options.pathTypeOptions
                    : new DrawableOptions();

            controller.showAllPathTypes(drawableOptions);
        }

        if (options.showAllImageMapLabels == true) {
            DrawableOptions drawableOptions = options.imageMapLabelOptions != null
                    ? options.imageMapLabelOptions
                    : new DrawableOptions();

            controller.showAllImageMapLabels(drawableOptions);
        }

        if (options.showAllTextMapLabels == true) {
            DrawableOptions drawableOptions = options.textMapLabelOptions != null
                    ? options.textMapLabelOptions
                    : new DrawableOptions();

            controller.showAllTextMapLabels(drawableOptions);
        }

        if (options.applyDisplayMode == true) {
            controller.applyDisplayModeToAllUnits(options.displayModeFont);
        }

        // Scale limits are passed on only when set; a null value leaves the controller untouched.
        if (options.maxScale != null) {
            controller.setMaxScale(options.maxScale);
        }

        if (options.minScale != null) {
            controller.setMinScale(options.minScale);
        }

        // Gestures default to enabled in JMapOptions, so only a false flag calls a disable method.
        if (options.enablePanGestures == false) {
            controller.disablePanGestures();
        }

        if (options.enableScaleGestures == false) {
            controller.disableScaleGestures();
        }

        if (options.enableRotationGestures == false) {
            controller.disableRotationGestures();
        }

        // Every tag name in hiddenLayers is hidden; the default empty array hides nothing.
        for (String hiddenLayer : options.hiddenLayers) {
            controller.hideLayer(hiddenLayer);
        }

        // With parseAllMaps, the first map is shown only after all maps have been parsed; the
        // parsed drawables passed back are not used here.
        if (options.parseAllMaps == true) {
            controller.parseAllMaps(new JController.OnAllMapsParsedCallback() {
                @Override
                public void onAllMapsParsed(MapDrawable[] maps) {
                    showMap(activeVenue);
                }

                @Override
                public void onError(String errorMessage) {
                    handleError("parsing maps", errorMessage);
                }
            });
        } else {
            showMap(activeVenue);
        }
    }

    private void showMap(ActiveVenue activeVenue) {
        // Since && binds tighter than ||, this reads as (no map id and showDefaultMap off) or no
        // stage; e.g. a null stage with showMapWithId 5 still reports ready without showing
        // anything.
        if (options.showMapWithId == null && options.showDefaultMap == false ||
            options.stage == null) {
            onMapInitCallback.onReady();

            return;
        }

        // An explicit map id wins; otherwise the map comes from the default floor of the venue's
        // default building, which does not depend on options.buildingId.
        Map map = options.showMapWithId != null
                ? activeVenue.getMaps().getById(options.showMapWithId)
                : activeVenue.getBuildings().getDefault().getDefaultFloor().getMap();

        controller.showMap(map, options.mapViewOptions, new JController.OnMapShownCallback() {
            @Override
            public void onBeforeMapShown(MapDrawable map) {
                // Runs before the map is shown, so the user location is placed on the current map
                // as it first appears; rotation and confidence default to 0 in
                // UserLocationOptions.
                if (options.userLocationOptions != null) {
                    PointF position = options.userLocationOptions.position;
                    int rotation = options.userLocationOptions.rotation;
                    int confidence = options.userLocationOptions.confidence;

                    controller.addMovingObject(UserLocation.getInstance(),
                            controller.getCurrentMap(), position, "Moving-Objects");

                    UserLocation.getInstance().setRotation(rotation);
                    UserLocation.getInstance().setConfidenceRadius(confidence);
                    userLocation = UserLocation.getInstance();
                }
            }

            @Override
            public void onMapShown() {
                // Ready is reported only after the controller confirms that the map is shown.
                onMapInitCallback.onReady();
            }

            @Override
            public void onError(String errorMessage) {
                handleError("showing map", errorMessage);
            }
        });
    }

    /**
     * Returns the current user location object if `userLocationOptions` was used to
     * initialize JMap
     *
     * @return UserLocation The user location object
     */
    public UserLocation getUserLocation() {
        return userLocation;
    }

    /**
     * Initialize JMap, process all provided options and call provided callback once the map has
     * finished rendering (or an error occurred while doing so)
     *
     * @param onMapInitCallback OnMapInitCallback A callback object to be called when the map has
     *                                            finished initializing or if an error occurred.
     */
    public void init(@NonNull OnMapInitCallback onMapInitCallback) {
        // A null callback ends init silently, with nothing to report to, and no loading starts.
        if (onMapInitCallback == null) {
            return;
        }

        this.onMapInitCallback = onMapInitCallback;

        // The cache is cleared before venue population begins.
        if (options.clearCacheData) {
            core.clearAllCache();
        }

        core.populateVenueByVenueId(options.venueId,
                new JCore.OnVenueReadyCallback() {
                    @Override
                    public void onSuccess(ActiveVenue activeVenue) {
                        // With no buildingId, the venue's default building id is used, then
                        // resolved back to a Building by id.
                        Integer selectedBuildingId = options.buildingId != null
                                ? options.buildingId
                                : activeVenue.getBuildings().getDefault().getId();
                        Building building = activeVenue.getBuildings()
                                .getById(selectedBuildingId);

                        // The callback's own populated venue, not the outer one, is what reaches
                        // processOptions.
                        core.populateBuildingInVenue(activeVenue, building,
                                new JCore.OnBuildingReadyCallback() {
                                    @Override
                                    public void onSuccess(ActiveVenue activeVenue) {
                                        processOptions(activeVenue);
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        handleError("populating building", errorMessage);
                                    }
                                });
                    }
                    @Override
                    public void onError(String errorMessage) {
                        handleError("populating venue", errorMessage);
                    }
                });
    }

    /**
     * onReady also fires with nothing shown when there is no stage or no map was requested;
     * onError receives the prefixed message built by handleError.
     */
    public interface OnMapInitCallback {
        public void onReady();

        public void onError(String errorMessage);
    }
}
