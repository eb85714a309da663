package com.zentario.jmapandroidsdk.jmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentario.jmapandroidsdk.jcontroller.DrawableOptions;
import com.zentario.jmapandroidsdk.jcore.JCoreOptions;
import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.jmapandroidsdk.rendering_engine.MapViewOptions;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Options for populating, storing and displaying different venues' data are configured through
 * JMapOptions.
 */
public class JMapOptions {
    /**
     * JMap reads these public fields while it initializes. Values that only processOptions and
     * showMap read can still change until the building has been populated.
     */
    public JAuth auth = null;
    public int customerId;
    public String host = null;
    /**
     * With a null stage no map is shown, and onReady fires as soon as the options have been
     * processed.
     */
    public Stage stage = null;
    public Integer venueId = null;
    /**
     * Null means the venue's default building is populated.
     */
    public Integer buildingId = null;
    public MapViewOptions mapViewOptions = null;
    public boolean parseAllMaps = false;
    /**
     * Only consulted when showMapWithId is null.
     */
    public boolean showDefaultMap = true;
    /**
     * When set, this map is shown instead of the default map.
     */
    public Integer showMapWithId = null;
    /**
     * A null minScale or maxScale leaves the controller's own zoom limits in place.
     */
    public Float minScale = null;
    public Float maxScale = null;
    /**
     * The default is an empty array. A null value would fail when JMap iterates over the layers.
     */
    public String[] hiddenLayers = new String[0];
    public boolean showAllAmenities = false;
    public boolean showAllPathTypes = false;
    public boolean showAllImageMapLabels = false;
    public boolean showAllTextMapLabels = false;
    public boolean applyDisplayMode = false;
    /**
     * Only used when applyDisplayMode is true, and it is passed on as is, including null.
     */
    public JStyle displayModeFont = null;
    public JStyle mapLabelFont = null;
    /**
     * Null means no JSON style configuration is loaded.
     */
    public Integer jsonStyleResId = null;
    public boolean enablePanGestures = true;
    public boolean enableScaleGestures = true;
    public boolean enableRotationGestures = true;
    /**
     * Each of these DrawableOptions is only read when its matching showAll flag is true. A null
     * value then becomes a default DrawableOptions.
     */
    public DrawableOptions amenityOptions = null;
    public DrawableOptions pathTypeOptions = null;
    public DrawableOptions imageMapLabelOptions = null;
    public DrawableOptions textMapLabelOptions = null;
    /**
     * When true, all cached data is cleared at the start of init, before the venue is populated.
     */
    public boolean clearCacheData = false;
    /**
     * Null means no user location is added to the map.
     */
    public UserLocationOptions userLocationOptions = null;
    /**
     * Read only by the JMap constructor. A null value there becomes a default JCoreOptions.
     */
    public JCoreOptions coreOptions = null;

    /**
     * Main constructor for JMapOptions without a stage.
     *
     * @param customerId int Identifies the customer/organization this venue belongs to.
     * @param venueId    int Identifies the venue that should have buildings populated, and whose
     *                   data should be displayed.
     * @param auth       JAuth Authentication credentials for connecting to the API
     * @param host       String Host for the API path.
     */
    public JMapOptions(@NonNull JAuth auth, int customerId, int venueId, @NonNull String host) {
        // The stage is left null and can be supplied later through setStage, before init.
        this(auth, customerId, venueId, host, null);
    }

    /**
     * Main constructor for JMapOptions. The stage may also be passed in later through its setter.
     *
     * @param customerId int Identifies the customer/organization this venue belongs to.
     * @param venueId    int Identifies the venue that should have buildings populated, and whose
     *                   data should be displayed.
     * @param auth       JAuth Authentication credentials for connecting to the API
     * @param host       String Host for the API path.
     * @param stage      Stage Stage object the maps are rendered on; if null no map is shown.
     */
    public JMapOptions(@NonNull JAuth auth, int customerId,
                       int venueId, @NonNull String host, @Nullable Stage stage) {
        this.auth = auth;
        this.host = host;
        this.customerId = customerId;
        this.venueId = venueId;
        this.stage = stage;
    }

    /**
     * @param amenityOptions DrawableOptions DrawableOptions for changing the default way amenities
     *                        are rendered.
     */
    public void setAmenityOptions(DrawableOptions amenityOptions) {
        this.amenityOptions = amenityOptions;
    }

    /**
     * @param buildingId int Identifies the building that should be populated and displayed.
     */
    public void setBuildingId(int buildingId) {
        // Once set through this setter, the id cannot be reset to null; only the public field can
        // do that.
        this.buildingId = buildingId;
    }

    /**
     * @param coreOptions JCoreOptions Basic options that should effect how JCore behaves.
     */
    public void setCoreOptions(JCoreOptions coreOptions) {
        this.coreOptions = coreOptions;
    }

    /**
     * @param displayModeFont JStyle Style object used when display mode is applied to all units.
     */
    public void setDisplayModeFont(JStyle displayModeFont) {
        this.displayModeFont = displayModeFont;
    }

    /**
     * @param hiddenLayers String[] Array of layer's tagNames to be hidden immediately upon map
     *                     load/parse.
     */
    public void setHiddenLayers(String[] hiddenLayers) {
        this.hiddenLayers = hiddenLayers;
    }

    /**
     * @param imageMapLabelOptions DrawableOptions DrawableOptions for changing the default way
     *                             image text/map labels are rendered.
     */
    public void setImageMapLabelOptions(DrawableOptions imageMapLabelOptions) {
        this.imageMapLabelOptions = imageMapLabelOptions;
    }

    /**
     * @param jsonStyleResId int Resource ID of the JSON styling file to use.
     */
    public void setJsonStyleResId(int jsonStyleResId) {
        this.jsonStyleResId = jsonStyleResId;
    }

    /**
     * @param mapLabelFont JStyle Style object to use for map labels.
     */
    public void setMapLabelFont(JStyle mapLabelFont) {
        this.mapLabelFont = mapLabelFont;
    }

    /**
     * @param mapViewOptions MapViewOptions Options for configuring how the Map is first displayed
     *                       once it is parsed and ready to be shown by the rendering engine.
     */
    public void setMapViewOptions(MapViewOptions mapViewOptions) {
        this.mapViewOptions = mapViewOptions;
    }

    /**
     * @param maxScale float Used to set the maximum level that the view can be zoomed in to
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * @param pathTypeOptions DrawableOptions DrawableOptions for changing the default way path's
     *                        are rendered.
     */
    public void setPathTypeOptions(DrawableOptions pathTypeOptions) {
        this.pathTypeOptions = pathTypeOptions;
    }

    /**
     * The stage must be set before the building finishes populating. The controller is created
     * with it, and showMap checks it.
     */
    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * @param textMapLabelOptions DrawableOptions DrawableOptions for changing the default way text
     *                            map labels are rendered.
     */
    public void setTextMapLabelOptions(DrawableOptions textMapLabelOptions) {
        this.textMapLabelOptions = textMapLabelOptions;
    }

    public void setUserLocationOptions(UserLocationOptions userLocationOptions) {
        this.userLocationOptions = userLocationOptions;
    }

    /**
     * @param venueId int Identifies the venue that should have buildings populated, and whose
     *                   data should be displayed.
     */
    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    /**
     * @param applyDisplayMode boolean If true display mode will be applied to all units once the
     *                                 venue has been populated.
     */
    public void shouldApplyDisplayMode(boolean applyDisplayMode) {
        this.applyDisplayMode = applyDisplayMode;
    }

    /**
     * @param clearCacheData boolean If true will remove ALL the cache data from the device.
     */
    public void shouldClearCacheData(boolean clearCacheData) {
        this.clearCacheData = clearCacheData;
    }

    /**
     * @param enablePanGestures boolean If false then users will be unable to manually pan the
     *                                  map's view.
     */
    public void shouldEnablePanGestures(boolean enablePanGestures) {
        this.enablePanGestures = enablePanGestures;
    }

    /**
     * @param enableRotationGestures boolean If false then users will be unable to manually rotate
     *                                       the map's view.
     */
    public void shouldEnableRotationGestures(boolean enableRotationGestures) {
        this.enableRotationGestures = enableRotationGestures;
    }

    /**
     * @param enableScaleGestures boolean If false then users will be unable to manually scale the
     *                                    map's view.
     */
    public void shouldEnableScaleGestures(boolean enableScaleGestures) {
        this.enableScaleGestures = enableScaleGestures;
    }

    /**
     * @param parseAllMaps boolean If true all maps will be parsed before the first map is shown.
     */
    public void shouldParseAllMaps(boolean parseAllMaps) {
        this.parseAllMaps = parseAllMaps;
    }

    /**
     * @param showAllAmenities boolean If true all possible amenities will be displayed as soon
     *                                 as parsing is complete
     */
    public void shouldShowAllAmenities(boolean showAllAmenities) {
        this.showAllAmenities = showAllAmenities;
    }

    /**
     * @param showAllImageMapLabels boolean If true all possible image map labels will be displayed
     *                                      as soon as parsing is complete.
     */
    public void shouldShowAllImageMapLabels(boolean showAllImageMapLabels) {
        this.showAllImageMapLabels = showAllImageMapLabels;
    }

    /**
     * @param showAllPathTypes boolean If true all possible paths will be displayed as soon as
     *                                 parsing is complete
     */
    public void shouldShowAllPathTypes(boolean showAllPathTypes) {
        this.showAllPathTypes = showAllPathTypes;
    }

    /**
     * @param showAllTextMapLabels boolean If true all possible text map labels will be displayed
     *                                     as soon as parsing is complete.
     */
    public void shouldShowAllTextMapLabels(boolean showAllTextMapLabels) {
        this.showAllTextMapLabels = showAllTextMapLabels;
    }

    /**
     * @param showDefaultMap boolean If true will automatically show the default floor's map of
     *                               the default building
     */
    public void shouldShowDefaultMap(boolean showDefaultMap) {
        this.showDefaultMap = showDefaultMap;
    }

    /**
     * @param showMapWithId int Identifies the specific map to show once the data has been parsed.
     */
    public void shouldShowMapWithId(int showMapWithId) {
        // This takes precedence over shouldShowDefaultMap.
        this.showMapWithId = showMapWithId;
    }
}
