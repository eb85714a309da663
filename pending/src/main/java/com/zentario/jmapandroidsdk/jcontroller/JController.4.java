package com.zentario.jmapandroidsdk.jcontroller;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zentario.jmapandroidsdk.astar.Point;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;
import com.zentario.jmapandroidsdk.styles.DefaultStyleManager;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Zentario SDK core component that is responsible for map logic, and controlling map functionality
 * during runtime.
 */
public class JController extends Observable implements Serializable {

    /**
     * Guarded by parseLockObject. It is true only while a background parseMap is inside the lock.
     */
    private boolean isCurrentlyParsing = false;
    private final Object parseLockObject = new Object();

    private final StateManager stateManager;
    private boolean isStyleConfigured = false;

    /**
     * Stage interface object. Provides canvas to hold all of the map components and renderers.
     */
    private Stage stage;

    /**
     * ActiveVenue object. Holds all the contents and map related information.
     */
    private ActiveVenue activeVenue;

    /**
     * Currently active map.
     */
    private Map currentMap;

    /**
     * Currently active map drawable.
     */
    private MapDrawable currentMapDrawable;

    /**
     * Currently active floor.
     */
    private Floor currentFloor;

    /**
     * Currently active building.
     */
    private Building currentBuilding;

    /**
     * Style configuration.
     */
    private JStyleConfig styleConfig;

    /**
     * Context.
     */
    private final Context context;

    /**
     * List of cached map drawables. To prevent duplicating map parsing.
     */
    private final List<MapDrawable> mapDrawables;

    /**
     * Both callback interfaces are invoked on a background thread, never on the caller's thread.
     */
    public interface OnAllMapsParsedCallback {
        void onAllMapsParsed(MapDrawable[] drawables);

        void onError(String error);
    }

    public interface OnMapParsedCallback {
        void onMapParsed(MapDrawable map);

        void onError(String error);
    }
    /**
     * Enables all pan gestures for the current map.
     */
    public synchronized void enablePanGestures() {
        // getMapView() returns null unless both the stage and its view exist. This check makes the
        // direct stage.getMapView() call below non-null.
        if (getMapView() == null) {
            return;
        }

        stage.getMapView().setPanEnabled(true);
    }

    /**
     * Enables all rotation gestures for the current map.
     */
    public synchronized void enableRotationGestures() {
        if (getMapView() == null) {
            return;
        }

        stage.getMapView().setRotateEnabled(true);
    }

    /**
     * Enables all scale gestures for the current map.
     */
    public synchronized void enableScaleGestures() {
        if (getMapView() == null) {
            return;
        }

        stage.getMapView().setScaleEnabled(true);
    }

    /**
     * Fits the bounds provided in the current map view.
     *
     * @param bounds bounds to fit in view.
     * @see android.graphics.RectF
     */
    public synchronized void fitBoundsInView(@NonNull android.graphics.RectF bounds) {
        if (bounds == null) {
            return;
        }

        if (getMapView() == null) {
            return;
        }

        stage.getMapView().fitBoundsInView(bounds);
    }

    /**
     * Get the current active venue in engine.
     *
     * @return ActiveVenue current active venue.
     */
    public synchronized ActiveVenue getActiveVenue() {
        return activeVenue;
    }

    /**
     * Gets the name of all layers in the given map, that are hidden from view.
     *
     * @param map map to check hidden layers against.
     * @return String array of layers.
     */
    public synchronized String[] getAllHiddenLayerNamesInMap(@NonNull Map map) {
        if (map == null) {
            return new String[0];
        }

        // A map not yet in the cache is parsed synchronously here, which can block the UI thread.
        // Calling parseMap with a callback beforehand avoids this.
        if (shouldParseMap(map.getId())) {
            Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                    + map.getId() + " before calling getAllHiddenLayerNamesInMap()."
            );
            parseMap(map);
        }

        //loop through all map drawables and get the map that matches
        //call map.getlayers, and make sure the layer is hidden

        List<String> hiddenLayers = new ArrayList<>();

        for (MapDrawable mapDrawable : mapDrawables) {
            // The first cached drawable with this id is used. Any later duplicate is ignored.
            if (mapDrawable.getId() == map.getId()) {
                for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                    if (!layer.isVisible()) {
                        hiddenLayers.add(layer.getLayerName());
                    }
                }
                break;
            }
        }

        return hiddenLayers.toArray(new String[hiddenLayers.size()]);
    }

    /**
     * Gets the name of all layers in the given map.
     *
     * @param map map to check layers against.
     * @return String array of layers.
     */
    public synchronized String[] getAllLayerNamesInMap(@NonNull Map map) {
        if (map == null) {
            return new String[0];
        }

        if (shouldParseMap(map.getId())) {
            Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                    + map.getId() + " before calling getAllLayerNamesInMap()."
            );
            parseMap(map);
        }

        //loop through all map drawables and get the map that matches
        //call map.getlayers, and extract all layers

        List<String> layers = new ArrayList<>();

        for (MapDrawable mapDrawable : mapDrawables) {
            if (mapDrawable.getId() == map.getId()) {
                for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                    layers.add(layer.getLayerName());
                }
                break;
            }
        }

        return layers.toArray(new String[layers.size()]);
    }

    /**
     * Gets the name of all layers in the given map, that are visible in view.
     *
     * @param map map to check visible layers against.
     * @return String array of layers.
     */
    public synchronized String[] getAllVisibleLayerNamesInMap(@NonNull Map map) {
        if (map == null) {
            return new String[0];
        }

        if (shouldParseMap(map.getId())) {
            Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                    + map.getId() + " before calling getAllVisibleLayerNamesInMap()."
            );
            parseMap(map);
        }
        //loop through all map drawables and get the map that matches
        //call map.getlayers, and make sure the layer is visible

        List<String> visibleLayers = new ArrayList<>();

        for (MapDrawable mapDrawable : mapDrawables) {
            if (mapDrawable.getId() == map.getId()) {
                for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                    if (layer.isVisible()) {
                        visibleLayers.add(layer.getLayerName());
                    }
                }
                break;
            }
        }
        return visibleLayers.toArray(new String[visibleLayers.size()]);
    }

    /**
     * Gets a combined bounding RectF from all given shapes passed into it.
     *
     * @param drawables JShapeDrawables to query bounds of.
     * @return RectF bounds of given parameter.
     */
    public synchronized android.graphics.RectF getBoundsFromShapes(@NonNull JShapeDrawable[] drawables) {
        if (drawables == null) {
            return null;
        }

        // Starts as an empty rect, and RectF.union adopts the first non-empty rect instead of
        // stretching to include the origin. Empty source rects are ignored. For example, shapes at
        // (10,10,20,20) and (30,5,40,15) give (10,5,40,20).
        android.graphics.RectF combinedBounds = new android.graphics.RectF();

        for (JShapeDrawable drawable : drawables) {
            combinedBounds.union(drawable.getBounds());
        }

        // An empty input array, or shapes whose bounds are all empty, give null rather than an
        // empty rect.
        return !combinedBounds.isEmpty() ? combinedBounds : null;
    }

    /**
     * Gets the bound of the journey paths.
     *
     * @param map map to query from.
     * @return RectF bound of the journey paths.
     */
    public android.graphics.RectF getBoundsOfPathFromMap(@NonNull Map map) {
        // Unlike its neighbours, this method is not synchronized. It returns null when the map,
        // its cached drawable or its "Wayfind-Layer" is missing. It returns an empty RectF when
        // the layer exists but has no wayfind drawables.
        if (map == null) {
            return null;
        }

        android.graphics.RectF combinedBounds = null;

        MapDrawable mapDrawable = getMapDrawableById(map.getId());

        if (mapDrawable != null) {
            MapLayer wayfindLayer = mapDrawable.getMapLayer("Wayfind-Layer");

            if (wayfindLayer != null) {
                JWayfindDrawable[] wayfindDrawables = wayfindLayer.getWayfindDrawables();

                combinedBounds = new android.graphics.RectF();

                for (JDrawable drawable : wayfindDrawables) {
                    // While the running bounds are still empty, the next drawable's bounds replace
                    // them instead of being unioned in.
                    if (combinedBounds.isEmpty()) {
                        combinedBounds = drawable.getBounds();
                    } else {
                        combinedBounds.union(drawable.getBounds());
                    }
                }
            }
        }

        return combinedBounds;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Get the current building in engine.
     *
     * @return Building current active building.
     */
    public synchronized Building getCurrentBuilding() {
        // Returns null whenever no MapView is available, even if a building has been set.
        if (null == getMapView()) {
            return null;
        }

        return currentBuilding;
    }

    /**
     * Get the current floor in engine.
     *
     * @return Floor current active floor.
     */
    public synchronized Floor getCurrentFloor() {
        if (null == getMapView()) {
            return null;
        }

        return currentFloor;
    }

    /**
     * Get the current map in engine.
     *
     * @return Map current active map.
     */
    public synchronized Map getCurrentMap() {
        if (null == getMapView()) {
            return null;
        }

        return currentMap;
    }

    /**
     * Gets the current active MapDrawable in engine.
     *
     * @return MapDrawable current active MapDrawable.
     */
    public synchronized MapDrawable getCurrentMapDrawable() {
        if (null == getMapView()) {
            return null;
        }

        return currentMapDrawable;
    }

    /**
     * Returns the cache list itself, without synchronization. Changes made by the caller change
     * the cache.
     */
    public List<MapDrawable> getMapDrawables() {
        return mapDrawables;
    }

    public synchronized MapView getMapView() {
        if (stage == null || stage.getMapView() == null) {
            // Logged on every call made while no stage or view is set, and each null-checking
            // method here goes through this.
            Log.e("JMap Error", "Stage has not been set yet, set in Controller's "
                    + "Constructor or set later on with setStage(Stage)"
            );
            return null;
        }

        return stage.getMapView();
    }

    /**
     * Get the nearest waypoint from the point provided.
     *
     * @param point point whose z value is the map id.
     * @return Waypoint nearest waypoint object close to nearest waypoint.
     */
    @Deprecated
    public synchronized Waypoint getNearestWaypointToPoint(Point point) {
        if (point == null) {
            return null;
        }

        // The z value is truncated to an int map id. For example, z = 3.9 looks up map 3.
        Map map = activeVenue.getMaps().getById((int) point.z);

        if (map != null) {
            PointF location = new PointF((float) point.x, (float) point.y);

            return activeVenue.getClosestWaypointToCoordinatesOnMap(location, map);
        }

        return null;
    }

    /**
     * Gets all shapes in the given layer for the current active map.
     *
     * @param layerName layer name to extract shapes from.
     * @return JShapeDrawable array of all shapes in the given layer of the current active map.
     */
    public synchronized JShapeDrawable[] getShapesInLayer(@NonNull String layerName) {
        return getShapesInLayer(layerName, null);
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Gets the JDrawable representing the unit the given waypoint corresponds to.
     *
     * @param waypoint waypoint to check unit on.
     * @return JShapeDrawable representing the given waypoint's unit.
     */
    public synchronized JShapeDrawable getUnitFromWaypoint(@NonNull Waypoint waypoint) {
        if (waypoint == null) {
            return null;
        }

        if (shouldParseMap(waypoint.getMapId())) {
            Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                    + waypoint.getMapId() + " before calling getUnitFromWaypoint()."
            );
            // A map not yet cached is parsed synchronously on the calling thread, hence the
            // warning.
            parseMap(activeVenue.getMaps().getById(waypoint.getMapId()));
        }

        //loop through all map drawables and get the map that matches
        //use getMapLayer() on the units, loop through all shape drawables and query metadata

        for (MapDrawable mapDrawable : mapDrawables) {
            // Only the first cached drawable with the waypoint's map id is searched. The first
            // unit listing the waypoint id wins.
            if (mapDrawable.getId() == waypoint.getMapId()) {
                MapLayer layer = mapDrawable.getMapLayer("Units");

                if (layer == null) {
                    return null;
                }

                JShapeDrawable[] shapeDrawables = layer.getShapeDrawables();

                for (JShapeDrawable shapeDrawable : shapeDrawables) {
                    // "waypoint-unit" metadata holds Integer[]. Each element is unboxed here, so a
                    // null element would throw.
                    Integer[] waypointIds = (Integer[]) shapeDrawable.getMetaData("waypoint-unit");

                    if (waypointIds != null) {
                        for (int waypointId : waypointIds) {
                            if (waypoint.getId() == waypointId) {
                                return shapeDrawable;
                            }
                        }
                    }
                }

                break;
            }
        }

        return null;
    }

    /**
     * Gets all units from the given destination.
     *
     * @param destination destination to get units from.
     * @return JShapeDrawable array of all units the given destination has.
     */
    public synchronized JShapeDrawable[] getUnitsFromDestination(@NonNull Destination destination) {
        if(destination == null){
            return new JShapeDrawable[0];
        }

        // Parses every map the destination has a location on before searching.
        for (Location location : destination.getLocations()) {
            if (shouldParseMap(location.getMapId())) {
                Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                        + location.getMapId() + " before calling getUnitsFromDestination()."
                );

                parseMap(activeVenue.getMaps().getById(location.getMapId()));
            }
        }

        //loop through all map drawables
        //use getMapLayer() on the units, loop through all shape drawables and query metadata

        List<JShapeDrawable> units = new ArrayList<>();

        // Searches every cached map drawable, not only the destination's maps. A shape is added
        // once for each matching id in its "data-unit" metadata.
        for (MapDrawable mapDrawable : mapDrawables) {
            MapLayer layer = mapDrawable.getMapLayer("Units");

            if(layer == null){
                return new JShapeDrawable[0];
            }

            JShapeDrawable[] shapeDrawables = layer.getShapeDrawables();

                for (JShapeDrawable shapeDrawable : shapeDrawables) {
                    Integer[] destinationIds = (Integer[]) shapeDrawable.getMetaData("data-unit");

                    if (destinationIds != null) {
                        for (int destinationId : destinationIds) {
                            if (destination.getId() == destinationId) {
                                units.add(shapeDrawable);
                            }
                        }
                    }
                }
        }

        return units.toArray(new JShapeDrawable[units.size()]);
    }

    /**
     * Gets all units from the given map.
     *
     * @param map map to get units from.
     * @return JShapeDrawable array of all units from the given map.
     */
    public synchronized JShapeDrawable[] getUnitsFromMap(@NonNull Map map) {
        if (map == null) {
            return new JShapeDrawable[0];
        }

        if (shouldParseMap(map.getId())) {
            Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                    + map.getId() + " before calling getUnitsFromMap()."
            );
            parseMap(map);
        }

        //loop through all map drawables and get the map that matches
        //use getMapLayer() on the units, return get shapedrawables.

        for (MapDrawable mapDrawable : mapDrawables) {
            if (mapDrawable.getId() == map.getId()) {
                MapLayer layer = mapDrawable.getMapLayer("Units");

                if (layer != null) {
                    return layer.getShapeDrawables();
                }

                break;
            }
        }

        return new JShapeDrawable[0];
    }

    /**
     * Hides all amenities on the current active map.
     */
    public synchronized void hideAllAmenities() {
        // The hidden state is recorded in stateManager first. Only the current map drawable is
        // then toggled.
        saveIconState(stateManager.getAmenityStates(), new DrawableOptions(false));
        toggleAllIconsVisibility(currentMapDrawable, "Amenities", new DrawableOptions(false));
    }

    /**
     * Hides the 'Image Map Labels' layer on the current active map.
     */
    public synchronized void hideAllImageMapLabels() {
        // Index 1 marks image map labels in the saved label state; hideAllTextMapLabels uses 0 for
        // text labels.
        saveMapLabelState(stateManager.getMapLabelStates(), new DrawableOptions(false), 1);
        toggleAllMapLabelsVisibility(currentMapDrawable, "Image-Map-Labels", new DrawableOptions(false));
    }
    /**
     * Hides all MovingObjects in given layer from all maps.
     *
     * @param layerName layer name.
     */
    public synchronized void hideAllMovingObjectsOnLayer(@NonNull String layerName) {
        if (layerName == null) {
            return;
        }

        // Acts on every cached map drawable, not just the current one. The layer itself is hidden
        // as well as each object on it.
        for (MapDrawable mapDrawable : mapDrawables) {
            MapLayer layer = mapDrawable.getMapLayer(layerName);

            if (layer != null) {
                layer.setVisible(false);

                for (MovingObject movingObject : layer.getMovingObjects()) {
                    movingObject.setVisible(false);
                }
            }
        }
    }

    /**
     * Hides all path types on the current active map.
     */
    public synchronized void hideAllPathTypes() {
        saveIconState(stateManager.getPathTypeStates(), new DrawableOptions(false));
        toggleAllIconsVisibility(currentMapDrawable, "Path-Types", new DrawableOptions(false));
    }

    /**
     * Hides the 'Text Map Labels' layer on the current active map.
     */
    public synchronized void hideAllTextMapLabels() {
        saveMapLabelState(stateManager.getMapLabelStates(), new DrawableOptions(false), 0);
        toggleAllMapLabelsVisibility(currentMapDrawable, "Text-Map-Labels", new DrawableOptions(false));
    }

    /**
     * Hides an amenity.
     *
     * @param amenity amenity to hide.
     */
    public synchronized void hideAmenity(@NonNull Amenity amenity) {
        hideAmenity(amenity, null);
    }

    /**
     * Hides a layer in the current active map.
     *
     * @param layerName layer name.
     */
    public synchronized void hideLayer(@NonNull String layerName) {
        // Empty names are ignored as well as null ones.
        if (layerName == null || layerName.isEmpty()) {
            return;
        }

        showOrHideLayer(layerName, false);
    }

    /**
     * Hides a MovingObject.
     *
     * @param movingObject moving object.
     */
    public synchronized void hideMovingObject(@NonNull MovingObject movingObject) {
        if (movingObject == null) {
            return;
        }

        for (MapDrawable mapDrawable : mapDrawables) {
            for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                for (MovingObject object : layer.getMovingObjects()) {
                    // Matches by identity, so an equal but distinct object is left visible. Every
                    // occurrence across all layers of all cached maps is hidden.
                    if (object == movingObject) {
                        object.setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Hides a pathtype.
     *
     * @param pathType path type to hide.
     */
    public synchronized void hidePathType(@NonNull PathType pathType) {
        hidePathType(pathType, null);
    }

    /**
     * Hides unit labels on a per unit basis.
     *
     * @param combinedShape clipped layout combined shapedrawable to toggle.
     */
    public synchronized void hideUnitContents(@NonNull JShapeDrawable combinedShape) {
        if (combinedShape == null) {
            return;
        }

        if (getMapView() == null) {
            return;
        }

        // getMapView() being non-null only shows that the stage and view exist. currentMapDrawable
        // is used here without its own check.
        MapLayer imageLabelLayer = currentMapDrawable.getMapLayer("Image-Unit-Labels");

        if (imageLabelLayer != null) {
            //loop through the all the imagedrawables in the imagelabel layer, and compare
            //their 'waypoint' metadata with this combined shape's.
            Integer[] combinedWaypointIds = (Integer[]) combinedShape.getMetaData("waypoint-unit");

            // No waypoint ids on the combined shape ends the whole method, so text unit labels are
            // left visible too.
            if (combinedWaypointIds == null || combinedWaypointIds.length <= 0) {
                return;
            }

            //only the first matching image label is hidden
            imageLabelSearch:
            for (JBitmapDrawable bitmapDrawable : imageLabelLayer.getBitmapDrawables()) {
                Integer[] bitmapWaypointIds = (Integer[]) bitmapDrawable.getMetaData("waypoint-unit");

                if (bitmapWaypointIds == null || bitmapWaypointIds.length <= 0) {
                    continue;
                }

                for (int combinedWaypointId : combinedWaypointIds) {
                    for (Integer bitmapWaypointId : bitmapWaypointIds) {
                        // Comparing int with Integer unboxes the Integer, so this compares values,
                        // not references.
                        if (combinedWaypointId == bitmapWaypointId) {
                            bitmapDrawable.setVisible(false);
                            break imageLabelSearch;
                        }
                    }
                }
            }
        }

        MapLayer textUnitLabelLayer = currentMapDrawable.getMapLayer("Text-Unit-Labels");

        if (textUnitLabelLayer != null) {
            Integer[] waypointIdsFromUnit = (Integer[]) combinedShape.getMetaData("waypoint-unit");

            if (waypointIdsFromUnit == null) {
                return;
            }

            for (JTextDrawable textDrawable : textUnitLabelLayer.getTextDrawables()) {
                Integer[] waypointIdsFromTextDrawable
                        = (Integer[]) textDrawable.getMetaData("waypoint-unit");

                if (waypointIdsFromTextDrawable != null) {
                    for (int waypointIdFromUnit : waypointIdsFromUnit) {
                        for (Integer waypointIdFromTextDrawable : waypointIdsFromTextDrawable) {
                            // Only the first text label that shares a waypoint id with the unit is
                            // hidden. The method then returns.
                            if (waypointIdFromUnit == waypointIdFromTextDrawable) {
                                textDrawable.setVisible(false);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets controller configuration to the given style configuration in the form of a json file.
     * The style is applied right away to the current active map drawable, if there is one.
     *
     * @param jsonResourceId Raw json file resource id.
     */
    public synchronized void loadJsonStyleConfiguration(int jsonResourceId) {
        InputStream inputStream = getContext().getResources().openRawResource(jsonResourceId);
        InputStreamReader streamReader = new InputStreamReader(inputStream);

        // Set before parsing, so the flag stays true even when the JSON turns out to be invalid.
        isStyleConfigured = true;

        try {
            Gson gson = new Gson();

            // Gson returns null for an empty resource instead of throwing. Both that case and
            // malformed JSON end with only a log message.
            styleConfig = gson.fromJson(streamReader, JStyleConfig.class);

            if(styleConfig == null){
                Log.e("JMap Error", "Invalid JSON syntax or format, please fix" +
                        " and try again.");
                return;
            }

            // The style state is saved before styling, so it is recorded even when no map drawable
            // is current yet.
            saveConfigStyleState(stateManager.getConfigStyleStates());

            if (currentMapDrawable != null) {
                styleMapDrawable(styleConfig, currentMapDrawable);
                addBufferToRedraw();
            }
        } catch (JsonSyntaxException ex) {
            Log.e("JMap Error", "Invalid JSON syntax or format, please fix" +
                    " and try again.");
        }
    }

    /**
     * Parse all maps in active venue asynchronously. The onAllMapsParsedCallback is called on a
     * background thread. Caching provided by {@link com.zentario.jmapandroidsdk.jcontroller.JController#mapDrawables}
     * to improve performance.

     * @param onAllMapsParsedCallback callback to be executed after all maps are parsed.
     */
    public synchronized void parseAllMaps(@NonNull final OnAllMapsParsedCallback onAllMapsParsedCallback) {
        if (onAllMapsParsedCallback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // This local array shadows the mapDrawables field. onError of this callback is
                // never called here; the result is passed to onAllMapsParsed as it is.
                MapDrawable[] mapDrawables = parseAllMaps();

                onAllMapsParsedCallback.onAllMapsParsed(mapDrawables);
            }
        }).start();
    }

    /**
     * Parse a map asynchronously. Given OnMapParsedCallback callback is called on a
     * background thread. Caching provided by {@link com.zentario.jmapandroidsdk.jcontroller.JController#mapDrawables}
     * to improve performance.
     * @param map map object to be parsed.
     * @param onMapParsedCallback callback to be executed after map is parsed.
     */
    public synchronized void parseMap(@NonNull final Map map, @NonNull final OnMapParsedCallback onMapParsedCallback) {
        // Returns at once and does the work on a new thread, so the callback always runs off the
        // caller's thread. A null callback is only logged, and a null map is reported through
        // onError, both from inside that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (onMapParsedCallback == null) {
                    Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
                    return;
                }

                if (map == null) {
                    onMapParsedCallback.onError("Map cannot be null. Please pass a valid map object and try again.");
                    return;
                }

                boolean isMapParsed = false;

                // The cache is checked on the background thread, not when the method is called.
                // Between the two, another caller may already have parsed the same map.
                if(shouldParseMap(map.getId())){
                    // parseLockObject lets only one of these background parses run at a time.
                    // isCurrentlyParsing is true only while the lock is held, and notifyAll wakes
                    // any thread waiting on the lock for it to go false.
                    synchronized (parseLockObject) {
                        isCurrentlyParsing = true;

                        parseMap(map);

                        isCurrentlyParsing = false;

                        parseLockObject.notifyAll();
                    }

                    //retrieve MapDrawable of our map
                    for (MapDrawable mapDrawable : mapDrawables) {
                        if (mapDrawable.getId() == map.getId()) {
                            onMapParsedCallback.onMapParsed(mapDrawable);
                            isMapParsed = true;
                            break;
                        }
                    }
                }else {
                    for (MapDrawable mapDrawable : mapDrawables) {
                        if (mapDrawable.getId() == map.getId()) {
                            onMapParsedCallback.onMapParsed(mapDrawable);
                            isMapParsed = true;
                            break;
                        }
                    }
                }

                // Reached when no cached drawable has the map's id, whether the map was parsed
                // just now or was already cached.
                if (!isMapParsed) {
                    onMapParsedCallback.onError("Could not parse map id: " + map.getId());
                }
            }
        }).start();
    }

    /**
     * Remove a given JDrawable from the given map, from the 'Components' layer.
     *
     * @param component JDrawable to remove.
     * @param map       map to remove component from.
     */
    public synchronized void removeComponent(@NonNull Object component, @NonNull Map map) {
        removeComponent(component, map, "Components");
    }

    /**
     * Not synchronized, and removes the drawable from the cache by equals().
     */
    public void removeMapDrawable(MapDrawable mapDrawable){
        mapDrawables.remove(mapDrawable);
    }

    /**
     * Removes a moving object from the map.
     *
     * @param movingObject moving object to remove.
     */
    public synchronized void removeMovingObject(@NonNull MovingObject movingObject) {
        if (movingObject == null) {
            return;
        }

        //search for the moving object
        for (MapDrawable mapDrawable : mapDrawables) {
            // The object is looked up only in the layer named by its own getLayerName(), in each
            // cached map.
            MapLayer layer = mapDrawable.getMapLayer(movingObject.getLayerName());

            if (layer != null) {
                for (MovingObject movingObj : layer.getMovingObjects()) {
                    if (movingObj == movingObject) {
                        layer.removeComponent(movingObject);
                        // This flag is static, so it is shared by every MapDrawable, not only the
                        // one the object was removed from.
                        MapDrawable.isMovingObjectPresent = false;
                        addBufferToRedraw();
                        // Returning right after the removal means the layer's object list is not
                        // iterated any further once it has changed.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Resets all amenity styles that were styled during runtime.
     */
    public synchronized void resetAllAmenityStyles() {
        // The saved icon style state is reset before the drawn icons, then a redraw is queued.
        resetIconStyleState("Amenities");
        resetIconStyles("Amenities");
        addBufferToRedraw();
    }

    /**
     * Resets all path type styles that were styled during runtime.
     */
    public synchronized void resetAllPathTypeStyles() {
        resetIconStyleState("Path-Types");
        resetIconStyles("Path-Types");
        addBufferToRedraw();
    }

    /**
     * Resets all shape styles from all maps to their default styles.
     */
    public synchronized void resetAllShapeStyles() {
        resetUnitStyleState();

        for (MapDrawable mapDrawable : mapDrawables) {
            for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                for (JShapeDrawable shapeDrawable : layer.getShapeDrawables()) {
                    // Shapes with no default style recorded for their id keep their current style.
                    JStyle style = DefaultStyleManager.getInstance().getShapeDrawableDefaultJStyle(shapeDrawable.getId());
                    if (style != null) {
                        shapeDrawable.setStyle(style);
                        shapeDrawable.getStyle().setStrokeWidth(style.getStrokeWidth());
                    }
                }
            }
            // Each map's unit bitmap is refreshed after all of that map's shapes have been
            // restyled.
            refreshUnitBitmap(mapDrawable);
        }

        addBufferToRedraw();
    }

    /**
     * Resets all amenity, path type and shape styles.
     */
    public synchronized void resetAllStyles() {
        resetAllAmenityStyles();
        resetAllPathTypeStyles();
        resetAllShapeStyles();
        // Each reset above already queues a redraw. This extra call queues one more after all
        // three are done.
        addBufferToRedraw();
    }
}
