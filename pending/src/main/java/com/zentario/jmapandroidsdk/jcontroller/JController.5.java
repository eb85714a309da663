package com.zentario.jmapandroidsdk.jcontroller;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.astar.Point;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.main.PointD;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import com.zentario.jmapandroidsdk.styles.DefaultStyleManager;
import com.zentario.jmapandroidsdk.styles.JIconStyle;
import com.zentario.jmapandroidsdk.styles.JStyle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Public methods that touch drawables are synchronized on this controller, so calls from different
 * threads run one at a time.
 */
public class JController extends Observable implements Serializable {
    public interface OnMapShownCallback {
        void onBeforeMapShown(@Nullable MapDrawable mapDrawable);
        void onError(@NonNull String message);
        void onMapShown();
    }

    private final List<MapDrawable> mapDrawables;
    private Stage stage;
    private Map currentMap;
    private MapDrawable currentMapDrawable;
    private boolean hasStageChanged;
    private final Context context;
    private ActiveVenue activeVenue;
    private final StateManager stateManager;

    /**
     * Only the first layer named "Units", compared without case, is reset in each drawable. Each
     * drawable's unit bitmap is then refreshed so the new styles show.
     */
    public synchronized void resetAllUnitStyles() {
        resetUnitStyleState();

        for (MapDrawable mapDrawable : mapDrawables) {
            MapLayer[] mapLayers = mapDrawable.getAllMapLayers();
            for (MapLayer m : mapLayers) {
                String layerName = "Units";
                if (m.getLayerName().equalsIgnoreCase(layerName))   {
                    JShapeDrawable[] shapeDrawables = m.getShapeDrawables();
                    resetShapeStyles(shapeDrawables);
                    refreshUnitBitmap(mapDrawable);
                    break;
                }
            }
        }

        addBufferToRedraw();
    }

    public synchronized void resetAmenityStyle(@NonNull Amenity amenity) {
        resetAmenityStyle(amenity, null);
    }

    public synchronized void resetMapTransform() {
        // Calls made before a map view exists are silently ignored. The other view methods below
        // follow the same rule.
        if (getMapView() == null) return;

        stage.getMapView().resetMapTransform();
    }

    public synchronized void resetPathTypeStyle(@NonNull PathType pathType) {
        resetPathTypeStyle(pathType, null);
    }

    public synchronized void resetShapeStyles(@NonNull JShapeDrawable[] shapeDrawables) {
        if (shapeDrawables == null) return;

        boolean shouldUpdateUnitBitmap = false;

        for (JShapeDrawable s : shapeDrawables) {
            if (s.getClassName() != null && s.getClassName().equalsIgnoreCase("Units")) {
                shouldUpdateUnitBitmap = true;
            }

            // Shapes with no stored default style keep their current style.
            JStyle previousStyle = DefaultStyleManager.getInstance().getShapeDrawableDefaultJStyle(s.getId());

            if (previousStyle != null) {
                s.setStyle(previousStyle);
            }
        }

        // Only the current map drawable's unit bitmap is refreshed, and only when at least one
        // reset shape belongs to "Units".
        if (shouldUpdateUnitBitmap) {
            refreshUnitBitmap(currentMapDrawable);
        }

        addBufferToRedraw();
    }

    public synchronized void scaleMapByPercent(float percentage, int durationMillis) {
        if (getMapView() == null) return;
        // A zero percentage would only restart an animation to the same scale, so it returns
        // early.
        if(percentage == 0) return;

        MapView mapView = stage.getMapView();
        float currentScale = mapView.getCurrentScale();
        // The change is scaled by the current scale, and shrinking steps are halved. At scale 2
        // with percentage 0.5 the new scale is 2 + 1 = 3. With percentage -0.5 it is 2 + (-1 / 2)
        // = 1.5.
        float newScale = currentScale + ((mapView.getCurrentScale() * percentage) / (percentage > 0 ? 1 : 2));

        // Durations under 300 ms are raised to 300, so even a zero duration animates.
        int correctedDurationMillis = durationMillis < 300 ? 300 : durationMillis;

        Transform transform = new Transform(newScale, null, mapView.getCurrentRotation());

        setMapTransform(transform, correctedDurationMillis, new MapView.OnAnimationCallback() {
            @Override
            public void onAnimationComplete() {
                // These flags make the view rebuild and redraw its drawables at the final scale
                // once the animation ends.
                MapView.toSetMapDrawables = true;
                MapView.toDraw = true;
            }

            @Override
            public void onAnimationInterrupted() {

            }
        });
    }

    @Deprecated
    public synchronized void setMapLabelFont(@Nullable Typeface typeface) {
        // Backup map labels before replacement
        saveMapLabelState(stateManager.getMapLabelStates(), typeface);

        // Apply font to all layers
        setAllMapLabelFonts(currentMapDrawable, typeface);

        addBufferToRedraw();
    }

    public synchronized void setMapTransform(@NonNull Transform transform) {
        // Null is checked even though the parameter is annotated non-null, because the annotation
        // is not enforced at runtime.
        if (transform == null) return;
        if (getMapView() == null) return;

        stage.getMapView().setMapTransform(transform);
    }

    public synchronized void setMaxScale(float scale) {
        if (getMapView() == null) return;
        stage.getMapView().setMaxScale(scale);
    }

    public synchronized void setMinScale(float scale) {
        if (getMapView() == null) return;
        stage.getMapView().setMinScale(scale);
    }

    public void setOnDoubleTapListener(@NonNull MapView.OnDoubleTapListener listener) {
        if (getMapView() == null) return;

        stage.getMapView().setOnDoubleTapListener(listener);
    }

    public void setOnLongPressListener(@NonNull MapView.OnLongPressListener listener) {
        if (getMapView() == null) return;

        stage.getMapView().setOnLongPressListener(listener);
    }

    public void setOnPanListener(@NonNull MapView.OnPanListener listener) {
        if (getMapView() == null) return;

        getMapView().setOnPanListener(listener);
    }

    public void setOnRotateListener(@NonNull MapView.OnRotateListener listener) {
        if (getMapView() == null) return;

        getMapView().setOnRotateListener(listener);
    }

    public void setOnScaleListener(@NonNull MapView.OnScaleListener listener) {
        if (getMapView() == null) return;

        getMapView().setOnScaleListener(listener);
    }

    public void setOnTapListener(@NonNull MapView.OnTapListener listener) {
        if (getMapView() == null) return;

        stage.getMapView().setOnTapListener(listener);
    }

    public void setStage(Stage stage) {
        // The flag is set on every call, even when the same stage is passed again.
        this.hasStageChanged = true;
        this.stage = stage;
    }

    public synchronized void showAllAmenities() {
        showAllAmenities(new DrawableOptions());
    }

    public synchronized void showAllImageMapLabels() {
        showAllImageMapLabels(new DrawableOptions());
    }

    /**
     * This covers every loaded map. The layer itself is made visible as well as each object on it.
     */
    public synchronized void showAllMovingObjectsOnLayer(@NonNull String layerName) {
        if (layerName == null) {
            return;
        }


        for (MapDrawable m: mapDrawables) {
            MapLayer targetLayer = m.getMapLayer(layerName);

            if (targetLayer != null) {
                targetLayer.setVisible(true);

                for (MovingObject movingObject : targetLayer.getMovingObjects()) {
                    movingObject.setVisible(true);
                }
            }
        }
    }

    public synchronized void showAllPathTypes() {
        showAllPathTypes(new DrawableOptions());
    }

    public synchronized void showAllTextMapLabels() {
        showAllTextMapLabels(new DrawableOptions());
    }

    public synchronized void showAmenity(@NonNull Amenity amenity) {
        showAmenity(amenity, null, new DrawableOptions());
    }

    public synchronized void showDefaultMap(@NonNull JController.OnMapShownCallback onMapDrawnCallback) {
        showDefaultMap(null, onMapDrawnCallback);
    }

    public synchronized void showLayer(@NonNull String layer) {
        if (layer == null || layer.isEmpty()) return;
        showOrHideLayer(layer, true);
    }

    public synchronized void showMap(@NonNull Map map, @NonNull OnMapShownCallback onMapShownCallback) {
        showMap(map, null, onMapShownCallback);
    }

    public synchronized void showMapWithBounds(@NonNull RectF rectF) {
        if (rectF == null) return;
        if (getMapView() == null) return;
        stage.getMapView().showMapWithBounds(rectF);
    }

    public synchronized void showMovingObject(@NonNull MovingObject movingObject) {
        if (movingObject == null) return;

        for (MapDrawable mapDrawable: mapDrawables) {

            for (MapLayer mapLayer: mapDrawable.getAllMapLayers()) {

                for (MovingObject object : mapLayer.getMovingObjects()) {

                    // Matching is by identity, and only the first occurrence is shown.
                    if (object == movingObject) {
                        object.setVisible(true);

                        return;
                    }
                }
            }
        }
    }

    public synchronized void showPathType(@NonNull PathType pathType) {
        showPathType(pathType, null, new DrawableOptions());
    }

    /**
     * At most one image label and one text label are shown: the first whose unit ids share any id
     * with this unit.
     */
    public synchronized void showUnitContents(@NonNull JShapeDrawable unit) {
        if (unit == null) return;
        if (getMapView() == null) return;

        MapLayer imageLabelLayer = currentMapDrawable.getMapLayer("Image-Unit-Labels");

        if (imageLabelLayer != null) {

            Integer[] unitIds = (Integer[])unit.getMetaData("waypoint-unit");

            // A unit without "waypoint-unit" metadata returns here, so text labels are not checked
            // either.
            if (unitIds == null) return;

            // Only the first matching image label is shown
            imageLabels:
            for (JBitmapDrawable iconDrawable : imageLabelLayer.getBitmapDrawables()) {
                Integer[] iconDrawableUnitIds = (Integer[])iconDrawable.getMetaData("waypoint-unit");

                // Image labels with an empty id array are skipped. Text labels below only skip
                // null arrays.
                if (iconDrawableUnitIds != null && iconDrawableUnitIds.length > 0) {

                    for (int target : unitIds) {

                        for (int source : iconDrawableUnitIds) {

                            if (target == source) {
                                iconDrawable.setVisible(true);

                                break imageLabels;
                            }
                        }

                    }
                }
            }
        }

        MapLayer textLabelLayer = currentMapDrawable.getMapLayer("Text-Unit-Labels");

        if (textLabelLayer != null) {

            Integer[] unitIds = (Integer[])unit.getMetaData("waypoint-unit");

            if (unitIds == null) return;

            for (JTextDrawable iconDrawable : textLabelLayer.getTextDrawables()) {
                Integer[] iconDrawableUnitIds = (Integer[])iconDrawable.getMetaData("waypoint-unit");

                if (iconDrawableUnitIds != null) {
                    for (int target : unitIds) {

                        for (int source : iconDrawableUnitIds) {

                            if (target == source) {
                                iconDrawable.setVisible(true);

                                return;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * States are saved before restyling so a later reset can restore the previous icons.
     */
    public synchronized void styleAllAmenities(@NonNull JIconStyle style) {
        if (style == null) return;
        // Backup icon states before replacement
        saveIconState(stateManager.getAmenityStates(), style);
        styleAllIcons(currentMapDrawable, "Amenities", style);
    }

    public synchronized void styleAllPathTypes(@NonNull JIconStyle style) {
        if (style == null) return;
        // Backup icon states before replacement
        saveIconState(stateManager.getPathTypeStates(), style);
        styleAllIcons(currentMapDrawable, "Path-Types", style);
    }

    public synchronized void styleAmenity(@NonNull JIconStyle style, @NonNull Amenity amenity) {
        styleAmenity(style, amenity, null);
    }

    public synchronized void styleEmptyUnits(@NonNull JStyle style) {
        styleEmptyUnits(style, true);
    }

    public synchronized void stylePathType(@NonNull JIconStyle style, @NonNull PathType pathType) {
        stylePathType(style, pathType, null);
    }

    public synchronized void styleShapes(@NonNull JShapeDrawable[] shapeDrawables, @NonNull JStyle jStyle) {
        if (shapeDrawables == null || jStyle == null) return;

        boolean shouldUpdateUnitBitmap = false;

        // The same style instance is assigned to every shape.
        for (JShapeDrawable s : shapeDrawables) {
            s.setStyle(jStyle);

            if (s.getClassName() != null && s.getClassName().equalsIgnoreCase("Units")) {
                shouldUpdateUnitBitmap = true;
            }
        }

        // The unit bitmap is only rebuilt when a "Units" shape was restyled, for the current map
        // drawable alone.
        if (shouldUpdateUnitBitmap) {
            refreshUnitBitmap(currentMapDrawable);
        }

        addBufferToRedraw();
    }

    public synchronized void styleUnitsWithDestinations(@NonNull JStyle style) {
        styleUnitsWithDestinations(style, true);
    }

    public synchronized void updateMovingObject(@NonNull MovingObject movingObject,
                                                @NonNull Map destinationMap,
                                                @NonNull PointF position,
                                                boolean shouldAnimate) {
        if (movingObject == null || destinationMap == null || position == null) return;

        if (getMapView() == null) return;

        // An object that is not on the displayed map is never animated. It is moved in place, then
        // re-added to the destination map at that new position if the map differs.
        if (movingObject.getMapId() != currentMap.getId()) {
            movingObject.moveTo(position);
            if (destinationMap.getId() != movingObject.getMapId()) {
                removeMovingObject(movingObject);
                addMovingObject(movingObject, destinationMap, movingObject.getPosition(), movingObject.getLayerName());
            }
            return;
        }

        MapLayer layer = currentMapDrawable.getMapLayer(movingObject.getLayerName());

        if (layer == null) return;

        if (shouldAnimate) {

            // Animation happens only when the object is found by identity in its layer on the
            // current map drawable. Otherwise nothing changes.
            for (MovingObject m : layer.getMovingObjects()) {

                if (m == movingObject) {

                    if (movingObject.shouldSnapToGrid() || movingObject.shouldSnapToWaypoint()) {

                        Point start  = new Point(movingObject.getPosition().x, movingObject.getPosition().y, movingObject.getMapId());
                        Point finish = new Point(position.x, position.y, destinationMap.getId());

                        Waypoint startWaypoint = getNearestWaypointToPoint(start);
                        Waypoint finishWaypoint = getNearestWaypointToPoint(finish);

                        // If either end has no nearest waypoint, the object stays where it is and
                        // no destination is recorded.
                        if (startWaypoint != null && finishWaypoint != null) {

                            // Snap destination point to nearest waypoint
                            PointF waypointPosition = new PointF(finishWaypoint.getCoordinates()[0].floatValue(), finishWaypoint.getCoordinates()[1].floatValue());

                            // The final destination is stored before pathfinding, so it is kept
                            // even when no path is found below.
                            movingObject.setFinalDestinationPoint(waypointPosition);
                            movingObject.setFinalDestinationMapId(destinationMap.id);

                            PathPerFloor[] paths = wayfindBetweenWaypoints(startWaypoint, finishWaypoint);

                            if (paths == null) return;

                            if (paths.length > 0) {
                                PathPerFloor path = paths[0];

                                if (movingObject.shouldSnapToGrid()) {

                                    // Start from the first point on the path
                                    animateMovingObject(movingObject, path.points[0], path, paths);

                                } else {

                                    // Start from the next point on the path
                                    animateMovingObject(movingObject, path.points[1], path, paths);

                                }
                            }
                        }
                    }
                    else {

                        movingObject.setFinalDestinationPoint(position);
                        movingObject.setFinalDestinationMapId(destinationMap.id);
                        movingObject.animateTo(position,  new MovingObject.MovingObjectCallback() {
                            @Override
                            public void onAnimationComplete(PointF pointF) {
                                // The map switch waits for the animation to finish, so the object
                                // travels on its old map first.
                                if (destinationMap.getId() != movingObject.getMapId()) {
                                    removeMovingObject(movingObject);
                                    addMovingObject(movingObject, destinationMap, position, movingObject.getLayerName());
                                }
                            }

                            @Override
                            public void onLocationChanged(PointF pointF) {

                            }
                        });
                    }

                    return;
                }
            }
        }
        else {

            // Without animation, a change of map replaces the object on the destination layer. On
            // the same map it simply jumps.
            if (destinationMap.getId() != movingObject.getMapId()) {
                removeMovingObject(movingObject);
                addMovingObject(movingObject, destinationMap, position, movingObject.getLayerName());
            }
            else {
                movingObject.moveTo(position);
            }
        }
    }

    public synchronized void updateUserLocationPosition(@NonNull PointF position,
                                                        int rotationInDegree,
                                                        int confidenceRadiusInPx,
                                                        @NonNull Map destinationMap) {
        if (position == null || destinationMap == null) return;

        // The user location is a single shared instance. Rotation and radius are set before the
        // move, and the move is always animated.
        UserLocation userLocation = UserLocation.getInstance();
        userLocation.setRotation(rotationInDegree);
        userLocation.setConfidenceRadius(confidenceRadiusInPx);

        updateMovingObject(userLocation, destinationMap, position, true);
    }

    public synchronized PathPerFloor[] wayfindBetweenWaypoints(@NonNull Waypoint from, @NonNull Waypoint to) {
        // This uses a cost multiplier of 100 and no path-type filter.
        return wayfindBetweenWaypoints(from, to, 100, null);
    }

    public synchronized PathPerFloor[] wayfindToClosestWaypoint(@NonNull Waypoint from,
                                                                @NonNull Waypoint[] toWaypoints,
                                                                int costMultiplier,
                                                                String[] allowedPathTypeIds) {
        // Null input gives an empty array rather than null, as does an empty target list.
        if (from == null || toWaypoints == null) return new PathPerFloor[0];

        PathPerFloor[] shortestPath = new PathPerFloor[0];
        float shortestDistance = Float.MAX_VALUE;

        for (Waypoint w : toWaypoints) {
            PathPerFloor[] pathPerFloor = wayfindBetweenWaypoints(from, w, costMultiplier, allowedPathTypeIds);

            float currentDistance = pathPerFloor.length > 0 ? 0 : Float.MAX_VALUE;

            for (PathPerFloor p : pathPerFloor) {
                currentDistance += p.cost;
            }

            // An empty result costs Float.MAX_VALUE, so it never replaces a path that was found.
            if (currentDistance < shortestDistance) {
                shortestDistance = currentDistance;
                shortestPath = pathPerFloor;
            }
        }

        return shortestPath;
    }

    public void zoomToPathOnMap(@NonNull Map map,
                                @NonNull float padding,
                                @NonNull int durationInMillis,
                                @Nullable final MapView.OnAnimationCallback animationCallback) {
        if (map == null) {
            return;
        }

        // Set @toSetMapDrawables and @toDraw to true to initiate drawing for target map.
        MapView.toSetMapDrawables = true;
        MapView.toDraw = true;

        RectF pathBounds = getBoundsOfPathFromMap(map);

        // The drawing flags above are already set even when this returns early.
        if (pathBounds == null || pathBounds.isEmpty()) {
            return;
        }

        // The padding is split across both sides. Bounds from 0 to 100 with padding 20 become -10
        // to 110, so the total size grows by the full padding.
        float halfPadding = padding / 2f;

        final RectF boundsAndPadding = new RectF(pathBounds.left - halfPadding, pathBounds.top - halfPadding, pathBounds.right + halfPadding, pathBounds.bottom + halfPadding);

        showMap(map, new JController.OnMapShownCallback() {
            @Override
            public void onBeforeMapShown(@Nullable MapDrawable mapDrawable) {
                // Fitting starts before the map is shown, so the view animates toward the path
                // bounds as the map appears.
                fitBoundsInView(boundsAndPadding, durationInMillis, animationCallback);
            }

            @Override
            public void onMapShown() {

            }

            @Override
            public void onError(@NonNull String message) {

            }
        });
    }

    public JController(@NonNull final Context context, @NonNull ActiveVenue activeVenue, @Nullable Stage stage) {
        this.context = context;
        this.activeVenue = activeVenue;
        this.stage = stage;

        // Unsynchronized callers iterate this list. A copy-on-write list lets them read a snapshot
        // while other calls add or remove drawables.
        mapDrawables = new CopyOnWriteArrayList<>();
        stateManager = new StateManager();
    }

    /**
     * With no waypoint, every icon with this id is styled. With a waypoint, only the first icon on
     * that waypoint is styled, and the method returns there.
     */
    private void styleSpecificIcon(MapDrawable mapDrawable, String targetLayer, JIconStyle style, int iconId, Waypoint waypoint) {
        if (mapDrawable == null || targetLayer == null || style == null) return;

        MapLayer mapLayer = mapDrawable.getMapLayer(targetLayer);

        if (mapLayer == null) return;

        JIconDrawable[] icons = mapLayer.getIconDrawables();

        for (JIconDrawable i : icons) {

            if (i.getId() == iconId) {

                if (waypoint != null) {
                    if (waypoint.getId() == i.getWaypointId()) {
                        i.setIconStyle(style);

                        return;
                    }
                }
                else {
                    i.setIconStyle(style);
                }
            }
        }

        addBufferToRedraw();
    }

    private void toggleSpecificIconVisibility(MapDrawable mapDrawable,
                                              String targetLayer,
                                              int iconId,
                                              Waypoint waypoint,
                                              DrawableOptions drawOptions) {
        if (mapDrawable == null || targetLayer == null) return;

        MapLayer mapLayer = mapDrawable.getMapLayer(targetLayer);

        if (mapLayer == null) return;

        // The layer is only ever made visible here. A false or null visibility option never hides
        // the whole layer.
        if (drawOptions.isVisible() != null && drawOptions.isVisible() == true) {
            mapLayer.setVisible(true);
        }

        JIconDrawable[] icons = mapLayer.getIconDrawables();

        for (JIconDrawable i : icons) {

            if (i.getId() == iconId) {

                if (waypoint != null) {

                    if (waypoint.getId() == i.getWaypointId()) {

                        applyOptions(i, drawOptions);
                        return;
                    }
                }
                else {
                    applyOptions(i, drawOptions);
                }
            }
        }
    }

    public void applyDisplayModeToAllUnits(JStyle style) {

        saveUnitState(stateManager.getUnitStates(), style, true, 2);

        applyDisplayModeToUnits(getUnitsFromMap(currentMap), style);
    }

    public void convertCoordinate(final PointD coordinate, final String sourceSystem, final String destinationSystem) {

        Utilities.convertCoordinate(coordinate, sourceSystem, destinationSystem, activeVenue);
    }

    public synchronized JShapeDrawable[] getShapesInLayer(@NonNull String layer, Map map) {
        if (layer == null || layer.isEmpty()) return new JShapeDrawable[0];

        if (map != null) {

            // Parsing runs on the calling thread, which is why the warnings suggest parsing maps
            // beforehand.
            if (shouldParseMap(map.getId())) {
                Log.w("JMap Warning", "If UI is freezing, parseMap() of map id " + map.getId() + " before calling getShapesInLayer().");
                parseMap(map);
            }
        }
        else {
            Log.w("JMap Warning", "If UI is freezing, parseAllMaps() before calling getShapesInLayer().");
            parseAllMaps();
        }

        ArrayList<JShapeDrawable> result = new ArrayList<>();

        for (MapDrawable m : mapDrawables) {
            MapLayer mapLayer = m.getMapLayer(layer);
            if (mapLayer == null) continue;

            // With no map given, shapes from the layer of every parsed map are collected. With a
            // map given, only that map's drawable contributes.
            if (map == null) {

                result.addAll(Arrays.asList(mapLayer.getShapeDrawables()));
            }
            else if (m.getId() == map.getId()) {

                result.addAll(Arrays.asList(mapLayer.getShapeDrawables()));

                // Only one drawable per map id is expected, so the search stops at the first
                // match.
                break;
            }
        }

        return result.toArray(new JShapeDrawable[result.size()]);
    }
}
