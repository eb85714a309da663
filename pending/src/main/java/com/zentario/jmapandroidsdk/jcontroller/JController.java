package com.zentario.jmapandroidsdk.jcontroller;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zentario.jmapandroidsdk.astar.ASGrid;
import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.astar.ASSearch;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;
import com.zentario.jmapandroidsdk.styles.JIconStyle;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A controller for one venue. Observers are notified with each MovingObject added through it.
 */
public class JController extends Observable implements Serializable {

    private static final String TAG = JController.class.getSimpleName();

    /**
     * This lock is shared by all instances so that redraw watchers run one at a time.
     */
    private static final Object redrawBufferLock = new Object();

    /**
     * The map drawables created so far.
     */
    private final List<MapDrawable> mapDrawables;

    private final StateManager stateManager;

    /**
     * This flag is shared by all controllers. While it is set, addBufferToRedraw does nothing.
     */
    private static AtomicBoolean mapsBeingParsed = new AtomicBoolean(false);

    /**
     * This pool is shared by all controllers and sized to the processor count. It runs the redraw
     * watchers.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private boolean isCurrentlyParsing = false;

    private final Object parseLockObject = new Object();

    private boolean isStyleConfigured = false;

    private boolean hasStageChanged;

    /**
     * The JCore object.
     */
    private JCore jCore;

    /**
     * The context.
     */
    private final Context context;

    /**
     * The {@link ActiveVenue} object.
     */
    private ActiveVenue activeVenue;

    /**
     * The {@link Stage} object.
     */
    private Stage stage;

    /**
     * The {@link Map} that is currently selected to view.
     */
    private Map currentMap;

    /**
     * The {@link Floor} that is currently selected to view.
     */
    private Floor currentFloor;

    /**
     * The {@link Building} that is currently selected to view.
     */
    private Building currentBuilding;

    /**
     * The {@link MapDrawable} that is currently being rendered.
     */
    private MapDrawable currentMapDrawable;

    /**
     * The {@link ASGrid} which stores the {@link ASNode}s (waypoints + paths) and their connections.
     */
    private ASGrid asGrid;

    /**
     * The {@link ASSearch} in which the shortest path is found and stored.
     */
    private ASSearch asSearch;

    /**
     * The {@link JStyleConfig} object containing the configuration of the styles associated with the units and unit icons on a map.
     */
    private JStyleConfig styleConfig;

    private ArrayList<Typeface> typefaces;

    public JController(@NonNull final Context context, @NonNull ActiveVenue activeVenue) {
        this(context, activeVenue, null);
    }

    private synchronized void _addComponent(@NonNull final Object component, @NonNull Map map, @NonNull PointF position, @Nullable String mapLayerName) {
        // The annotations are not checked at runtime, so null arguments are ignored here instead
        // of failing later.
        if (component == null || map == null || position == null) {
            return;
        }
        String targetLayerName = mapLayerName;
        if (targetLayerName == null || targetLayerName.isEmpty()) {
            // Components without a layer name go to the "Components" layer.
            targetLayerName = "Components";
        }
        if (component instanceof JDrawable) {
            ((JDrawable) component).setX(position.x);
            ((JDrawable) component).setY(position.y);
        }
        if (component instanceof MovingObject) {
            //The moving object keeps the layer name as given, without the default.
            ((MovingObject) component).setLayerName(mapLayerName);
            ((MovingObject) component).setMapId(map.getId());
            ((MovingObject) component).setPosition(position);
            // Observable only notifies when the changed flag is set, so setChanged must come
            // first.
            setChanged();
            notifyObservers(component);
        } else if (component instanceof View) {
            View view = ((View) component);
            // A measure spec of 0 is UNSPECIFIED with size 0, so the first pass reports the view's
            // natural size. The second pass fixes that size with EXACTLY so the layout below uses
            // stable dimensions.
            view.measure(0, 0);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            // The view's bottom centre sits on the position. For a 40x30 view at (100, 200) this
            // gives left 80, top 170, right 120, bottom 200. Integer division drops the half pixel
            // of an odd width, so a 41-wide view is laid out 40 wide.
            int left = ((int) position.x) - view.getMeasuredWidth() / 2;
            int top = ((int) position.y) - view.getMeasuredHeight();
            int right = ((int) position.x) + view.getMeasuredWidth() / 2;
            int bottom = ((int) position.y);
            view.layout(left, top, right, bottom);
        }
        // This is a final copy of the resolved layer name for the callback to use.
        final String finalMapLayerName = targetLayerName;
        parseMap(map, new OnMapParsedCallback() {
            @Override
            public void onError(String errorMessage) {
                Log.e("JMap Error", errorMessage);
            }

            @Override
            public void onMapParsed(MapDrawable mapDrawable) {
                // The target layer is created on first use if the parsed map does not have it yet.
                MapLayer mapLayer = mapDrawable.getMapLayer(finalMapLayerName);
                if (mapLayer == null) {
                    mapLayer = new MapLayer(finalMapLayerName);
                    mapDrawable.addMapLayer(mapLayer);
                }
                mapLayer.addComponent(component);
                addBufferToRedraw();
            }
        });
    }

    /**
     * Adds boolean to ensure JMap is drawn multiple times else the changes may not be seen on the UI.
     */
    public static void addBufferToRedraw() {
        // Nothing is scheduled while maps are being parsed, and the flags stay as they are.
        if (!mapsBeingParsed.get()) {
            MapView.toSetMapDrawables = true;
            MapView.toDraw = true;
            // The render count restarts at zero so the watcher waits for ten renders after this
            // request, not ten counted earlier.
            MapDrawable.renderCount = 0;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // The lock is static, so only one watcher across all controllers runs at a
                    // time and later ones queue behind it. The watcher holds a pool thread until
                    // MapDrawable.renderCount reaches 10, then clears both MapView flags.
                    synchronized (redrawBufferLock) {
                        while (true) {
                            if (MapDrawable.renderCount >= 10) {
                                MapView.toSetMapDrawables = false;
                                MapView.toDraw = false;
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Recursively animates a {@link MovingObject} over a trajectory defined by points of an {@link ASNode} array.
     *
     * @param movingObject  the {@link MovingObject} to be animated across the path.
     * @param destination   the {@link ASNode} which defines the destination to move to.
     * @param currentPath   the current {@link PathPerFloor} which holds all {@link ASNode} fields of a path on the same floor.
     * @param optimizedPath the entire {@link PathPerFloor} array which indicates which floors to change.
     */
    private void animateMovingObject(final MovingObject movingObject, ASNode destination, final PathPerFloor currentPath, final PathPerFloor[] optimizedPath) {
        // indexOf matches with equals. If the destination is not in the path it yields -1, and the
        // next point index becomes 0.
        final int pointIndex = Arrays.asList(currentPath.points).indexOf(destination);
        final int pathIndex = Arrays.asList(optimizedPath).indexOf(currentPath);
        movingObject.animateTo(new PointF((float) destination.x, (float) destination.y), new MovingObject.MovingObjectCallback() {
            @Override
            public void onAnimationComplete(PointF newPosition) {
                int newPointIndex = pointIndex + 1;
                /*
                 * The newPathIndex loops to the next path incrementally but only sets it if all the existing points on the current path have been iterated through.
                 */
                int newPathIndex = pathIndex;
                //Checks if this is the last point in the path.
                if (newPointIndex >= currentPath.points.length) {
                    // After the last point of a floor, the walk continues at the first point of
                    // the next PathPerFloor. Every path after the first must have at least one
                    // point, or the index 0 access below throws.
                    newPointIndex = 0;
                    newPathIndex = newPathIndex + 1;
                    //Cannot move to a new path unless it exists.
                    if (newPathIndex < optimizedPath.length) {
                        //If the mapId of the new floor differs from the previous point, then it needs to change.
                        if (optimizedPath[newPathIndex].mapId != movingObject.getMapId()) {
                            // The object is removed from its old map before being added to the new
                            // one, and it keeps its last position.
                            removeMovingObject(movingObject);
                            Map newMap = activeVenue.getMaps().getById(optimizedPath[newPathIndex].mapId);
                            if (newMap == null) {
                                // If the next map is not in the venue, the animation stops and the
                                // object stays removed.
                                return;
                            } else {
                                addMovingObject(movingObject, newMap, movingObject.getPosition(), movingObject.getLayerName());
                            }
                        }
                    } else {
                        // Reaching the end of the last path ends the recursion.
                        return;
                    }
                }
                // Each step is started from the completion callback of the previous one, so the
                // points are visited strictly in order.
                animateMovingObject(movingObject, optimizedPath[newPathIndex].points[newPointIndex], optimizedPath[newPathIndex], optimizedPath);
            }

            @Override
            public void onLocationChanged(PointF location) {

            }
        });
    }

    /**
     * Applies the given drawable options to the {@link JDrawable}.
     *
     * @param jDrawable        The drawable to apply the options on.
     * @param drawableOptions  The drawable options to apply to the drawable.
     */
    private void applyOptions(JDrawable jDrawable, DrawableOptions drawableOptions) {
        // Null input returns before anything is applied and schedules no redraw.
        if (jDrawable == null || drawableOptions == null) {
            return;
        }
        // The options are processed before any getter is read, so the values below reflect that
        // processing.
        drawableOptions.processOptions();
        // A null option leaves that property of the drawable unchanged.
        if (drawableOptions.isVisible() != null) {
            jDrawable.setVisible(drawableOptions.isVisible());
        }
        if (drawableOptions.shouldScaleWithMap() != null) {
            // Two options are inverted on purpose. Scaling with the map means no counter scale,
            // and rotating with the map means not heads-up. The flip option is passed through as
            // is.
            jDrawable.setCounterScale(!drawableOptions.shouldScaleWithMap());
        }
        if (drawableOptions.shouldFlipWithRotation() != null) {
            jDrawable.setFlipHeadsUp(drawableOptions.shouldFlipWithRotation());
        }
        if (drawableOptions.shouldRotateWithMap() != null) {
            jDrawable.setHeadsUp(!drawableOptions.shouldRotateWithMap());
        }
        if (drawableOptions.getScale() != null) {
            jDrawable.setScale(drawableOptions.getScale());
        }
        addBufferToRedraw();
    }

    /**
     * Applies all the discovered saved states related to map labels on a {@link MapDrawable}.
     *
     * @param mapDrawable            The map drawable to apply the states on.
     * @param mapLabelStatesPerColor The saved map label states per map drawable id.
     */
    private void applyStateForMapLabels(MapDrawable mapDrawable, SparseArray<MapLabelState> mapLabelStatesPerColor) {
        MapLabelState mapLabelState = mapLabelStatesPerColor.get(mapDrawable.getId());
        if (mapLabelState != null) {
            DrawableOptions textDrawableOptionsState = mapLabelState.getTextDrawableOptionsState();
            DrawableOptions imageDrawableOptionsState = mapLabelState.getImageDrawableStateState();
            Typeface fontState = mapLabelState.getFontState();
            JStyle textStyle = mapLabelState.getTextStyleState();
            if (textDrawableOptionsState != null) {
                toggleAllMapLabelsVisibility(mapDrawable, "Text-Map-Labels", textDrawableOptionsState);
            }
            if (imageDrawableOptionsState != null) {
                toggleAllMapLabelsVisibility(mapDrawable, "Image-Map-Labels", imageDrawableOptionsState);
            }
            if (fontState != null) {
                setAllMapLabelFonts(mapDrawable, fontState);
            }
            // The text style is applied after the font, so it is the last one applied when both
            // are saved.
            if (textStyle != null) {
                setAllMapLabelFonts(mapDrawable, textStyle);
            }
        }
        // The entry is deleted even when no state was found, so a saved state is applied at most
        // once per drawable id.
        mapLabelStatesPerColor.delete(mapDrawable.getId());
    }

    /**
     * Applies all the discovered saved states related to icons on a {@link MapDrawable}.
     *
     * @param mapDrawable              The map drawable to apply the states on.
     * @param layerName                The name of the layer holding the icons.
     * @param iconStatesPerColorSparse The saved icon states per map drawable id.
     */
    private void applyStateForIcons(MapDrawable mapDrawable, String layerName, SparseArray<IconState> iconStatesPerColorSparse) {
        IconState iconState = iconStatesPerColorSparse.get(mapDrawable.getId());
        if (iconState != null) {
            DrawableOptions globalAllIconsDrawableOptionsState = iconState.getGlobalDrawableOptions();
            JIconStyle globalAllIconStyleState = iconState.getGlobalIconStyleState();
            SparseArray<DrawableOptions> specificIconDrawableOptions = iconState.getDrawbleOptionsStates();
            SparseArray<JIconStyle> specificIconStyles = iconState.getIconStyleStates();
            if (globalAllIconsDrawableOptionsState != null) {
                toggleAllIconsVisibility(mapDrawable, layerName, globalAllIconsDrawableOptionsState);
            }
            if (globalAllIconStyleState != null) {
                styleAllIcons(mapDrawable, layerName, globalAllIconStyleState);
            }
            // Per-icon options and styles are keyed by icon id and applied after the global ones.
            for (int i = 0; i < specificIconDrawableOptions.size(); i++) {
                int iconId = specificIconDrawableOptions.keyAt(i);
                DrawableOptions drawableOptionsState = specificIconDrawableOptions.get(iconId);
                toggleSpecificIconVisibility(mapDrawable, layerName, iconId, drawableOptionsState);
            }
            for (int i = 0; i < specificIconStyles.size(); i++) {
                int iconId = specificIconStyles.keyAt(i);
                JIconStyle jIconStyle = specificIconStyles.get(iconId);
                styleSpecificIcon(mapDrawable, layerName, jIconStyle, iconId);
            }
            //Remove states from memory once applied.
            iconStatesPerColorSparse.remove(mapDrawable.getId());
        }
    }

    /**
     * Applies all the discovered saved states related to units on a {@link MapDrawable}.
     *
     * @param mapDrawable              The map drawable to apply the states on.
     * @param unitStatesPerColorSparse The saved unit states per map drawable id.
     */
    private void applyStateForUnits(MapDrawable mapDrawable, SparseArray<UnitState> unitStatesPerColorSparse) {
        UnitState unitState = unitStatesPerColorSparse.get(mapDrawable.getId());
        if (unitState != null) {
            boolean shouldDisplayModeBeApplied = unitState.shouldApplyDisplayMode();
            JStyle vacantStyle = unitState.getVacantStyle();
            JStyle nonVacantStyle = unitState.getNonVacantStyle();
            if (shouldDisplayModeBeApplied) {
                applyDisplayModeToUnits(getUnitsFromMap(currentMap), unitState.getDisplayModeFont());
            }
            if (vacantStyle != null) {
                // The last argument selects the vacant (0) or non-vacant (1) unit style.
                styleUnit(mapDrawable, vacantStyle, unitState.shouldOverrideInitVacantStyle(), 0);
            }
            if (nonVacantStyle != null) {
                styleUnit(mapDrawable, nonVacantStyle, unitState.shouldOverrideInitNonVacantStyle(), 1);
            }
        }
        unitStatesPerColorSparse.delete(mapDrawable.getId());
    }

    /**
     * Applies all the discovered saved states related to {@link MapLayer}s on a {@link MapDrawable}.
     *
     * @param mapDrawable            The map drawable to apply the states on.
     * @param layerStatesPerColorMap The saved layer states per map drawable id.
     */
    private void applyStateForLayers(MapDrawable mapDrawable, SparseArray<LayerState> layerStatesPerColorMap) {
        LayerState layerState = layerStatesPerColorMap.get(mapDrawable.getId());
        if (layerState != null) {
            for (String mapLayerName : layerState.getVisibilityStates().keySet()) {
                Boolean isVisible = layerState.getVisibilityStates().get(mapLayerName);
                toggleMapLayerVisibility(mapDrawable, mapLayerName, isVisible);
            }
            for (String mapLayerName : layerState.getInteractivityStates().keySet()) {
                Boolean isInteractable = layerState.getInteractivityStates().get(mapLayerName);
                toggleMapLayerInteractivity(mapDrawable, mapLayerName, isInteractable);
            }
            layerStatesPerColorMap.remove(mapDrawable.getId());
        }
    }

    /**
     * Applies all the discovered saved states related to the {@link JStyleConfig} on a {@link MapDrawable}.
     *
     * @param mapDrawable                    The map drawable to apply the states on.
     * @param styleConfigStatesPerColorArray The saved style config states per map drawable id.
     */
    private void applyStateForStyleConfig(MapDrawable mapDrawable, SparseBooleanArray styleConfigStatesPerColorArray) {
        // SparseBooleanArray returns false for a missing id, so drawables without a saved flag are
        // not restyled.
        if (styleConfigStatesPerColorArray.get(mapDrawable.getId())) {
            styleMapDrawable(styleConfig, mapDrawable);
        }
        styleConfigStatesPerColorArray.delete(mapDrawable.getId());
    }

    /**
     * Deep merges the properties of a default {@link JsonObject} into a user's {@link JsonObject}.
     *
     * @param defaultStyleConfig The {@link JsonObject} object representing a default style config.
     * @param userStyleConfig    The {@link JsonObject} object representing a user's style config, which receives the merged properties.
     * @return The user's {@link JsonObject} after the merge.
     * @throws JsonIOException Thrown when the two objects cannot be merged.
     */
    private static JsonObject deepMerge(JsonObject defaultStyleConfig, JsonObject userStyleConfig) throws JsonIOException {
        // The user's object is modified in place, and the same instance is returned.
        for (java.util.Map.Entry<String, JsonElement> entry : defaultStyleConfig.entrySet()) {
            String key = entry.getKey();
            JsonElement value = defaultStyleConfig.get(key);
            //If a value does not exist, add property
            if (!userStyleConfig.has(key)) {
                userStyleConfig.add(key, value);
            } else if (value instanceof JsonObject) {
                //If property is anonymous js object, deep-merge child properties.
                deepMerge(((JsonObject) value), (JsonObject) userStyleConfig.get(key));
            } else if (value instanceof JsonArray) {
                //If property is an array, merge both arrays and store the result as a JSON tree.
                Object[] mergedArray = JController.mergeArrays(value, userStyleConfig.get(key), key);
                GsonBuilder builder = new GsonBuilder();
                // With serializeNulls, null fields of the merged styles stay in the tree as JSON
                // nulls instead of being dropped.
                builder.serializeNulls();
                Gson serializer = builder.create();
                // The element type of the first merged item picks the array type. An empty result
                // or any other type leaves the user's array untouched. Arrays.copyOf into a typed
                // array throws ArrayStoreException if a later item has a different type.
                if (mergedArray.length > 0) {
                    if (mergedArray[0] instanceof JStyleConfig.AmenityStyle) {
                        userStyleConfig.add(key, serializer
                                .toJsonTree(Arrays.copyOf(mergedArray, mergedArray.length, JStyleConfig.AmenityStyle[].class)));
                    } else if (mergedArray[0] instanceof JStyleConfig.PathStyle) {
                        userStyleConfig.add(key, serializer
                                .toJsonTree(Arrays.copyOf(mergedArray, mergedArray.length, JStyleConfig.PathStyle[].class)));
                    } else if (mergedArray[0] instanceof JStyleConfig.PathTypeStyle) {
                        userStyleConfig.add(key, serializer
                                .toJsonTree(Arrays.copyOf(mergedArray, mergedArray.length, JStyleConfig.PathTypeStyle[].class)));
                    } else if (mergedArray[0] instanceof JStyleConfig.MapStyle) {
                        userStyleConfig.add(key, serializer
                                .toJsonTree(Arrays.copyOf(mergedArray, mergedArray.length, JStyleConfig.MapStyle[].class)));
                    }
                }
            } else {
                // A null or JsonNull default is skipped, so the user's existing value for that key
                // stays.
                if (value == null || value instanceof JsonNull) {
                    continue;
                }
                userStyleConfig.add(key, value);
            }
        }
        return userStyleConfig;
    }

    /**
     * Saves and applies the interactivity of a map layer on the current map drawable.
     *
     * @param layerName     The name of the map layer.
     * @param isInteractive Whether the map layer should be interactive.
     */
    private void enableOrDisableLayerInteractivity(String layerName, boolean isInteractive) {
        // The state is saved before it is applied, so map drawables created later can have it
        // reapplied through applyStateForLayers.
        saveLayerState(stateManager.getLayerStates(), layerName, isInteractive, LayerState.TYPE_INTERACTIVE);
        toggleMapLayerInteractivity(currentMapDrawable, layerName, isInteractive);
    }

    /**
     * Generalizes the path of each floor by skipping the nodes that can be connected directly without crossing a shape.
     *
     * @param paths                The original result from the Shortest Path algorithm.
     * @param renderableLayerNames The names of the layers whose shapes block the path.
     * @return The result with the path generalized.
     */
    private PathPerFloor[] generalizePath(PathPerFloor[] paths, @NonNull String[] renderableLayerNames) {
        // A null input returns null. Otherwise each PathPerFloor in the array is rewritten in
        // place and the same array is returned.
        if (paths == null) {
            return null;
        }
        //Loop over floors which are involved in the path.
        for (PathPerFloor path : paths) {
            if (path.points.length == 0) {
                continue;
            }
            ASNode origin = path.points[0];
            ASNode destination = path.points[path.points.length - 1];
            //Create an outline figure based on the smallest area at which the given points will reside.
            Map currentMap = activeVenue.getMaps().getById(path.mapId);
            // A path whose map id is not in the venue keeps its original points.
            if (currentMap == null) {
                continue;
            }
            ArrayList<JShapeDrawable> intersectedShapes = new ArrayList<>();
            ArrayList<ArrayList<ASNode[]>> correctedPathConnections = new ArrayList<>();
            RectF outlineFigure = new RectF((float) path.points[0].x, (float) path.points[0].y, 0F, 0F);
            for (ASNode point : path.points) {
                outlineFigure.union(((float) point.x), ((float) point.y));
            }
            //Retrieve all shapes that intersect with the outlining figure to get a reference of objects that block the path.
            for (String layerName : renderableLayerNames) {
                for (JShapeDrawable shape : getShapesInLayer(layerName, currentMap)) {
                    // Only shapes inside the bounds of the path's points are tested for blocking.
                    if (shape.isWithinBounds(outlineFigure)) {
                        intersectedShapes.add(shape);
                    }
                }
            }
            //Check every point pairs to the other points starting from the origin point if its path intersects with any shapes.
            ArrayList<ASNode> pathPoints = new ArrayList<>(Arrays.asList(path.points));
            for (int a = 0; a < pathPoints.size(); a++) {
                ASNode from = pathPoints.get(a);
                // The sub-list starts at index a, so each point is also paired with itself.
                List<ASNode> toList = pathPoints.subList(a, pathPoints.size());
                ArrayList<ASNode[]> conns = new ArrayList<>();
                for (ASNode to : toList) {
                    PointF[] isNewPathIntersectingWithNewUnits = new PointF[]{from.asPointF(), to.asPointF()};
                    boolean intersectsWithObject = false;
                    for (JShapeDrawable shape : intersectedShapes) {
                        // A connection counts as blocked only when a shape reports more than one
                        // intersecting segment. A single touching segment does not block it.
                        if (shape.getIntersectingSegments(isNewPathIntersectingWithNewUnits).size() > 1) {
                            intersectsWithObject = true;
                            break;
                        }
                    }
                    if (!intersectsWithObject) {
                        ASNode[] connection = new ASNode[]{
                                from,
                                to
                        };

                        conns.add(connection);
                    }
                }
                // Groups are added in the order of their start point, which
                // getEarliestConnectionToPoint relies on. Points with no open connection add no
                // group.
                if (conns.size() > 0) {
                    correctedPathConnections.add(conns);
                }
            }
            //Create an array to store all the non-redundant points.
            ArrayList<ASNode> betterPath = new ArrayList<>();
            betterPath.add(destination);
            /*
             * From the set of rearranged path pairs, find an optimal path that will skip the redundant nodes.
             * Stops once it reaches the origin.
             */
            do {
                // The groups are scanned in path order, so the first connection ending at the
                // destination starts from the earliest point that reaches it unblocked. For points
                // A, B, C, D with A to D clear, the result is [A, D]. Each start found is put at
                // the front, and the loop compares references until it reaches the origin.
                ASNode[] newPathPoints = getEarliestConnectionToPoint(destination, correctedPathConnections);
                if (newPathPoints != null) {
                    destination = newPathPoints[0];
                    betterPath.add(0, destination);
                }
            } while (destination != origin);
            //After iterating, replace the old path with the new generalized path.
            path.points = betterPath.toArray(new ASNode[betterPath.size()]);
        }
        return paths;
    }

    /**
     * Creates an {@link ASSearch} object if there is not an existing one, together with the {@link ASGrid} it searches.
     *
     * @return An existing or newly created {@link ASSearch} object.
     */
    private ASSearch getAStarSearch() {
        // The grid and search are built once and reused. Later changes to the venue's waypoints or
        // paths are not picked up while both fields are set.
        if (asGrid != null && asSearch != null) {
            return asSearch;
        }
        asGrid = new ASGrid(activeVenue.getMaps().getAllWaypoints(), activeVenue.getMaps().getAllPaths(), activeVenue.getPathTypes().getAll(), activeVenue.getMaps().getAll(), activeVenue.getBuildings().getAll());
        asSearch = new ASSearch(asGrid);
        return asSearch;
    }

    @Nullable
    private ASNode[] getEarliestConnectionToPoint(ASNode destination, ArrayList<ArrayList<ASNode[]>> correctedPathConnections) {
        for (int a = 0; a < correctedPathConnections.size(); a++) {
            ArrayList<ASNode[]> connections = correctedPathConnections.get(a);
            for (int b = 0; b < connections.size(); b++) {
                ASNode[] path = connections.get(b);
                // This is reference equality, so the nodes must be the same instances as those in
                // the path.
                if (path[1] == destination) {
                    return path;
                }
            }
        }
        return null;
    }

    /**
     * Retrieves the MapDrawable object associated with the Id from the current existing list of created JMaps.
     *
     * @param mapDrawableId The Id of the desired MapDrawable.
     * @return A MapDrawable object that matches the given id. Returns null if no such MapDrawable exists.
     */
    private MapDrawable getMapDrawableById(int mapDrawableId) {
        // This is a linear search. It returns null when no drawable has the id.
        for (MapDrawable mapDrawable : mapDrawables) {
            if (mapDrawableId == mapDrawable.getId()) {
                return mapDrawable;
            }
        }
        return null;
    }

    /**
     * Performs a search to fetch up to limit objects whose String fields relate to the term, ranked by score.
     *
     * @param candidates        An array of objects or data-sets to be used in the search.
     * @param term              The string term or phrase to be used in the search.
     * @param searchablesFields The optional fields to assist the search should use as keys within the data-sets.
     * @param limit             The maximum number of results to return.
     * @return The best matching objects sorted by score in descending order.
     */
    @NonNull
    public static Object[] getObjectsInArrayByString(@NonNull Object[] candidates, @NonNull String term, @Nullable String[] searchablesFields, @Nullable Integer limit) {
        //Return if array is empty.
        if (candidates == null || candidates.length == 0 || term == null || term.trim().isEmpty()) {
            // Null or empty candidates, or a blank term, give an empty array instead of null.
            return new Object[0];
        }
        //The given term should not have extra spaces.
        term = term.trim();
        ArrayList<ScoredObject> scoredObjects = new ArrayList<>();
        //Create an array of fields if it was not specified.
        String[] searchFields = searchablesFields != null ? searchablesFields : new String[0];
        for (Object entityObject : candidates) {
            // getDeclaredFields returns only the class's own fields. Inherited fields are not
            // searched.
            Field[] fields = entityObject.getClass().getDeclaredFields();
            float totalScore = 0F;
            for (Field field : fields) {
                try {
                    boolean previousAccessible = field.isAccessible();
                    // Private fields are opened for reading, and the previous accessibility is
                    // restored after the read.
                    field.setAccessible(true);
                    String fieldName = field.getName();
                    Object fieldValue = field.get(entityObject);
                    //Traverse through a Collection field.
                    if (fieldValue instanceof Collection<?>) {
                        Collection<?> listField = (Collection<?>) fieldValue;
                        for (Object listObject : listField) {
                            // Only String elements of a collection are scored, and other elements
                            // are ignored.
                            if (listObject instanceof String) {
                                String listStringObject = (String) listObject;
                                float score = scoreString(listStringObject, fieldName, term, searchFields);
                                totalScore = totalScore + score;
                            }
                        }
                    } else if (field.getType().isArray() && field.getType().getComponentType() == String.class) {
                        //If we come across an array of Strings
                        String[] listField = (String[]) fieldValue;
                        for (String stringField : listField) {
                            float score = scoreString(stringField, fieldName, term, searchFields);
                            totalScore = totalScore + score;
                        }
                    } else if (field.getType() == String.class) {
                        //If we come across a String field
                        float score = scoreString((String) fieldValue, fieldName, term, searchFields);
                        totalScore = totalScore + score;
                    }
                    field.setAccessible(previousAccessible);
                } catch (IllegalAccessException ex) {
                    Log.e("JMap Error", "Illegal Access: " + ex.getMessage());
                }
            }
            //If there is score then we add it into the list of objects.
            if (totalScore > 0) {
                scoredObjects.add(new ScoredObject(totalScore, entityObject));
            }
        }
        /*
         * Rank each potential result by the numeric score value in descending order.
         */
        Collections.sort(scoredObjects, new Comparator<ScoredObject>() {
            @Override
            public int compare(ScoredObject o1, ScoredObject o2) {
                // Arguments are swapped for descending order. Collections.sort is stable, so equal
                // scores keep their input order.
                return o2.score.compareTo(o1.score);
            }
        });
        /*
         * From the ranked list, take the top N elements. The default amount of results is 3.
         */
        //Ensures the limit is under the size.
        int size = scoredObjects.size();
        // Without a limit, up to 3 results are returned. With 5 matches, no limit gives 3 and a
        // limit of 10 gives 5. A negative limit makes subList throw.
        int limitCount = limit != null ? limit : 3;
        int count = limitCount > size ? size : limitCount;
        ArrayList<Object> results = new ArrayList<>();
        for (ScoredObject scoredObject : scoredObjects.subList(0, count)) {
            results.add(scoredObject.object);
        }
        return results.toArray();
    }

    /**
     * A callback to return the results of the {@link #parseMap} operation.
     */
    public interface OnMapParsedCallback {
        void onError(String errorMessage);

        void onMapParsed(MapDrawable mapDrawable);
    }

    /**
     * An object matched by the search, together with its score.
     */
    private static class ScoredObject {
        /**
         * The score is boxed so it can be compared with Float.compareTo.
         */
        public Float score;
        public Object object;

        public ScoredObject(float score, Object object) {
            this.score = score;
            this.object = object;
        }
    }
}
