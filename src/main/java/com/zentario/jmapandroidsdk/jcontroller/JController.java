/*
 * Parses each map of one venue from SVG into a cached MapDrawable made of named MapLayers, shows
 * one of those drawables through the Stage's MapView, and changes the styles, visibility and
 * components on them. Public parseMap and showMap run the private parseMap on a background thread
 * and keep the result in mapDrawables; showMap then makes it the current map on the main thread.
 * Most styling and visibility calls change currentMapDrawable at once and record the same change
 * in the StateManager for the venue's other maps, and showMap replays and deletes those records
 * when such a map is next shown. Wayfinding runs an A* search over a grid built once on first use,
 * can shorten each floor's path, and draws it onto the "Wayfind-Layer". Changes request repaints
 * through addBufferToRedraw, which raises static MapView flags that a watcher lowers after ten
 * renders.
 */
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
import com.zentario.jmapandroidsdk.rendering_engine.MapViewOptions;
import android.os.Handler;
import android.os.Looper;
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
import java.util.concurrent.locks.LockSupport;
import android.graphics.Color;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.BaseModel;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.parsers.JMapParser;
import com.zentario.jmapandroidsdk.styles.DefaultStyleManager;
import com.google.gson.internal.Primitives;
import org.greenrobot.eventbus.EventBus;
import java.util.HashSet;
import java.util.Set;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.Region;
import android.graphics.drawable.PictureDrawable;
import com.caverock.androidsvg.SVGParseException;
import com.zentario.jmapandroidsdk.jcore.JMemoryManager;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import com.google.gson.JsonSyntaxException;
import com.zentario.jmapandroidsdk.astar.Point;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Location;
import java.io.InputStream;
import java.io.InputStreamReader;
import com.zentario.jmapandroidsdk.main.PointD;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import java.util.concurrent.CopyOnWriteArrayList;
import android.graphics.Matrix;
import android.graphics.Rect;
import com.caverock.androidsvg.SVG;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.components.MapLabel;
import com.zentario.jmapandroidsdk.components.MapLabelInstance;
import java.io.IOException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;
import com.google.gson.JsonParser;
import java.util.concurrent.Semaphore;


/**
 * Extends Observable so that observers hear of each MovingObject placed by _addComponent; the
 * notification carries the object itself. Most public methods are synchronized on the controller,
 * while parsing and map lookups also run on background threads.
 */
public class JController extends Observable implements Serializable {

    /**
     * Log tag used when mergeArrays catches a ClassCastException; the other log calls use literal
     * "JMap" tags.
     */
    private static final String TAG = JController.class.getSimpleName();

    /**
     * Static, so watchers started for any controller hold the same lock while they poll the render
     * count; a second watcher cannot start polling until the first has lowered the flags.
     */
    private static final Object redrawBufferLock = new Object();

    /**
     * The map drawables created so far.
     */
    private final List<MapDrawable> mapDrawables;

    /**
     * Holds the pending per-map states (layers, icons, labels, units, style config) keyed by map
     * id; the save* helpers write entries and the applyStateFor* helpers consume them in showMap.
     */
    private final StateManager stateManager;

    /**
     * Static and shared by every controller: each parse task started by parseAllMaps sets it, and
     * it is cleared only after all of them have released the semaphore. While it is true,
     * addBufferToRedraw requests nothing.
     */
    private static AtomicBoolean mapsBeingParsed = new AtomicBoolean(false);

    /**
     * This pool is shared by all controllers and sized to the processor count. It runs the map
     * parse tasks.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    /**
     * Runs the redraw watchers, apart from the parse pool, so a waiting watcher cannot hold back
     * map parsing.
     */
    private static ExecutorService redrawExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Guarded by parseLockObject; true only while the async parseMap runs the private parse under
     * that lock, and shouldParseMap waits on the lock while it is set.
     */
    private boolean isCurrentlyParsing = false;

    /**
     * Monitor for isCurrentlyParsing; the async parseMap calls notifyAll on it after each parse so
     * threads waiting in shouldParseMap wake up and look at the cache again.
     */
    private final Object parseLockObject = new Object();

    /**
     * Set by loadJsonStyleConfiguration(int) before the JSON is read, so it stays true even when
     * that JSON is rejected.
     */
    private boolean isStyleConfigured = false;

    /**
     * Raised by setStage; nothing in this class lowers it again.
     */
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

    /**
     * Filled by setupTypefaces with five platform typefaces; styleTextLabels applies a configured
     * label font only when Typeface.create yields one of these instances.
     */
    private ArrayList<Typeface> typefaces;

    public JController(@NonNull final Context context, @NonNull ActiveVenue activeVenue) {
        // Without a Stage, getMapView returns null and logs an error, so the gesture, transform
        // and current-map methods do nothing or return null until setStage is called.
        this(context, activeVenue, null);
    }

    /**
     * Shared body of the addComponent overloads. It positions the component first, then parses the
     * target map asynchronously and adds the component to the named layer once the drawable
     * exists, so the component reaches the map only when the callback runs on a background thread.
     * Null arguments return at once without any error.
     */
    private synchronized void _addComponent(@NonNull final Object component, @NonNull Map map, @NonNull PointF position, @Nullable String mapLayerName) {
        if (component == null || map == null || position == null) {
            return;
        }
        // A null or empty layer name falls back to "Components", one of the layers the private
        // parseMap creates for every map it builds.
        String targetLayerName = mapLayerName;
        if (targetLayerName == null || targetLayerName.isEmpty()) {
            targetLayerName = "Components";
        }
        // JDrawables take the given map coordinates directly as their x and y.
        if (component instanceof JDrawable) {
            ((JDrawable) component).setX(position.x);
            ((JDrawable) component).setY(position.y);
        }
        // A MovingObject also records its map id and position, which animateMovingObject and
        // updateMovingObject compare later to decide when it must move to another floor.
        if (component instanceof MovingObject) {
            //The moving object keeps the layer name as given, without the default.
            ((MovingObject) component).setLayerName(mapLayerName);
            ((MovingObject) component).setMapId(map.getId());
            ((MovingObject) component).setPosition(position);
            // setChanged must come first, otherwise Observable skips the notification.
            setChanged();
            notifyObservers(component);
        } else if (component instanceof View) {
            View view = ((View) component);
            // The first measure with 0 specs (UNSPECIFIED) lets the view report its natural size;
            // the second pins that size EXACTLY before layout.
            view.measure(0, 0);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            // The view is laid out with its bottom centre on the position, like a pin. Example: a
            // 40x60 view at (100, 200) gets left 80, top 140, right 120, bottom 200.
            int left = ((int) position.x) - view.getMeasuredWidth() / 2;
            int top = ((int) position.y) - view.getMeasuredHeight();
            int right = ((int) position.x) + view.getMeasuredWidth() / 2;
            int bottom = ((int) position.y);
            view.layout(left, top, right, bottom);
        }
        // The anonymous callback needs a final copy of the resolved layer name.
        final String finalMapLayerName = targetLayerName;
        // parseMap hands back the cached drawable when the map was parsed before and parses it
        // otherwise. Either way the callback runs on a new thread, and a failed parse is only
        // logged, so the component is then not added anywhere.
        parseMap(map, new OnMapParsedCallback() {
            @Override
            public void onError(String errorMessage) {
                Log.e("JMap Error", errorMessage);
            }

            @Override
            public void onMapParsed(MapDrawable mapDrawable) {
                // A missing layer is created and added, so components can go onto layer names the
                // SVG never defined.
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
        // While parseAllMaps is running nothing is requested, and the parse finishing does not
        // itself request a repaint.
        if (!mapsBeingParsed.get()) {
            // Both static flags make the MapView re-read its drawables and repaint; renderCount
            // restarts at zero so the watcher below counts renders from this request on.
            MapView.toSetMapDrawables = true;
            MapView.toDraw = true;
            MapDrawable.renderCount = 0;
            // The watcher runs on the single redraw thread, so several requests queue behind each
            // other instead of polling in parallel.
            redrawExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (redrawBufferLock) {
                        while (true) {
                            // Once ten renders have been counted since the reset, the flags are
                            // lowered and the view stops redrawing; a later request resets the
                            // count and starts again.
                            if (MapDrawable.renderCount >= 10) {
                                MapView.toSetMapDrawables = false;
                                MapView.toDraw = false;
                                break;
                            }
                            // Looks again after about a frame instead of keeping a core busy.
                            LockSupport.parkNanos(16_000_000L);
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
        // Finds the target node within its floor path and that path within the whole route, so the
        // completion callback can pick the next node. indexOf uses equals, so a node that occurs
        // twice resolves to its first position.
        final int pointIndex = Arrays.asList(currentPath.points).indexOf(destination);
        final int pathIndex = Arrays.asList(optimizedPath).indexOf(currentPath);
        // Each call animates a single segment; the next segment starts only from
        // onAnimationComplete, so the route is walked one node at a time by recursion rather than
        // a loop.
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
                    // Passing the end of a floor path moves to index 0 of the next PathPerFloor.
                    // Example: with 3 points and pointIndex 2, newPointIndex becomes 3, so it
                    // resets to 0 and the path index goes from k to k+1.
                    newPointIndex = 0;
                    newPathIndex = newPathIndex + 1;
                    //Cannot move to a new path unless it exists.
                    if (newPathIndex < optimizedPath.length) {
                        //If the mapId of the new floor differs from the previous point, then it needs to change.
                        if (optimizedPath[newPathIndex].mapId != movingObject.getMapId()) {
                            // A new floor means removing the object from its layer and adding it
                            // again on the new map at its current position and layer name, which
                            // also updates its map id; an unknown map id stops the animation
                            // there.
                            removeMovingObject(movingObject);
                            Map newMap = activeVenue.getMaps().getById(optimizedPath[newPathIndex].mapId);
                            if (newMap == null) {
                                return;
                            } else {
                                addMovingObject(movingObject, newMap, movingObject.getPosition(), movingObject.getLayerName());
                            }
                        }
                    } else {
                        // After the last point of the last floor path the recursion ends.
                        return;
                    }
                }
                // The next call gets the next node together with its own PathPerFloor, so indexOf
                // above finds it in the right array.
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
        // A null drawable or null options do nothing. Each option is applied only when it is
        // non-null, so a partly filled DrawableOptions changes just those properties.
        if (jDrawable == null || drawableOptions == null) {
            return;
        }
        // processOptions runs before any getter is read, so the getters below see the processed
        // values.
        drawableOptions.processOptions();
        if (drawableOptions.isVisible() != null) {
            jDrawable.setVisible(drawableOptions.isVisible());
        }
        // Option and drawable flag are inverted: scaling with the map means no counter-scaling,
        // and rotating with the map means not heads-up.
        if (drawableOptions.shouldScaleWithMap() != null) {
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
        // Looks up the pending label state for this map. Both the saved Typeface and the saved
        // text JStyle change label fonts, and the JStyle is applied after the Typeface.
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
            if (textStyle != null) {
                setAllMapLabelFonts(mapDrawable, textStyle);
            }
        }
        // The entry is deleted even when none was found, so a saved state is replayed once, on the
        // first show of that map after it was saved.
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
        // Looks up the pending icon state for this map and layer. Global options and styles are
        // applied first, then per-icon entries, so a specific icon's saved setting overrides the
        // global one.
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
            // Per-icon entries are keyed by amenity or path type id, and each key acts on every
            // icon with that id on this map.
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
        // Replays saved unit changes in this order: display mode, then the style for units without
        // a destination, then the style for units with one.
        UnitState unitState = unitStatesPerColorSparse.get(mapDrawable.getId());
        if (unitState != null) {
            boolean shouldDisplayModeBeApplied = unitState.shouldApplyDisplayMode();
            JStyle vacantStyle = unitState.getVacantStyle();
            JStyle nonVacantStyle = unitState.getNonVacantStyle();
            if (shouldDisplayModeBeApplied) {
                // Display mode reads currentMap, which showMap sets to this map before calling
                // here.
                applyDisplayModeToUnits(getUnitsFromMap(currentMap), unitState.getDisplayModeFont());
            }
            if (vacantStyle != null) {
                // Type 0 targets units with no linked destination and type 1 units linked to one;
                // see styleUnit.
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
        // Visibility entries are applied before interactivity. toggleMapLayerInteractivity creates
        // a missing layer, while toggleMapLayerVisibility skips it.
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
            // Unlike the unit and label helpers, the entry is removed only when one was found.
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
        // SparseBooleanArray.get returns false for a missing key, so maps never marked keep their
        // styling. A marked map gets the configuration current at show time, not the one present
        // when it was marked.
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
        // loadJsonStyleConfiguration passes the existing configuration as defaultStyleConfig and
        // the incoming one as userStyleConfig, so incoming values win and existing ones fill the
        // gaps. Example: existing labelStyle {fill "#111111", fontFamily "serif"} and incoming
        // labelStyle {fill null} give {fill "#111111", fontFamily "serif"}, because the nested
        // object is merged recursively and the JsonNull fill is replaced.
        for (java.util.Map.Entry<String, JsonElement> entry : defaultStyleConfig.entrySet()) {
            String key = entry.getKey();
            JsonElement value = defaultStyleConfig.get(key);
            //If a value does not exist, add property
            if (!userStyleConfig.has(key)) {
                userStyleConfig.add(key, value);
            } else if (value instanceof JsonObject) {
                //If property is anonymous js object, deep-merge child properties.
                if (userStyleConfig.get(key) instanceof JsonObject) {
                    deepMerge(((JsonObject) value), (JsonObject) userStyleConfig.get(key));
                } else if (userStyleConfig.get(key) instanceof JsonNull) {
                    // A user JsonNull object is replaced whole by the default object; a user
                    // primitive under the same key is left as it is.
                    userStyleConfig.add(key, value);
                }
            } else if (value instanceof JsonArray) {
                //If property is an array, merge both arrays and store the result as a JSON tree.
                Object[] mergedArray = JController.mergeArrays(value, userStyleConfig.get(key), key);
                // serializeNulls keeps null fields of the merged elements as JsonNull, the same
                // way the outer objects were produced.
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson serializer = builder.create();
                // The runtime type of the first element picks the array class to serialise,
                // because mergeArrays returns an Object[] taken from a HashSet; the order of
                // elements after the merge is whatever the set yields.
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
                // A null or JsonNull default is skipped, and so is any key the user has set, so the
                // user's existing value for that key stays.
                if (value == null || value instanceof JsonNull || !(userStyleConfig.get(key) instanceof JsonNull)) {
                    // Only a default primitive whose user value is JsonNull reaches the add below;
                    // a user key that is absent was already handled by the first branch.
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
        // The state is saved for every other map first, then applied to the current drawable.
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
        // For each floor, tries to replace runs of nodes with straight segments that cross no
        // shape on the given layers. A null input returns null; floors with no points or an
        // unknown map id are left as they are. Each PathPerFloor's points array is replaced in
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
            if (currentMap == null) {
                continue;
            }
            ArrayList<JShapeDrawable> intersectedShapes = new ArrayList<>();
            ArrayList<ArrayList<ASNode[]>> correctedPathConnections = new ArrayList<>();
            // The rectangle starts at the first node and grows by union to cover every node; only
            // shapes overlapping it are tested as blockers.
            RectF outlineFigure = new RectF((float) path.points[0].x, (float) path.points[0].y, 0F, 0F);
            for (ASNode point : path.points) {
                outlineFigure.union(((float) point.x), ((float) point.y));
            }
            //Retrieve all shapes that intersect with the outlining figure to get a reference of objects that block the path.
            for (String layerName : renderableLayerNames) {
                // getShapesInLayer may parse the floor's map synchronously when it is not cached
                // yet.
                for (JShapeDrawable shape : getShapesInLayer(layerName, currentMap)) {
                    if (shape.isWithinBounds(outlineFigure)) {
                        intersectedShapes.add(shape);
                    }
                }
            }
            //Check every point pairs to the other points starting from the origin point if its path intersects with any shapes.
            ArrayList<ASNode> pathPoints = new ArrayList<>(Arrays.asList(path.points));
            // Builds, for each node a, the list of nodes from a onward (a itself included) that it
            // can reach in a straight line. Lists are kept in node order, so earlier starting
            // nodes come first in correctedPathConnections, and empty lists are left out.
            for (int a = 0; a < pathPoints.size(); a++) {
                ASNode from = pathPoints.get(a);
                List<ASNode> toList = pathPoints.subList(a, pathPoints.size());
                ArrayList<ASNode[]> conns = new ArrayList<>();
                for (ASNode to : toList) {
                    PointF[] isNewPathIntersectingWithNewUnits = new PointF[]{from.asPointF(), to.asPointF()};
                    boolean intersectsWithObject = false;
                    for (JShapeDrawable shape : intersectedShapes) {
                        // A segment counts as blocked when a shape reports more than one
                        // intersecting segment for it.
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
                if (conns.size() > 0) {
                    correctedPathConnections.add(conns);
                }
            }
            //Create an array to store all the non-redundant points.
            ArrayList<ASNode> betterPath = new ArrayList<>();
            // Walks backwards from the destination, each step taking the earliest node in path
            // order with a clear line to the current node. Example: points A, B, C, D where only C
            // sees D and A sees C give [A, C, D]; if A sees D directly the result is [A, D].
            betterPath.add(destination);
            /*
             * From the set of rearranged path pairs, find an optimal path that will skip the redundant nodes.
             * Stops once it reaches the origin.
             */
            do {
                ASNode[] newPathPoints = getEarliestConnectionToPoint(destination, correctedPathConnections);
                // A self-pair [X, X] is accepted only when X already is the origin; otherwise the
                // step falls back to the node before X in the original order, so each pass moves
                // strictly towards the origin.
                if (newPathPoints != null && (newPathPoints[0] != destination || destination == origin)) {
                    destination = newPathPoints[0];
                } else {
                    // With no other open connection, the previous point of the original path is taken.
                    destination = pathPoints.get(Math.max(0, pathPoints.indexOf(destination) - 1));
                }
                betterPath.add(0, destination);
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
        // The grid is built once from all waypoints, paths, path types, maps and buildings of the
        // venue and reused by every later search.
        if (asGrid != null && asSearch != null) {
            return asSearch;
        }
        asGrid = new ASGrid(activeVenue.getMaps().getAllWaypoints(), activeVenue.getMaps().getAllPaths(), activeVenue.getPathTypes().getAll(), activeVenue.getMaps().getAll(), activeVenue.getBuildings().getAll());
        asSearch = new ASSearch(asGrid);
        return asSearch;
    }

    @Nullable
    private ASNode[] getEarliestConnectionToPoint(ASNode destination, ArrayList<ArrayList<ASNode[]>> correctedPathConnections) {
        // Returns the first connection ending at the given node, scanning start nodes in path
        // order, which gives the earliest node with a clear line to it; null when no connection
        // ends there.
        for (int a = 0; a < correctedPathConnections.size(); a++) {
            ArrayList<ASNode[]> connections = correctedPathConnections.get(a);
            for (int b = 0; b < connections.size(); b++) {
                ASNode[] path = connections.get(b);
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
        // Linear search of the cache by map id; null when that map has not been parsed yet.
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
            // An empty candidate array, a null term or a blank term returns an empty array rather
            // than null.
            return new Object[0];
        }
        //The given term should not have extra spaces.
        term = term.trim();
        // Scores each candidate by reflection over its own declared fields, not inherited ones:
        // String fields, String arrays and String elements of collections are each scored with
        // scoreString, using the field name as the category and searchablesFields as tags. With no
        // fields given the tag list is empty, so tag bonuses add nothing; only candidates with a
        // positive total are kept.
        ArrayList<ScoredObject> scoredObjects = new ArrayList<>();
        //Create an array of fields if it was not specified.
        String[] searchFields = searchablesFields != null ? searchablesFields : new String[0];
        for (Object entityObject : candidates) {
            Field[] fields = entityObject.getClass().getDeclaredFields();
            float totalScore = 0F;
            for (Field field : fields) {
                try {
                    // Accessibility is forced so private fields can be read, then restored to its
                    // earlier value after reading.
                    boolean previousAccessible = field.isAccessible();
                    field.setAccessible(true);
                    String fieldName = field.getName();
                    Object fieldValue = field.get(entityObject);
                    //Traverse through a Collection field.
                    if (fieldValue instanceof Collection<?>) {
                        Collection<?> listField = (Collection<?>) fieldValue;
                        for (Object listObject : listField) {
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
                    // A field that still cannot be read is logged and skipped; the other fields of
                    // the object are still scored.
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
                return o2.score.compareTo(o1.score);
            }
        });
        /*
         * From the ranked list, take the top N elements. The default amount of results is 3.
         */
        //Ensures the limit is under the size.
        int size = scoredObjects.size();
        // Without a limit, 3 results are returned, and the count is capped at the number of scored
        // objects. Example: 5 scored objects with limit 10 give 5; limit 0 gives an empty array.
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
        /**
         * Both methods are called on the background thread that parseMap starts, not on the
         * caller's thread.
         */
        void onError(String errorMessage);

        void onMapParsed(MapDrawable mapDrawable);
    }

    /**
     * An object matched by the search, together with its score.
     */
    private static class ScoredObject {
        /**
         * Boxed as Float so the comparator can use Float.compareTo.
         */
        public Float score;
        public Object object;

        public ScoredObject(float score, Object object) {
            this.score = score;
            this.object = object;
        }
    }

    
    // region Logic
    
    /**
     * @param name     - object name to compute score with.
     * @param category - object category to compute score with.
     * @param query    - query string to compute score with.
     * @param tags     - object tags to compute score with.
     * @return float score representation.
     */
    private static float scoreString(String name, String category, String query, String[] tags) {
        // Scores the whole query once and then each space-separated word again, so a one-word
        // query counts twice. Example: name "Coffee Shop" with query "coffee shop" scores 4 for
        // the phrase, about 3.55 for "coffee" and about 1.73 for "shop", about 9.27 in all. A null
        // name scores 0.
        float score = 0.0f;
        
        if( name != null ) {
            score += JController.getScoreForString(name, category, query, tags);
            
            //Split query into words and score it based on other hits
            String[] splitKeywords = query.split(" ");
            
            for( String keyword : splitKeywords ) {
                score += JController.getScoreForString(name, category, keyword, tags);
            }
        }
        return score;
    }
    
    private static float getScoreForString(@NonNull String name, @NonNull String category, @NonNull String query, @NonNull String[] tags) {
        // Case-insensitive substring match. Example with no tags: name "Coffee Shop" (11 chars)
        // and query "shop" hit at 7, giving 1 + (1 - 7/11) + 4/11, about 1.73; query "coffee" hits
        // at 0, giving 2 + 1 + 6/11, about 3.55.
        float score = 0.0f;
        
        final String lowerCaseName = name.toLowerCase();
        final String lowerCaseQuery = query.toLowerCase();
        
        int hitPosition = lowerCaseName.indexOf(lowerCaseQuery);
        
        if( hitPosition >= 0 ) {
            score += (hitPosition == 0 ? 2.0f : 1.0f); // If the name starts with the query, this receives a higher score
            score += 1.0f - ((float) hitPosition / (float) lowerCaseName.length());
            score += (float) lowerCaseQuery.length() / (float) lowerCaseName.length();
            
            // Inside the tag loop a prefix match earns 1 for each tag, not once, and a category
            // (the field name) equal to a tag earns 1 more.
            for( String tag : tags ) {
                if( category.equalsIgnoreCase(tag) ) {
                    score += 1.0f;
                }
                if( hitPosition == 0 ) {
                    score += 1.0f;
                }
            }
        }
        
        return score;
    }
    
    /**
     * Parses both JSON arrays with a lenient Gson into the element class named by type and joins
     * them in a HashSet, so duplicates collapse as far as the element classes' equals allows and
     * order is not kept. An unknown type returns an empty array.
     */
    private static Object[] mergeArrays(Object firstJson, Object secondJson, String type) {
        Set<Object> set = new HashSet<>();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson parser = builder.create();
        try {
            switch( type ) {
                case "amenityStyle":
                    // String.valueOf of a JsonElement gives its JSON text, which is parsed back
                    // into objects.
                    JStyleConfig.AmenityStyle[] firstAmenities = (JStyleConfig.AmenityStyle[]) Primitives.wrap(JStyleConfig.AmenityStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.AmenityStyle[].class));
                    JStyleConfig.AmenityStyle[] secondAmenities = (JStyleConfig.AmenityStyle[]) Primitives.wrap(JStyleConfig.AmenityStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.AmenityStyle[].class));
                    set.addAll(Arrays.asList(firstAmenities));
                    set.addAll(Arrays.asList(secondAmenities));
                    break;
                case "mapStyle":
                    JStyleConfig.MapStyle[] firstMapStyle = (JStyleConfig.MapStyle[]) Primitives.wrap(JStyleConfig.MapStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.MapStyle[].class));
                    JStyleConfig.MapStyle[] secondMapStyle = (JStyleConfig.MapStyle[]) Primitives.wrap(JStyleConfig.MapStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.MapStyle[].class));
                    set.addAll(Arrays.asList(firstMapStyle));
                    set.addAll(Arrays.asList(secondMapStyle));
                    break;
                case "pathTypeStyle":
                    JStyleConfig.PathTypeStyle[] firstPathTypeStyle = (JStyleConfig.PathTypeStyle[]) Primitives.wrap(JStyleConfig.PathTypeStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.PathTypeStyle[].class));
                    JStyleConfig.PathTypeStyle[] secondPathTypeStyle = (JStyleConfig.PathTypeStyle[]) Primitives.wrap(JStyleConfig.PathTypeStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.PathTypeStyle[].class));
                    set.addAll(Arrays.asList(firstPathTypeStyle));
                    set.addAll(Arrays.asList(secondPathTypeStyle));
                    break;
                case "pathStyle":
                    JStyleConfig.PathStyle[] firstPathStyle = (JStyleConfig.PathStyle[]) Primitives.wrap(JStyleConfig.PathStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.PathStyle[].class));
                    JStyleConfig.PathStyle[] secondPathStyle = (JStyleConfig.PathStyle[]) Primitives.wrap(JStyleConfig.PathStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.PathStyle[].class));
                    set.addAll(Arrays.asList(firstPathStyle));
                    set.addAll(Arrays.asList(secondPathStyle));
                    break;
            }
        }
        catch( ClassCastException e ) {
            // A failed cast is logged, and whatever was added to the set before it is still
            // returned.
            android.util.Log.e(TAG, e.getMessage());
        }
        return set.toArray();
    }
    
    /**
     * Turns a floor path's nodes into PointFs and adds one JWayfindDrawable to the "Wayfind-Layer"
     * of each cached drawable whose id equals the path's map id; floors not in the cache are not
     * drawn.
     */
    private void parsePointsAndDraw(PathPerFloor path, JStyle jStyle) {
        int i = 0;
        PointF[] pointFs = new PointF[path.points.length];
        for( ASNode aStar : path.points ) {
            PointF pointF = new PointF((float) aStar.x, (float) aStar.y);
            pointFs[i++] = pointF;
        }
        
        // A caller's style wins; only without one is a style built from styleConfig.pathStyle, and
        // with neither the drawable receives a null style.
        if( styleConfig != null && styleConfig.pathStyle != null && jStyle == null ) {
            jStyle = new JStyle();
            String stroke = styleConfig.pathStyle.stroke;
            if( stroke != null ) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and the colour then falls back to black.
                try {
                    jStyle.setStrokeColor(Color.parseColor(stroke));
                }
                catch( IllegalArgumentException e ) {
                    // The configuration is rewritten to black so the same bad value is not parsed
                    // again for the next path.
                    Log.e("JMap Error", stroke + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                    styleConfig.pathStyle.stroke = "#000000";
                    jStyle.setStrokeColor(Color.parseColor(styleConfig.pathStyle.stroke));
                }
            }
            float strokeWidth = styleConfig.pathStyle.strokeWidth;
            // A stroke width of 0 counts as unset and leaves the JStyle's own width.
            if( strokeWidth != 0 ) {
                jStyle.setStrokeWidth(strokeWidth);
            }
        }
        
        for( MapDrawable mapDrawable : mapDrawables ) {
            if( mapDrawable.getId() == path.mapId ) {
                mapDrawable.getMapLayer("Wayfind-Layer").addComponent(new JWayfindDrawable(pointFs, jStyle));
            }
        }
    }
    
    /**
     * Adds only the drawables held directly by this group; its own sub-groups are not visited
     * here.
     */
    private void populateMapLayer(@NonNull JMapParser.Group parentGroup, @NonNull MapLayer mapLayer) {
        List<JShapeDrawable> shapes = parentGroup.drawables;
        
        for( JShapeDrawable drawable : shapes ) {
            mapLayer.addComponent(drawable);
        }
    }
    
    /**
     * Rebuilds the cached bitmap of the "Units" layer from the combined bounds of its shapes;
     * without a MapView or a Units layer nothing happens.
     */
    private void refreshUnitBitmap(MapDrawable mapDrawable) {
        if( getMapView() == null || mapDrawable == null ) {
            return;
        }
        
        MapLayer mapLayer = mapDrawable.getMapLayer("Units");
        
        if( mapLayer != null ) {
            // getBoundsFromShapes returns null when no shape has non-empty bounds, and that null
            // is passed on to renderUnitBitmap.
            RectF sceneBounds = getBoundsFromShapes(mapLayer.getShapeDrawables());
            mapDrawable.renderUnitBitmap(sceneBounds);
        }
    }
    
    /**
     * Rebuilds the icon's style from the defaults DefaultStyleManager holds for this icon id, for
     * its Background, Middleground and Foreground parts. Any other layer name leaves the icon
     * unchanged.
     */
    private void resetIconDrawableStyle(JIconDrawable iconDrawable, String layerName) {
        if( layerName.equalsIgnoreCase("Amenities") ) {
            
            JStyle backgroundDefault = DefaultStyleManager.getInstance().getAmenityDefaultStyle(String.valueOf(iconDrawable.getId()), "Background");
            JStyle middlegroundDefault = DefaultStyleManager.getInstance().getAmenityDefaultStyle(String.valueOf(iconDrawable.getId()), "Middleground");
            JStyle foregroundDefault = DefaultStyleManager.getInstance().getAmenityDefaultStyle(String.valueOf(iconDrawable.getId()), "Foreground");
            
            JIconStyle newIconStyle = new JIconStyle();
            newIconStyle.setStyle("Background", backgroundDefault);
            newIconStyle.setStyle("Middleground", middlegroundDefault);
            newIconStyle.setStyle("Foreground", foregroundDefault);
            
            iconDrawable.setIconStyle(newIconStyle);
            
        }
        else if( layerName.equalsIgnoreCase("Path-Types") ) {
            
            JStyle backgroundDefault = DefaultStyleManager.getInstance().getPathTypeDefaultStyle(String.valueOf(iconDrawable.getId()), "Background");
            JStyle middlegroundDefault = DefaultStyleManager.getInstance().getPathTypeDefaultStyle(String.valueOf(iconDrawable.getId()), "Middleground");
            JStyle foregroundDefault = DefaultStyleManager.getInstance().getPathTypeDefaultStyle(String.valueOf(iconDrawable.getId()), "Foreground");
            
            JIconStyle newIconStyle = new JIconStyle();
            newIconStyle.setStyle("Background", backgroundDefault);
            newIconStyle.setStyle("Middleground", middlegroundDefault);
            newIconStyle.setStyle("Foreground", foregroundDefault);
            
            iconDrawable.setIconStyle(newIconStyle);
        }
    }
    
    /**
     * With a null waypoint, resets every icon with this id on every cached map. With a waypoint,
     * resets only the first icon at that waypoint and returns at once.
     */
    private void resetIconStyle(String layerName, int id, Waypoint waypoint) {
        for( MapDrawable drawable : mapDrawables ) {
            MapLayer mapLayer = drawable.getMapLayer(layerName);
            
            if( mapLayer != null ) {
                //Set all amenities to default style
                for( JIconDrawable iconDrawable : mapLayer.getIconDrawables() ) {
                    if( iconDrawable.getId() == id ) {
                        if( waypoint == null ) {
                            resetIconDrawableStyle(iconDrawable, layerName);
                        }
                        else if( waypoint.getId() == iconDrawable.getWaypointId() ) {
                            resetIconDrawableStyle(iconDrawable, layerName);
                            return;
                        }
                        
                    }
                }
                
                addBufferToRedraw();
            }
        }
    }
    
    /**
     * Clears the per-icon style entries saved for other maps so showMap does not replay them;
     * global styles and visibility entries stay.
     */
    private void resetIconStyleState(String layerName) {
        SparseArray<IconState> iconStates;
        if( layerName.equalsIgnoreCase("Amenities") ) {
            iconStates = stateManager.getAmenityStates();
        }
        else if( layerName.equalsIgnoreCase("Path-Types") ) {
            iconStates = stateManager.getPathTypeStates();
        }
        else {
            return;
        }
        
        for( int i = 0; i < iconStates.size(); i++ ) {
            int key = iconStates.keyAt(i);
            if( iconStates.get(key) != null ) {
                iconStates.get(key).getIconStyleStates().clear();
            }
        }
    }
    
    /**
     * Resets every icon on the named layer across all cached drawables, provided the layer is one
     * of the two icon layers.
     */
    private void resetIconStyles(String layerName) {
        for( MapDrawable drawable : mapDrawables ) {
            MapLayer mapLayer = drawable.getMapLayer(layerName);
            if( mapLayer != null ) {
                if( mapLayer.getLayerName().equalsIgnoreCase("Amenities") || mapLayer.getLayerName()
                        .equalsIgnoreCase("Path-Types") ) {
                    //Set all amenities to default style
                    for( JIconDrawable iconDrawable : mapLayer.getIconDrawables() ) {
                        resetIconDrawableStyle(iconDrawable, layerName);
                    }
                }
            }
        }
        addBufferToRedraw();
    }
    
    /**
     * Drops the saved vacant and non-vacant styles for other maps unless they were saved with
     * their override flag; display-mode entries are kept.
     */
    private void resetUnitStyleState() {
        SparseArray<UnitState> unitStates = stateManager.getUnitStates();
        
        for( int i = 0; i < unitStates.size(); i++ ) {
            UnitState unitState = unitStates.get(unitStates.keyAt(i));
            
            if( !unitState.shouldOverrideInitNonVacantStyle() ) {
                unitState.setNonVacantStyle(null);
            }
            if( !unitState.shouldOverrideInitVacantStyle() ) {
                unitState.setVacantStyle(null);
            }
        }
    }
    
    /**
     * Marks every map except the current one (all of them when none is current) so showMap
     * restyles it with styleConfig when it is next shown.
     */
    private void saveConfigStyleState(SparseBooleanArray booleanArray) {
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    booleanArray.put(map.getId(), true);
                }
            }
        }
    }
    
    private void saveIconState(SparseArray<IconState> iconStateSparseArray, DrawableOptions drawableOptions) {
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    // get with a default returns a fresh IconState for a new map id and put stores
                    // it, so the state is created on first use and updated later.
                    IconState state = iconStateSparseArray.get(map.getId(), new IconState());
                    state.setGlobalDrawableOptionsState(drawableOptions);
                    iconStateSparseArray.put(map.getId(), state);
                }
            }
        }
    }
    
    private void saveLayerState(SparseArray<LayerState> layerStateSparseArray, String layerName, boolean shown, int stateType) {
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    LayerState state = layerStateSparseArray.get(map.getId(), new LayerState());
                    // stateType picks the map written, LayerState.TYPE_VISIBILITY or
                    // TYPE_INTERACTIVE; any other value stores nothing.
                    if( stateType == LayerState.TYPE_VISIBILITY ) {
                        state.getVisibilityStates().put(layerName, shown);
                        layerStateSparseArray.put(map.getId(), state);
                    }
                    else if( stateType == LayerState.TYPE_INTERACTIVE ) {
                        state.getInteractivityStates().put(layerName, shown);
                        layerStateSparseArray.put(map.getId(), state);
                    }
                }
            }
        }
    }
    
    private void saveMapLabelState(SparseArray<MapLabelState> mapLabelStateSparseArray, Typeface typeface) {
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    // Existing state is read from the state manager's label array and written to
                    // the given one; the callers pass that same array.
                    MapLabelState state = stateManager.getMapLabelStates().get(map.getId(), new MapLabelState());
                    state.setFontState(typeface);
                    mapLabelStateSparseArray.put(map.getId(), state);
                }
            }
        }
    }
    
    // stateType: 0 = vacant style, 1 = non-vacant style, 2 = display mode font
    private void saveUnitState(SparseArray<UnitState> unitStateSparseArray, JStyle unitStyle, boolean shown, int stateType) {
        // shown means the override flag for styles 0 and 1 and the apply flag for display mode 2;
        // unitStyle is the unit style or the display-mode font.
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    UnitState state = stateManager.getUnitStates().get(map.getId(), new UnitState());
                    if( stateType == 1 ) {
                        state.setNonVacantStyle(unitStyle);
                        state.setOverrideInitNonVacantStyle(shown);
                    }
                    else if( stateType == 0 ) {
                        state.setVacantStyle(unitStyle);
                        state.setOverrideInitVacantStyle(shown);
                    }
                    else if( stateType == 2 ) {
                        state.setApplyDisplayMode(shown);
                        state.setDisplayModeFont(unitStyle);
                    }
                    unitStateSparseArray.put(map.getId(), state);
                }
            }
        }
    }
    
    /**
     * Sets only the typeface on each label's existing style, unlike the JStyle overload, which
     * replaces the style.
     */
    private void setAllMapLabelFonts(MapDrawable mapDrawable, Typeface typeface) {
        if( mapDrawable == null ) {
            return;
        }
        
        MapLayer mapLayer = mapDrawable.getMapLayer("Text-Map-Labels");
        if( mapLayer != null ) {
            for( JTextDrawable textDrawable : mapLayer.getTextDrawables() ) {
                textDrawable.getStyle().setTypeface(typeface);
            }
        }
    }
    
    private void setupTypefaces() {
        // Built as an anonymous ArrayList subclass; it is rebuilt each time styleMapDrawable meets
        // a label style.
        typefaces = new ArrayList<Typeface>() {{
            this.add(Typeface.MONOSPACE);
            this.add(Typeface.DEFAULT);
            this.add(Typeface.DEFAULT_BOLD);
            this.add(Typeface.SANS_SERIF);
            this.add(Typeface.SERIF);
        }};
    }
    
    private boolean shouldParseMap(@NonNull int mapId) {
        // If a parse is in progress, waits for the next notifyAll on the lock and then reports
        // whether the map id is missing from the cache. An interrupt is printed and the check goes
        // on.
        synchronized( parseLockObject ) {
            if( isCurrentlyParsing ) {
                try {
                    //Put current thread in wait state until notify() or notifyAll() is called.
                    parseLockObject.wait();
                }
                catch( InterruptedException e ) {
                    e.printStackTrace();
                }
            }
        }
        
        for( MapDrawable mapDrawable : mapDrawables ) {
            if( mapDrawable.getId() == mapId ) {
                return false;
            }
        }
        
        return true;
    }
    
    private void showOrHideAmenity(final DrawableOptions drawableOptions, final Amenity amenity, final Waypoint waypoint) {
        // Without a waypoint the change covers all icons of this amenity: saved for its locations
        // on other maps and applied to the current drawable. With a waypoint only the icon at that
        // waypoint on the waypoint's own map changes, and nothing is saved.
        if( waypoint == null ) {
            saveIconState(stateManager.getAmenityStates(), drawableOptions, amenity.getId(), amenity.getLocations());
            toggleSpecificIconVisibility(currentMapDrawable, "Amenities", amenity.getId(), drawableOptions);
        }
        else {
            int mapToParse = waypoint.getMapId();
            
            // The callback runs on a background thread once the map is parsed or found in the
            // cache.
            parseMap(activeVenue.getMaps().getById(mapToParse), new OnMapParsedCallback() {
                @Override
                public void onMapParsed(MapDrawable mapDrawable) {
                    toggleSpecificIconVisibility(mapDrawable, "Amenities", amenity.getId(), waypoint, drawableOptions);
                }
                
                @Override
                public void onError(String message) {
                    Log.e("JMap Error", message);
                }
            });
        }
    }
    
    private void showOrHideLayer(String layerName, boolean isVisible) {
        saveLayerState(stateManager.getLayerStates(), layerName, isVisible, LayerState.TYPE_VISIBILITY);
        toggleMapLayerVisibility(currentMapDrawable, layerName, isVisible);
    }
    
    /**
     * Same split as showOrHideAmenity, for path type icons on the "Path-Types" layer.
     */
    private void showOrHidePathType(final DrawableOptions drawableOptions, final PathType pathType, final Waypoint waypoint) {
        if( waypoint == null ) {
            saveIconState(stateManager.getPathTypeStates(), drawableOptions, pathType.getId(), pathType.getLocations());
            toggleSpecificIconVisibility(currentMapDrawable, "Path-Types", pathType.getId(), drawableOptions);
        }
        else {
            int mapToParse = waypoint.getMapId();
            
            parseMap(activeVenue.getMaps().getById(mapToParse), new OnMapParsedCallback() {
                @Override
                public void onMapParsed(MapDrawable mapDrawable) {
                    toggleSpecificIconVisibility(mapDrawable, "Path-Types", pathType.getId(), waypoint, drawableOptions);
                }
                
                @Override
                public void onError(String message) {
                    Log.e("JMap Error", message);
                }
            });
        }
    }
    
    /**
     * Every icon on the layer receives the same JIconStyle instance.
     */
    private void styleAllIcons(MapDrawable mapDrawable, String layerName, JIconStyle newIconStyle) {
        if( mapDrawable == null || layerName == null || newIconStyle == null ) {
            return;
        }
        
        MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
        if( mapLayer != null ) {
            for( JIconDrawable iconDrawable : mapLayer.getIconDrawables() ) {
                iconDrawable.setIconStyle(newIconStyle);
            }
            
            addBufferToRedraw();
        }
    }


    // ================================================================================================================
    // ATTRIBUTE STYLING ==============================================================================================

    private void styleMapDrawable(JStyleConfig styleConfig, MapDrawable mapDrawable) {
        // Applies a style configuration to one drawable in four passes: shapes of named map
        // layers, amenity icons, path type icons and text labels. The styles set are also stored
        // in DefaultStyleManager, so later reset calls return to the configured look rather than
        // the parsed SVG one. This flag turns true when a styled shape has class name "Units",
        // whose cached bitmap must then be rebuilt.
        boolean stylingUnitsForCanvas = false;

        //Style Map
        if (styleConfig != null && styleConfig.mapStyle != null) {
            for (JStyleConfig.MapStyle mapStyleEntry : styleConfig.mapStyle) {
                // Entries without a layer name are skipped, and so is a layer name the drawable
                // does not have.
                if (mapStyleEntry.layerName != null && !mapStyleEntry.layerName.isEmpty()) {
                    MapLayer mapLayer = mapDrawable.getMapLayer(mapStyleEntry.layerName);
                    if (mapLayer != null) {

                        for (JShapeDrawable shapeDrawable : mapLayer.getShapeDrawables()) {
                            if (shapeDrawable.getClassName() != null && shapeDrawable.getClassName().equalsIgnoreCase("Units")) {
                                stylingUnitsForCanvas = true;
                            }

                            if (mapStyleEntry.fill != null) {
                                if (mapStyleEntry.fill.equalsIgnoreCase("none")) {
                                    // "none" means no fill and maps to a fully transparent colour.
                                    shapeDrawable.getStyle().setColor(Color.TRANSPARENT);
                                } else {
                                    try {
                                        shapeDrawable.getStyle().setColor(Color.parseColor(mapStyleEntry.fill));
                                    } catch (IllegalArgumentException e) {
                                        Log.e("JMap Error", mapStyleEntry.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                        // The entry is rewritten to black so the same bad value
                                        // does not fail again for the next shape.
                                        mapStyleEntry.fill = "#000000";
                                        shapeDrawable.getStyle().setColor(Color.parseColor(mapStyleEntry.fill));
                                    }
                                }

                                // Opacity is read only when a fill is set. Example: 0.5 gives
                                // alpha (int) 127.5 = 127.
                                if (mapStyleEntry.opacity != null) {
                                    shapeDrawable.getStyle().setAlpha((int) (mapStyleEntry.opacity * 255)); // Note: opacity does go from 0 < 1
                                }
                            }

                            // Stroke settings need both a stroke colour and a width; either one
                            // alone leaves the stroke unchanged.
                            if (mapStyleEntry.stroke != null && mapStyleEntry.strokeWidth != null) {
                                if (mapStyleEntry.stroke.equalsIgnoreCase("none")) {
                                    shapeDrawable.getStyle().setStrokeColor(Color.TRANSPARENT);
                                } else {
                                    try {
                                        shapeDrawable.getStyle().setStrokeColor(Color.parseColor(mapStyleEntry.stroke));
                                    } catch (IllegalArgumentException e) {
                                        Log.e("JMap Error", mapStyleEntry.stroke + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                        mapStyleEntry.stroke = "#000000";
                                        shapeDrawable.getStyle().setStrokeColor(Color.parseColor(mapStyleEntry.stroke));
                                    }
                                }

                                if (mapStyleEntry.strokeLineJoin != null) {
                                    if ("miter".equals(mapStyleEntry.strokeLineJoin)) {
                                        shapeDrawable.getStyle().setStrokeJoin(Paint.Join.MITER);
                                    } else if ("round".equals(mapStyleEntry.strokeLineJoin)) {
                                        shapeDrawable.getStyle().setStrokeJoin(Paint.Join.ROUND);
                                    } else if ("bevel".equals(mapStyleEntry.strokeLineJoin)) {
                                        shapeDrawable.getStyle().setStrokeJoin(Paint.Join.BEVEL);
                                    }
                                }

                                if (mapStyleEntry.strokeMiterLimit != null) {
                                    // The miter limit is truncated to an int, so 4.9 becomes 4.
                                    shapeDrawable.getStyle().setStrokeMiter(mapStyleEntry.strokeMiterLimit.intValue());
                                }

                                if (mapStyleEntry.strokeOpacity != null) {
                                    Paint strokePaint = shapeDrawable.getStyle().getStrokePaint();
                                    // Multiplies the current stroke alpha instead of setting it:
                                    // 255 with 0.5 gives 127, and applying the same configuration
                                    // again gives 63.
                                    strokePaint.setAlpha((int) (strokePaint.getAlpha() * mapStyleEntry.strokeOpacity)); // Note: opacity does go from 0 < 1
                                }

                                shapeDrawable.getStyle().setStrokeWidth(mapStyleEntry.strokeWidth);

                                if (shapeDrawable.getStyle() != null) {
                                    // A copy of the final style, with stroke colour and width set
                                    // again, is stored as the shape's default, which
                                    // resetShapeStyles and resetAllShapeStyles later restore.
                                    JStyle duringState = new JStyle();
                                    duringState.set(shapeDrawable.getStyle());
                                    duringState.setStrokeColor(shapeDrawable.getStyle().getStrokeColor());
                                    duringState.setStrokeWidth(shapeDrawable.getStyle().getStrokeWidth());
                                    DefaultStyleManager.getInstance().setShapeDrawableDefaultStyle(shapeDrawable.getId(), duringState);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Style Amenities
        if (styleConfig != null && styleConfig.amenityStyle != null) {
            for (JStyleConfig.AmenityStyle amenityStyleEntry : styleConfig.amenityStyle) {
                if (amenityStyleEntry.layerName != null && !amenityStyleEntry.layerName.isEmpty()) {
                    // Entries always target the "Amenities" layer; the entry's layerName names the
                    // icon part, such as Background, that the colour goes to.
                    MapLayer mapLayer = mapDrawable.getMapLayer("Amenities");
                    if (mapLayer != null) {
                        // One JIconStyle per entry is shared by all amenity icons on the layer.
                        JIconStyle iconStyle = new JIconStyle();

                        for (JIconDrawable iconDrawable : mapLayer.getIconDrawables()) {
                            if (amenityStyleEntry.fill != null) {
                                JStyle mapStyle = new JStyle();
                                try {
                                    mapStyle.setColor(Color.parseColor(amenityStyleEntry.fill));
                                } catch (IllegalArgumentException e) {
                                    Log.e("JMap Error", amenityStyleEntry.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                    amenityStyleEntry.fill = "#000000";
                                    mapStyle.setColor(Color.parseColor(amenityStyleEntry.fill));
                                }
                                iconStyle.setStyle(amenityStyleEntry.layerName, mapStyle);
                                iconDrawable.setIconStyle(iconStyle);

                                JStyle duringState = new JStyle();
                                duringState.set(mapStyle);
                                duringState.setStrokeColor(mapStyle.getStrokeColor());
                                // The default is stored per icon id and part, which
                                // resetIconDrawableStyle reads back.
                                DefaultStyleManager.getInstance().setAmenityDefaultStyle(String.valueOf(iconDrawable.getId()), amenityStyleEntry.layerName, duringState);
                            }
                        }
                    }
                }
            }
        }

        // style path types
        if (styleConfig != null && styleConfig.pathTypeStyle != null) {
            for (JStyleConfig.PathTypeStyle pathTypeStyleEntry : styleConfig.pathTypeStyle) {
                if (pathTypeStyleEntry.layerName != null && !pathTypeStyleEntry.layerName.isEmpty()) {
                    MapLayer mapLayer = mapDrawable.getMapLayer("Path-Types");
                    if (mapLayer != null) {
                        for (JIconDrawable iconDrawable : mapLayer.getIconDrawables()) {
                            // Unlike amenities, each path type icon gets its own JIconStyle.
                            JIconStyle iconStyle = new JIconStyle();

                            if (pathTypeStyleEntry.fill != null) {
                                JStyle mapStyle = new JStyle();
                                try {
                                    mapStyle.setColor(Color.parseColor(pathTypeStyleEntry.fill));
                                } catch (IllegalArgumentException e) {
                                    Log.e("JMap Error", pathTypeStyleEntry.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                    pathTypeStyleEntry.fill = "#000000";
                                    mapStyle.setColor(Color.parseColor(pathTypeStyleEntry.fill));
                                }
                                iconStyle.setStyle(pathTypeStyleEntry.layerName, mapStyle);
                                iconDrawable.setIconStyle(iconStyle);

                                JStyle duringState = new JStyle();
                                duringState.set(mapStyle);
                                duringState.setStrokeColor(mapStyle.getStrokeColor());
                                DefaultStyleManager.getInstance().setPathTypeDefaultStyle(String.valueOf(iconDrawable.getId()), pathTypeStyleEntry.layerName, duringState);
                            }
                        }
                    }
                }
            }
        }

        // style labels
        if (styleConfig != null && styleConfig.labelStyle != null) {
            // The typefaces are set up first so styleTextLabels can check the configured family
            // against them.
            setupTypefaces();
            MapLayer mapLayer = mapDrawable.getMapLayer("Text-Map-Labels");
            styleTextLabels(mapLayer);
        }

        // Rebuilt once at the end, after all passes, rather than once per shape.
        if (stylingUnitsForCanvas) {
            refreshUnitBitmap(mapDrawable);
        }
    }

    private void toggleMapLayerVisibility(MapDrawable mapDrawable, String layerName, boolean visible) {
        if (mapDrawable != null && layerName != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
            if (mapLayer != null) {
                mapLayer.setVisible(visible);
                addBufferToRedraw();
            }
        }
    }


    /**
     * The layer is only made visible here, never hidden; hiding works per icon through
     * applyOptions, and the layer must be visible for any icon to show. Parsed icon layers start
     * hidden.
     */
    private void toggleAllIconsVisibility(MapDrawable mapDrawable, String layerName, DrawableOptions options) {
        if (mapDrawable != null && layerName != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
            if (mapLayer != null) {
                if (options.isVisible() != null && options.isVisible()) {
                    mapLayer.setVisible(options.isVisible());
                }
                for (JIconDrawable iconDrawable : mapLayer.getIconDrawables()) {
                    applyOptions(iconDrawable, options);
                }
            }
        }
    }

    private void toggleSpecificIconVisibility(MapDrawable mapDrawable, String layerName, int id, DrawableOptions options) {
        toggleSpecificIconVisibility(mapDrawable, layerName, id, null, options);
    }

    /**
     * Unlike icon layers, the label layer's visibility follows the option both ways, and the
     * options are then applied to bitmap and text labels alike.
     */
    private void toggleAllMapLabelsVisibility(MapDrawable mapDrawable, String layerName, DrawableOptions options) {
        if (mapDrawable != null && layerName != null && options != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
            if (mapLayer != null) {
                if (options.isVisible() != null) {
                    mapLayer.setVisible(options.isVisible());
                }
                for (JBitmapDrawable bitmapDrawable : mapLayer.getBitmapDrawables()) {
                    applyOptions(bitmapDrawable, options);
                }
                for (JTextDrawable textDrawable : mapLayer.getTextDrawables()) {
                    applyOptions(textDrawable, options);
                }
            }
        }
    }

    private void styleSpecificIcon(@NonNull MapDrawable mapDrawable, @NonNull String layerName, @NonNull JIconStyle iconStyle, int id) {
        styleSpecificIcon(mapDrawable, layerName, iconStyle, id, null);
    }

    private void toggleMapLayerInteractivity(MapDrawable mapDrawable, String layerName, boolean shouldEnable) {
        if (mapDrawable != null && layerName != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);

            // A missing layer is created so the interactivity setting is kept for components added
            // to it later.
            if (mapLayer == null) {
                mapLayer = new MapLayer(layerName);
                mapDrawable.addMapLayer(mapLayer);
            }

            mapLayer.setInteractive(shouldEnable);
            addBufferToRedraw();
        }
    }

    /**
     * Each text label gets a fresh style: the configured fill, the configured font only when
     * Typeface.create returns one of the five typefaces from setupTypefaces, and a fixed size of
     * 20, centre alignment and anti-aliasing.
     */
    private void styleTextLabels(MapLayer mapLayer) {
        if (mapLayer != null) {
            for (JTextDrawable textDrawable : mapLayer.getTextDrawables()) {
                JStyle style = new JStyle();
                if (styleConfig.labelStyle.fill != null) {
                    try {
                        style.setColor(Color.parseColor(styleConfig.labelStyle.fill));
                    } catch (IllegalArgumentException e) {
                        Log.e("JMap Error", styleConfig.labelStyle.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                        styleConfig.labelStyle.fill = "#000000";
                        style.setColor(Color.parseColor(styleConfig.labelStyle.fill));
                    }
                }
                if (styleConfig.labelStyle.fontFamily != null) {
                    Typeface typeface = Typeface.create(styleConfig.labelStyle.fontFamily, Typeface.NORMAL);
                    if (typefaces.contains(typeface)) {
                        style.setTypeFace(typeface);
                    }
                }
                style.setTextSize(20);
                style.setTextAlign(Paint.Align.CENTER);
                style.setAntiAlias(true);
                textDrawable.setStyle(style);
                JStyle backUpStyle = new JStyle();
                backUpStyle.set(style);
                backUpStyle.setStrokeColor(style.getStrokeColor());

                // Stored as the label's default, keyed by its id and layer name.
                DefaultStyleManager.getInstance().setDefaultStyle(String.valueOf(textDrawable.getId()), mapLayer.getLayerName(), backUpStyle);
            }
        }
    }

    /**
     * Styles unit shapes on the "Units" layer by whether any id in their "data-unit" metadata is a
     * known destination: type 1 styles linked units, type 0 the rest. With updateSelected the new
     * style also becomes each styled shape's default.
     */
    private void styleUnit(MapDrawable mapDrawable, JStyle newStyle, boolean updateSelected, int type) {
        if (mapDrawable != null && newStyle != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer("Units");

            if (mapLayer != null) {
                JShapeDrawable[] shapeDrawables = mapLayer.getShapeDrawables();
                for (JShapeDrawable shapeDrawable : shapeDrawables) {
                    Object[] amenityID = shapeDrawable.getMetaData("data-unit");
                    boolean shouldStyle = false;
                    boolean isAmenity = false;
                    if (amenityID != null) {
                        for (Object oId : amenityID) {
                            // The metadata values are cast to Integer; null entries are skipped.
                            if (oId != null && activeVenue.getDestinations().getById((Integer) oId) != null) {
                                isAmenity = true;
                            }
                        }
                    }
                    // Type 1 styles units linked to a destination, type 0 all other units.
                    if ((type == 1 && isAmenity) || (type == 0 && !isAmenity)) {
                        // All styled shapes share the given JStyle instance.
                        shapeDrawable.setStyle(newStyle);
                        shouldStyle = true;
                    }
                    if (shouldStyle && updateSelected) {
                        DefaultStyleManager.getInstance().setShapeDrawableDefaultStyle(shapeDrawable.getId(), newStyle);
                    }
                }
                // The unit bitmap is rebuilt once, after all shapes are styled.
                refreshUnitBitmap(mapDrawable);
                addBufferToRedraw();
            }
        }
    }

    public void applyDisplayModeToAllUnits() {
        // Passes a null style, which applyDisplayModeToAllUnits also saves for other maps as the
        // display-mode font.
        applyDisplayModeToAllUnits(null);
    }

    public synchronized void applyDisplayModeToUnits(@NonNull JShapeDrawable[] units) {
        applyDisplayModeToUnits(units, null);
    }

    /**
     * Adds new text to a given unit.
     *
     * @param text     - this is the text you want to add to a given unit.
     * @param unit     - this is the unit that you want to insert text into.
     */
    public synchronized void addTextToUnit(@NonNull String text, @NonNull JShapeDrawable unit) {
        addTextToUnit(text, unit, null);
    }

    public synchronized void clearWayfindingPath() {
        // Empties the "Wayfind-Layer" of each cached map; the private parseMap adds that layer to
        // each drawable it builds.
        for (MapDrawable mapDrawable : mapDrawables) {
            mapDrawable.getMapLayer("Wayfind-Layer").clearAll();
            addBufferToRedraw();
        }
    }

    public synchronized void drawWayfindingPath(@NonNull PathPerFloor[] paths) {
        drawWayfindingPath(paths, null);
    }

    // Adds a custom shape to the map on the given layer.
    public synchronized void drawShapeOnMap(@NonNull Path path, @NonNull Map map, @NonNull JStyle style, @Nullable int id, @Nullable String className, @Nullable String layerName) {
        // The shape's region is the path clipped to its bounds, truncated to ints, so hit testing
        // follows the outline. The shape goes in at (0, 0) because the path already holds map
        // coordinates; the layer defaults to "custom_layer" and the class name to "n/a".
        JShapeDrawable shape = new JShapeDrawable(path);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        shape.setId(id);
        shape.setClassName((className == null) ? "n/a" : className);
        shape.getPathRegion().setPath(path, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));
        RectF bounds = new RectF(shape.getPathRegion().getBounds());
        shape.setBounds(bounds);
        shape.setClipped(false);
        shape.setStyle(style);

        addComponent(shape, map, new PointF(0, 0), (layerName == null) ? "custom_layer" : layerName);
    }

    /**
     * When you have an image that you want to add to a given unit. You must pass an SVG.
     * <p>
     * Note: The unit ID must be specifically included in the LBox (column named: waypoint-lbox) and Waypoint (column named: waypoint-unit). Please make sure that is included in all your waypoints & lboxes.
     *
     * @param image - an SVG file.
     * @param unit  - the unit that you want to insert the image into.
     */
    public synchronized void addImageToUnit(@NonNull String image, @NonNull JShapeDrawable unit) {
        if (image == null || unit == null) return;
        if (getMapView() == null) return;

        // Image labels are centred on an "LBox" shape tied to the unit: the unit's "waypoint-unit"
        // ids are matched against each LBox shape's "waypoint-lbox" ids.
        MapLayer mapLayer = currentMapDrawable.getMapLayer("LBox");
        if (mapLayer == null) return;

        MapLayer userMapLayer = currentMapDrawable.getMapLayer("Image-Unit-Labels");
        if (userMapLayer == null) {
            userMapLayer = new MapLayer("Image-Unit-Labels");
            currentMapDrawable.addMapLayer(userMapLayer);
        }

        Integer[] unitIDs = (Integer[]) unit.getMetaData("waypoint-unit");
        for (JShapeDrawable shape : mapLayer.getShapeDrawables()) {
            Integer[] lboxIDs = (Integer[]) shape.getMetaData("waypoint-lbox");

            if (unitIDs != null && lboxIDs != null) {
                for (int unitID : unitIDs) {
                    for (int lboxID : lboxIDs) {
                        if (unitID == lboxID) {
                            try {
                                // The label's anchor is the centre of the matching LBox shape.
                                float x = shape.getX() + shape.getWidth() / 2.0F;
                                float y = shape.getY() + shape.getHeight() / 2.0F;

                                // Remove the old.
                                JBitmapDrawable[] drawables = userMapLayer.getBitmapDrawables();
                                // An earlier bitmap at exactly the same anchor is removed, so
                                // calling again for the same unit replaces its image.
                                for (JDrawable drawable : drawables) {
                                    if (drawable.getX() == x && drawable.getY() == y) {
                                        userMapLayer.removeComponent(drawable);
                                        break;
                                    }
                                }

                                Picture vectorPic = SVG.getFromInputStream(new ByteArrayInputStream(image.getBytes())).renderToPicture();
                                PictureDrawable vectorDrawable = new PictureDrawable(vectorPic);

                                // Create an empty bitmap - you already know the size of the required bitmap.
                                Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor(),
                                        vectorDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor(),
                                        Bitmap.Config.ARGB_8888);

                                // The bitmap is the SVG's intrinsic size divided by the memory
                                // manager's quality factor, and the picture is drawn to fill it.
                                // Example: a 300x150 SVG with factor 2 gives a 150x75 bitmap.
                                Canvas canvas = new Canvas(bitmap);
                                float bitmapWidth = vectorDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor();
                                float bitmapHeight = vectorDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor();
                                RectF bitmapBounds = new RectF(0, 0, bitmapWidth, bitmapHeight);

                                canvas.drawPicture(vectorDrawable.getPicture(), bitmapBounds);
                                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, outStream);
                                JDrawable jDrawable = new JBitmapDrawable(bitmap);
                                // The unit id and LBox shape are stored as metadata;
                                // hideUnitContents and showUnitContents match the "waypoint-unit"
                                // entry to find this label again.
                                jDrawable.setMetaData("waypoint-unit", new Integer[]{unitID});
                                jDrawable.setMetaData("lbox-shape", new JShapeDrawable[]{shape});

                                jDrawable.setX(x);
                                jDrawable.setY(y);

                                userMapLayer.addComponent(jDrawable);
                                // Only the first matching LBox gets the image; an SVG that fails
                                // to parse is logged and the search moves on to the next match.
                                return;
                            } catch (SVGParseException e) {
                                Log.e("JMap Error", String.valueOf(e));
                            }
                        }
                    }
                }
            }
        }
    }

    public synchronized void addMovingObject(@NonNull MovingObject movingObject, @NonNull Map map, @NonNull PointF coordinates, @NonNull String wayfindingLayer) {
        // All four arguments must be non-null here, and the layer name is stored on the object as
        // given.
        if (movingObject != null && map != null && coordinates != null && wayfindingLayer != null) {
            addComponent(movingObject, map, coordinates, wayfindingLayer);
        }
    }

    public synchronized void addComponent(@NonNull View component, @NonNull Map map, @NonNull Waypoint waypoint) {
        addComponent(component, map, waypoint, "Components");
    }

    @Deprecated
    public void convertCoordinate(PointF point, String currentLevelId, String destinationLevelId) {
        // Converts the point through Utilities using the venue's data.
        Utilities.convertCoordinate(point, currentLevelId, destinationLevelId, activeVenue);
    }

    public synchronized void enableLayerInteractivity(@NonNull String layerName) {
        if (layerName != null && !layerName.isEmpty()) {
            enableOrDisableLayerInteractivity(layerName, true);
        }
    }

    public synchronized void disableLayerInteractivity(@NonNull String layerName) {
        if (layerName != null && !layerName.isEmpty()) {
            enableOrDisableLayerInteractivity(layerName, false);
        }
    }

    public synchronized void disablePanGestures() {
        if (getMapView() == null) return;
        stage.getMapView().setPanEnabled(false);
    }

    public synchronized void disableScaleGestures() {
        if (getMapView() == null) return;
        stage.getMapView().setScaleEnabled(false);
    }

    public synchronized void disableRotationGestures() {
        if (getMapView() == null) return;
        stage.getMapView().setRotateEnabled(false);
    }

    public void clearMapDrawables() {
        // Empties the cache, so each map is parsed again on its next use; currentMapDrawable still
        // points at its old drawable.
        mapDrawables.clear();
    }

    public void addMapDrawable(MapDrawable mapDrawable) {
        // The private parseMap calls this last, once the drawable is complete, so threads scanning
        // the cache see only finished drawables.
        this.mapDrawables.add(mapDrawable);
    }


    public interface OnAllMapsParsedCallback {
        /**
         * Runs on the thread started by parseAllMaps(callback), not on the caller's thread.
         */
        void onAllMapsParsed(MapDrawable[] drawables);

        void onError(String error);
    }
    /**
     * Enables all pan gestures for the current map.
     */
    public synchronized void enablePanGestures() {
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

        // A map not yet cached is parsed synchronously on the calling thread before its layers are
        // read, which is what the warning refers to.
        if (shouldParseMap(map.getId())) {
            Log.w("JMap Warning", "If UI is freezing, parseMap() of map id "
                    + map.getId() + " before calling getAllHiddenLayerNamesInMap()."
            );
            parseMap(map);
        }

        //loop through all map drawables and get the map that matches
        //call map.getlayers, and make sure the layer is hidden

        List<String> hiddenLayers = new ArrayList<>();

        // Only the first cached drawable with this map id is read; if parsing failed the result is
        // empty.
        for (MapDrawable mapDrawable : mapDrawables) {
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

        android.graphics.RectF combinedBounds = new android.graphics.RectF();

        for (JShapeDrawable drawable : drawables) {
            // RectF.union copies the other rectangle when this one is empty and ignores empty
            // arguments, so starting from an empty rectangle works. Example: (0, 0, 10, 10) and
            // (5, 5, 20, 8) give (0, 0, 20, 10).
            combinedBounds.union(drawable.getBounds());
        }

        // When no shape has non-empty bounds the result is null rather than an empty rectangle.
        return !combinedBounds.isEmpty() ? combinedBounds : null;
    }

    /**
     * Gets the bound of the journey paths.
     *
     * @param map map to query from.
     * @return RectF bound of the journey paths.
     */
    public android.graphics.RectF getBoundsOfPathFromMap(@NonNull Map map) {
        if (map == null) {
            return null;
        }

        android.graphics.RectF combinedBounds = null;

        // Only cached drawables are used, so a map never parsed gives null.
        MapDrawable mapDrawable = getMapDrawableById(map.getId());

        if (mapDrawable != null) {
            MapLayer wayfindLayer = mapDrawable.getMapLayer("Wayfind-Layer");

            if (wayfindLayer != null) {
                JWayfindDrawable[] wayfindDrawables = wayfindLayer.getWayfindDrawables();

                // With the layer present but no path drawn, the result is an empty RectF rather
                // than null; zoomToPathOnMap checks for both.
                combinedBounds = new android.graphics.RectF();

                for (JDrawable drawable : wayfindDrawables) {
                    // The first drawable's bounds are copied in, and later ones are unioned onto
                    // them.
                    if (combinedBounds.isEmpty()) {
                        combinedBounds = new android.graphics.RectF(drawable.getBounds());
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
        // This and the three getters below return null whenever no MapView is attached, even if a
        // map was shown before.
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

    public List<MapDrawable> getMapDrawables() {
        return mapDrawables;
    }

    public synchronized MapView getMapView() {
        // Logs an error on every call made without a stage or view.
        if (stage == null || stage.getMapView() == null) {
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
        // The point's z holds the map id and is truncated to int; x and y are then searched on
        // that map.
        if (point == null) {
            return null;
        }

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
            parseMap(activeVenue.getMaps().getById(waypoint.getMapId()));
        }

        //loop through all map drawables and get the map that matches
        //use getMapLayer() on the units, loop through all shape drawables and query metadata

        for (MapDrawable mapDrawable : mapDrawables) {
            // Only the first cached drawable for the waypoint's map is searched, in its "Units"
            // layer, for a shape whose "waypoint-unit" metadata contains the waypoint id.
            if (mapDrawable.getId() == waypoint.getMapId()) {
                MapLayer layer = mapDrawable.getMapLayer("Units");

                if (layer == null) {
                    return null;
                }

                JShapeDrawable[] shapeDrawables = layer.getShapeDrawables();

                for (JShapeDrawable shapeDrawable : shapeDrawables) {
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

        for (Location location : destination.getLocations()) {
            // Each map the destination has a location on is parsed synchronously if it is not
            // cached.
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

        // Every cached drawable is scanned, not only the destination's maps, and a shape is added
        // once for each matching id in its "data-unit" metadata.
        for (MapDrawable mapDrawable : mapDrawables) {
            MapLayer layer = mapDrawable.getMapLayer("Units");

            if(layer == null){
                continue;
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
                    // Returns the layer's array from getShapeDrawables as it is, without
                    // filtering.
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
        // Separate DrawableOptions instances are used for the saved state and for the live change.
        saveIconState(stateManager.getAmenityStates(), new DrawableOptions(false));
        toggleAllIconsVisibility(currentMapDrawable, "Amenities", new DrawableOptions(false));
    }

    /**
     * Hides the 'Image Map Labels' layer on the current active map.
     */
    public synchronized void hideAllImageMapLabels() {
        // Mode 1 stores image-label options and mode 0 text-label options.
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

        // Acts on every cached map at once and saves no state, so maps parsed later are not
        // affected.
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

        // Hides each occurrence of the object across all layers of all cached maps.
        for (MapDrawable mapDrawable : mapDrawables) {
            for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                for (MovingObject object : layer.getMovingObjects()) {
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

        MapLayer imageLabelLayer = currentMapDrawable.getMapLayer("Image-Unit-Labels");

        if (imageLabelLayer != null) {
            //loop through the all the imagedrawables in the imagelabel layer, and compare
            //their 'waypoint' metadata with this combined shape's.
            Integer[] combinedWaypointIds = (Integer[]) combinedShape.getMetaData("waypoint-unit");

            // A unit without waypoint ids ends the method here, before the text labels are looked
            // at.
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
                    // Comparing an int with an Integer unboxes it, so ids are compared by value.
                    for (Integer bitmapWaypointId : bitmapWaypointIds) {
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
                            if (waypointIdFromUnit == waypointIdFromTextDrawable) {
                                textDrawable.setVisible(false);
                                // Only the first matching text label is hidden.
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
        // Replaces any existing configuration outright, unlike the JStyleConfig overload, which
        // merges into it.
        InputStream inputStream = getContext().getResources().openRawResource(jsonResourceId);
        InputStreamReader streamReader = new InputStreamReader(inputStream);

        isStyleConfigured = true;

        try {
            Gson gson = new Gson();

            // Gson returns null for an empty stream, which is reported the same way as bad syntax.
            styleConfig = gson.fromJson(streamReader, JStyleConfig.class);

            if(styleConfig == null){
                Log.e("JMap Error", "Invalid JSON syntax or format, please fix" +
                        " and try again.");
                return;
            }

            // Other maps are marked before the current one is styled, so they receive the same
            // configuration when shown.
            saveConfigStyleState(stateManager.getConfigStyleStates());

            if (currentMapDrawable != null) {
                styleMapDrawable(styleConfig, currentMapDrawable);
                addBufferToRedraw();
            }
        } catch (JsonSyntaxException ex) {
            Log.e("JMap Error", "Invalid JSON syntax or format, please fix" +
                    " and try again.");
        } finally {
            try {
                // The reader is closed in every case, including the early return for a null
                // configuration.
                streamReader.close();
            } catch (IOException e) {
                Log.e("JMap Error", e.toString());
            }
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

        // The private parseAllMaps is synchronized, so this thread holds the controller's monitor
        // until every map is parsed, and other synchronized calls wait meanwhile.
        new Thread(new Runnable() {
            @Override
            public void run() {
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
        // Each call starts its own thread; the synchronized method only covers starting it, and
        // the parse itself runs under parseLockObject.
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

                // The first check keeps cached maps out of the parse block; the second check under
                // the lock is explained below.
                if(shouldParseMap(map.getId())){
                    synchronized (parseLockObject) {
                        // Checked again under the lock, so a map parsed meanwhile by another
                        // caller is not parsed twice.
                        if (shouldParseMap(map.getId())) {
                            isCurrentlyParsing = true;

                            // Calls the private overload, which builds the drawable and appends it
                            // to mapDrawables; a parser exception there leaves the cache
                            // unchanged.
                            parseMap(map);

                            isCurrentlyParsing = false;

                            // Wakes threads waiting in shouldParseMap so they check the cache
                            // again.
                            parseLockObject.notifyAll();
                        }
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

                // Reached when the map is still not cached, for example after a parse failure.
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
            // Each drawable is searched only in the layer named on the object; the first hit is
            // removed and the search ends.
            MapLayer layer = mapDrawable.getMapLayer(movingObject.getLayerName());

            if (layer != null) {
                for (MovingObject movingObj : layer.getMovingObjects()) {
                    if (movingObj == movingObject) {
                        layer.removeComponent(movingObject);
                        // Clears a static flag on MapDrawable, shared by all drawables.
                        MapDrawable.isMovingObjectPresent = false;
                        addBufferToRedraw();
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
        // The saved state is cleared before the drawables, so maps shown later do not replay
        // per-icon styles.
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
        // Each layer's shapes that have a recorded default get it back, and each map's unit bitmap
        // is rebuilt.
        resetUnitStyleState();

        for (MapDrawable mapDrawable : mapDrawables) {
            for (MapLayer layer : mapDrawable.getAllMapLayers()) {
                for (JShapeDrawable shapeDrawable : layer.getShapeDrawables()) {
                    JStyle style = DefaultStyleManager.getInstance().getShapeDrawableDefaultJStyle(shapeDrawable.getId());
                    if (style != null) {
                        shapeDrawable.setStyle(style);
                        // The stroke width is set again on the shape's style after setStyle.
                        shapeDrawable.getStyle().setStrokeWidth(style.getStrokeWidth());
                    }
                }
            }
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
        addBufferToRedraw();
    }

    public interface OnMapShownCallback {
        /**
         * onBeforeMapShown and onMapShown run on the main thread; see showMap.
         */
        void onBeforeMapShown(@Nullable MapDrawable mapDrawable);
        void onError(@NonNull String message);
        void onMapShown();
    }

    public synchronized void resetAllUnitStyles() {
        resetUnitStyleState();

        for (MapDrawable mapDrawable : mapDrawables) {
            List<MapLayer> mapLayers = mapDrawable.getAllMapLayers();
            for (MapLayer m : mapLayers) {
                String layerName = "Units";
                // Only the first layer named "Units" (any case) in each drawable is reset.
                if (m.getLayerName().equalsIgnoreCase(layerName))   {
                    JShapeDrawable[] shapeDrawables = m.getShapeDrawables();
                    // resetShapeStyles rebuilds the current drawable's unit bitmap; the next line
                    // rebuilds this drawable's as well.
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
        if (getMapView() == null) return;

        stage.getMapView().resetMapTransform();
    }

    public synchronized void resetPathTypeStyle(@NonNull PathType pathType) {
        resetPathTypeStyle(pathType, null);
    }

    public synchronized void resetShapeStyles(@NonNull JShapeDrawable[] shapeDrawables) {
        if (shapeDrawables == null) return;

        boolean shouldUpdateUnitBitmap = false;

        // Shapes with no recorded default keep their current style.
        for (JShapeDrawable s : shapeDrawables) {
            if (s.getClassName() != null && s.getClassName().equalsIgnoreCase("Units")) {
                shouldUpdateUnitBitmap = true;
            }

            JStyle previousStyle = DefaultStyleManager.getInstance().getShapeDrawableDefaultJStyle(s.getId());

            if (previousStyle != null) {
                s.setStyle(previousStyle);
            }
        }

        if (shouldUpdateUnitBitmap) {
            // The bitmap rebuilt is the current drawable's, whichever map the shapes came from.
            refreshUnitBitmap(currentMapDrawable);
        }

        addBufferToRedraw();
    }

    public synchronized void scaleMapByPercent(float percentage, int durationMillis) {
        if (getMapView() == null) return;
        // A zero percentage returns before anything changes.
        if(percentage == 0) return;

        MapView mapView = stage.getMapView();
        float currentScale = mapView.getCurrentScale();
        // Growth uses the full percentage and shrinking half of it. Example: scale 2 with 0.5
        // gives 2 + 1 = 3; with -0.5 it gives 2 - 0.5 = 1.5.
        float newScale = currentScale + ((mapView.getCurrentScale() * percentage) / (percentage > 0 ? 1 : 2));

        // Durations under 300 ms are raised to 300.
        int correctedDurationMillis = durationMillis < 300 ? 300 : durationMillis;

        // The Transform carries the new scale and the current rotation, with null for the
        // position.
        Transform transform = new Transform(newScale, null, mapView.getCurrentRotation());

        setMapTransform(transform, correctedDurationMillis, new MapView.OnAnimationCallback() {
            @Override
            public void onAnimationComplete() {
                // The flags raised here are lowered only by a later addBufferToRedraw watcher.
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
        this.hasStageChanged = true;
        this.stage = stage;
    }

    public synchronized void showAllAmenities() {
        // The fresh DrawableOptions is set visible by showAllAmenities before use.
        showAllAmenities(new DrawableOptions());
    }

    public synchronized void showAllImageMapLabels() {
        showAllImageMapLabels(new DrawableOptions());
    }

    public synchronized void showAllMovingObjectsOnLayer(@NonNull String layerName) {
        if (layerName == null) {
            return;
        }


        // Like hideAllMovingObjectsOnLayer, this acts on every cached map and saves no state.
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

        // Only the first occurrence found is shown, whereas hideMovingObject hides every
        // occurrence.
        for (MapDrawable mapDrawable: mapDrawables) {

            for (MapLayer mapLayer: mapDrawable.getAllMapLayers()) {

                for (MovingObject object : mapLayer.getMovingObjects()) {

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

    public synchronized void showUnitContents(@NonNull JShapeDrawable unit) {
        if (unit == null) return;
        if (getMapView() == null) return;

        MapLayer imageLabelLayer = currentMapDrawable.getMapLayer("Image-Unit-Labels");

        if (imageLabelLayer != null) {

            Integer[] unitIds = (Integer[])unit.getMetaData("waypoint-unit");

            if (unitIds == null) return;

            // Only the first matching image label is shown
            imageLabels:
            for (JBitmapDrawable iconDrawable : imageLabelLayer.getBitmapDrawables()) {
                Integer[] iconDrawableUnitIds = (Integer[])iconDrawable.getMetaData("waypoint-unit");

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

    public synchronized void styleAllAmenities(@NonNull JIconStyle style) {
        if (style == null) return;
        // Backup icon states before replacement
        saveIconState(stateManager.getAmenityStates(), style);
        // The style is saved for other maps before it is applied here.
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

        for (JShapeDrawable s : shapeDrawables) {
            // Every shape receives the same JStyle instance.
            s.setStyle(jStyle);

            if (s.getClassName() != null && s.getClassName().equalsIgnoreCase("Units")) {
                shouldUpdateUnitBitmap = true;
            }
        }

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

        // An object on a map other than the current one jumps straight to the position with no
        // animation, and is moved to the destination map when that differs.
        if (movingObject.getMapId() != currentMap.getId()) {
            movingObject.moveTo(position);
            if (destinationMap.getId() != movingObject.getMapId()) {
                removeMovingObject(movingObject);
                addMovingObject(movingObject, destinationMap, movingObject.getPosition(), movingObject.getLayerName());
            }
            return;
        }

        // On the current map the object must sit in the layer named on it, otherwise nothing
        // happens.
        MapLayer layer = currentMapDrawable.getMapLayer(movingObject.getLayerName());

        if (layer == null) return;

        if (shouldAnimate) {

            for (MovingObject m : layer.getMovingObjects()) {

                if (m == movingObject) {

                    // With snapping, the route runs between the waypoints nearest the current and
                    // target positions, and the final point becomes the target waypoint's
                    // coordinates.
                    if (movingObject.shouldSnapToGrid() || movingObject.shouldSnapToWaypoint()) {

                        // z carries the map id, which getNearestWaypointToPoint reads back.
                        Point start  = new Point(movingObject.getPosition().x, movingObject.getPosition().y, movingObject.getMapId());
                        Point finish = new Point(position.x, position.y, destinationMap.getId());

                        Waypoint startWaypoint = getNearestWaypointToPoint(start);
                        Waypoint finishWaypoint = getNearestWaypointToPoint(finish);

                        if (startWaypoint != null && finishWaypoint != null) {

                            // Snap destination point to nearest waypoint
                            PointF waypointPosition = new PointF(finishWaypoint.getCoordinates()[0].floatValue(), finishWaypoint.getCoordinates()[1].floatValue());

                            movingObject.setFinalDestinationPoint(waypointPosition);
                            movingObject.setFinalDestinationMapId(destinationMap.id);

                            // Searched with accessibility 100; an empty route leaves the object
                            // where it is.
                            PathPerFloor[] paths = wayfindBetweenWaypoints(startWaypoint, finishWaypoint);

                            if (paths == null) return;

                            if (paths.length > 0) {
                                PathPerFloor path = paths[0];

                                // snapToGrid starts from the route's first node, moving the object
                                // onto the grid first; snapToWaypoint starts from the second node
                                // when there is one.
                                if (movingObject.shouldSnapToGrid()) {

                                    // Start from the first point on the path
                                    animateMovingObject(movingObject, path.points[0], path, paths);

                                } else {

                                    // Start from the next point on the path
                                    animateMovingObject(movingObject, path.points[path.points.length > 1 ? 1 : 0], path, paths);

                                }
                            }
                        }
                    }
                    else {

                        // Without snapping, the object animates straight to the position and
                        // changes map only when the animation completes.
                        movingObject.setFinalDestinationPoint(position);
                        movingObject.setFinalDestinationMapId(destinationMap.id);
                        movingObject.animateTo(position,  new MovingObject.MovingObjectCallback() {
                            @Override
                            public void onAnimationComplete(PointF pointF) {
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

            // Without animation, the object is moved onto the other map's layer at the position,
            // or simply moved when the map stays the same.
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

        // The user location is one shared instance; rotation and radius are set before the move so
        // they take effect with it.
        UserLocation userLocation = UserLocation.getInstance();
        userLocation.setRotation(rotationInDegree);
        userLocation.setConfidenceRadius(confidenceRadiusInPx);

        updateMovingObject(userLocation, destinationMap, position, true);
    }

    public synchronized PathPerFloor[] wayfindBetweenWaypoints(@NonNull Waypoint from, @NonNull Waypoint to) {
        // 100 is the accessibility value passed to the search, and no layers are given, so the
        // path is not generalised.
        return wayfindBetweenWaypoints(from, to, 100, null);
    }

    public synchronized PathPerFloor[] wayfindToClosestWaypoint(@NonNull Waypoint from,
                                                                @NonNull Waypoint[] toWaypoints,
                                                                int costMultiplier,
                                                                String[] allowedPathTypeIds) {
        if (from == null || toWaypoints == null) return new PathPerFloor[0];

        PathPerFloor[] shortestPath = new PathPerFloor[0];
        float shortestDistance = Float.MAX_VALUE;

        // One A* search runs per candidate and the route with the lowest summed cost is kept, ties
        // keeping the earlier candidate. costMultiplier is passed on as the accessibility
        // argument.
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
        // The flags are raised before the bounds check, so they stay raised even when there is no
        // path to zoom to.
        MapView.toDraw = true;

        // The bounds come from the cached drawable before the map is shown, so the path must
        // already be drawn on that map.
        RectF pathBounds = getBoundsOfPathFromMap(map);

        if (pathBounds == null || pathBounds.isEmpty()) {
            return;
        }

        // Half the padding goes on each side. Example: padding 40 around (100, 100, 300, 200)
        // gives (80, 80, 320, 220).
        float halfPadding = padding / 2f;

        final RectF boundsAndPadding = new RectF(pathBounds.left - halfPadding, pathBounds.top - halfPadding, pathBounds.right + halfPadding, pathBounds.bottom + halfPadding);

        showMap(map, new JController.OnMapShownCallback() {
            @Override
            public void onBeforeMapShown(@Nullable MapDrawable mapDrawable) {
                // Fitting runs in onBeforeMapShown on the main thread, before the drawable is
                // handed to the view.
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

        // A CopyOnWriteArrayList lets parse threads append while other threads iterate, without
        // ConcurrentModificationException.
        mapDrawables = new CopyOnWriteArrayList<>();
        stateManager = new StateManager();
    }

    private void styleSpecificIcon(MapDrawable mapDrawable, String targetLayer, JIconStyle style, int iconId, Waypoint waypoint) {
        // With a waypoint, only the first icon with the id at that waypoint is styled and the
        // method returns at once; without one, every icon with the id is styled.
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

        // A visible option makes the layer visible; an invisible one leaves the layer as it is and
        // hides only the icon.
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

        // Saved for other maps as a display-mode entry with the style as its font.
        saveUnitState(stateManager.getUnitStates(), style, true, 2);

        // With no current map, getUnitsFromMap gets null and returns an empty array, so only the
        // saved state changes.
        applyDisplayModeToUnits(getUnitsFromMap(currentMap), style);
    }

    public void convertCoordinate(final PointD coordinate, final String sourceSystem, final String destinationSystem) {

        Utilities.convertCoordinate(coordinate, sourceSystem, destinationSystem, activeVenue);
    }

    public synchronized JShapeDrawable[] getShapesInLayer(@NonNull String layer, Map map) {
        if (layer == null || layer.isEmpty()) return new JShapeDrawable[0];

        if (map != null) {

            if (shouldParseMap(map.getId())) {
                Log.w("JMap Warning", "If UI is freezing, parseMap() of map id " + map.getId() + " before calling getShapesInLayer().");
                parseMap(map);
            }
        }
        else {
            // With no map given, all maps are parsed synchronously first, and the layer's shapes
            // from every cached map are returned in cache order.
            Log.w("JMap Warning", "If UI is freezing, parseAllMaps() before calling getShapesInLayer().");
            parseAllMaps();
        }

        ArrayList<JShapeDrawable> result = new ArrayList<>();

        for (MapDrawable m : mapDrawables) {
            MapLayer mapLayer = m.getMapLayer(layer);
            if (mapLayer == null) continue;

            if (map == null) {

                result.addAll(Arrays.asList(mapLayer.getShapeDrawables()));
            }
            else if (m.getId() == map.getId()) {

                result.addAll(Arrays.asList(mapLayer.getShapeDrawables()));

                // Only the first cached drawable with the map id contributes.
                break;
            }
        }

        return result.toArray(new JShapeDrawable[result.size()]);
    }


    /**
     * Parse the svg file of a map
     *
     * @param map is the map to parse
     */
    private void parseMap(@NonNull final Map map) {
        // Builds a MapDrawable for one map in this order: SVG groups become layers, path type and
        // amenity icons are placed at their waypoints, text and image labels are created, fixed
        // layers are added, and the drawable is cached. Analytics events mark the start, the
        // success and XML or IO failures; the other three exception types are only printed.
        final Data data = new Data();
        data.addEventData("mapId", String.valueOf(map.getId()));
        EventBus.getDefault().post(new AnalyticsEvent("JMAP_ENGINE_PARSING_START", data));

        MapLayer imageLabelLayer;
        MapLayer textLabelLayer;
        MapLayer amenityLayer;
        MapLayer pathTypeLayer = null;

        float mapWidth;
        float mapHeight;

        boolean landscape;

        try {
            final JMapParser jMapParser = new JMapParser();

            // Clear sdk memory to restart the content clean
            jMapParser.parsedMap.groups.clear();
            jMapParser.parsedMap.styles.clear();

            jMapParser.parseMap(map.getSvg());

            mapWidth = map.getWidth();
            mapHeight = map.getHeight();
            landscape = activeVenue.isActive();

            final MapDrawable mapDrawable = new MapDrawable(mapWidth, mapHeight, landscape);
            // The drawable's id is the map id, which every cache lookup in this class compares.
            mapDrawable.setId(map.getId());

            // Populate the map layers
            for (final JMapParser.Group topGroup : jMapParser.parsedMap.groups) {
                // Each top-level SVG group becomes one layer named by the group id, and the
                // drawables of its direct sub-groups are merged into it; groups nested deeper are
                // not added.
                final MapLayer mapLayer = new MapLayer(topGroup.id);

                populateMapLayer(topGroup, mapLayer);

                for (final JMapParser.Group nestedGroup : topGroup.groups) {
                    populateMapLayer(nestedGroup, mapLayer);
                }

                mapDrawable.addMapLayer(mapLayer);
            }

            // Clear all content as we don't need anymore
            jMapParser.parsedMap.groups.clear();
            // The map groups are cleared so the icon groups parsed next are the only ones searched
            // by id.
            jMapParser.parsedMap.styles.clear();

            // Parse and configure path types
            for (final PathType pathType : this.activeVenue.getPathTypes().getAll()) {
                // Each path type's icon SVG is parsed into a group whose id is then matched
                // against the path type id below.
                if (pathType.getSvg() != null) {
                    jMapParser.parseIcon(pathType.getSvg(), pathType.getId());
                }
            }

            // Temp matrix to transform svg paths to the correct position on the canvas
            final Matrix matrix = new Matrix();

            for (final PathType pathType : this.activeVenue.getPathTypes().getAll()) {
                for (final Location location : pathType.getLocations()) {
                    if (location.getMapId() != map.getId()) {
                        continue;
                    }

                    // The layer is created only when some location of some path type lies on this
                    // map.
                    if (pathTypeLayer == null) {
                        pathTypeLayer = new MapLayer("Path-Types");
                    }

                    for (int wayPointId : location.getWaypointIds()) {
                        // Create new drawable
                        final JIconDrawable jIconDrawable = new JIconDrawable();
                        // Icons start hidden and stay so until a show call applies visible options
                        // to them.
                        jIconDrawable.setVisible(false);
                        jIconDrawable.setId(pathType.getId());
                        jIconDrawable.setClassName(pathType.getName());
                        jIconDrawable.setWaypointId(wayPointId);

                        // Based on the wayPointId, set the drawables x and y position
                        // based on the size of the svg and position of the waypoint
                        final Waypoint waypoint = map.getWaypoints().getById(wayPointId);

                        // Only update X and Y if Waypoint exist
                        if (waypoint != null) {
                            // Find the group matching the path type svg
                            for (final JMapParser.Group group : jMapParser.parsedMap.groups) {
                                // Only a waypoint found on this map gets an icon; otherwise the
                                // icon is never added to the layer.
                                if (group.id != null && group.id.equalsIgnoreCase(String.valueOf(pathType.getId()))) {
                                    for (final JShapeDrawable shapeDrawable : group.drawables) {
                                        final Path oldPath = shapeDrawable.getPath();
                                        // Each shape's path is copied because the copy is
                                        // translated below, and the same icon group serves every
                                        // waypoint.
                                        final Path pathCopy = new Path(oldPath);
                                        final JShapeDrawable shapeDrawableDup = new JShapeDrawable(pathCopy);

                                        shapeDrawableDup.setStyle(shapeDrawable.getStyle());
                                        shapeDrawableDup.setX(shapeDrawable.getX());
                                        shapeDrawableDup.setY(shapeDrawable.getY());
                                        shapeDrawableDup.setWidth(shapeDrawable.getWidth());
                                        shapeDrawableDup.setHeight(shapeDrawable.getHeight());
                                        shapeDrawableDup.setBounds(shapeDrawable.getBounds());
                                        shapeDrawableDup.setPathRegion(shapeDrawable.getPathRegion());
                                        shapeDrawableDup.setClosePath(shapeDrawable.getClosePath());
                                        shapeDrawableDup.setClassName(shapeDrawable.getClassName());
                                        shapeDrawableDup.setId(shapeDrawable.getId());
                                        shapeDrawableDup.setHeadsUp(shapeDrawable.isHeadsUp());
                                        shapeDrawableDup.setRotation(shapeDrawable.getRotation());
                                        shapeDrawableDup.setAllMetaData(shapeDrawable.getAllMetaData());

                                        // The icon's size grows to the widest and tallest single
                                        // shape, and that size is used to centre it.
                                        if (shapeDrawable.getBounds().width() > jIconDrawable.getWidth()) {
                                            jIconDrawable.setWidth(shapeDrawable.getBounds().width());
                                        }

                                        if (shapeDrawable.getBounds().height() > jIconDrawable.getHeight()) {
                                            jIconDrawable.setHeight(shapeDrawable.getBounds().height());
                                        }

                                        jIconDrawable.addShapeDrawable(shapeDrawableDup);
                                    }
                                }
                            }

                            matrix.reset();
                            // The shift puts the icon's centre on the waypoint. Example: waypoint
                            // (500, 300) and a 40x20 icon give a translation of (480, 290).
                            matrix.postTranslate(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f), waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));

                            // Set shape paths
                            for (final JShapeDrawable shapeDrawable : jIconDrawable.getShapeDrawables()) {
                                shapeDrawable.getPath().transform(matrix);
                            }

                            // Center the drawable
                            jIconDrawable.setX(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f));
                            jIconDrawable.setY(waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));
                            jIconDrawable.setBounds(new RectF(jIconDrawable.getX(), jIconDrawable.getY(), jIconDrawable.getX() + jIconDrawable.getWidth(), jIconDrawable.getY() + jIconDrawable.getHeight()));

                            pathTypeLayer.addComponent(jIconDrawable);
                        }
                    }
                }
            }

            // The path type groups are cleared before amenity icons are parsed, so an amenity
            // cannot match a path type group that has the same id.
            jMapParser.parsedMap.groups.clear();
            jMapParser.parsedMap.styles.clear();

            // Parse and configure amenities
            for (final Amenity amenity : this.activeVenue.getAmenities().getAll()) {
                if (amenity.getSvg() != null) {
                    jMapParser.parseIcon(amenity.getSvg(), amenity.getId());
                }
            }

            amenityLayer = null;

            for (final Amenity amenity : this.activeVenue.getAmenities().getAll()) {
                for (final Location location : amenity.getLocations()) {
                    if (location.getMapId() != map.getId()) {
                        continue;
                    }

                    if (amenityLayer == null) {
                        amenityLayer = new MapLayer("Amenities");
                    }

                    for (int wayPointId : location.getWaypointIds()) {
                        // Create new drawable
                        final JIconDrawable jIconDrawable = new JIconDrawable();
                        jIconDrawable.setVisible(false);
                        jIconDrawable.setId(amenity.getId());
                        jIconDrawable.setClassName(amenity.getName());
                        jIconDrawable.setWaypointId(wayPointId);

                        // Based on the wayPointId, set the drawables x and y position
                        // based on the size of the svg and position of the waypoint
                        final Waypoint waypoint = map.getWaypoints().getById(wayPointId);

                        // Only update X and Y if Waypoint exist
                        if (waypoint != null) {
                            // Find the group matching the amenity svg
                            for (final JMapParser.Group group : jMapParser.parsedMap.groups) {
                                if (group.id != null && group.id.equalsIgnoreCase(String.valueOf(amenity.getId()))) {
                                    for (final JShapeDrawable shapeDrawable : group.drawables) {
                                        final Path oldPath = shapeDrawable.getPath();
                                        final Path pathCopy = new Path(oldPath);
                                        final JShapeDrawable shapeDrawableDup = new JShapeDrawable(pathCopy);

                                        shapeDrawableDup.setStyle(shapeDrawable.getStyle());
                                        shapeDrawableDup.setX(shapeDrawable.getX());
                                        shapeDrawableDup.setY(shapeDrawable.getY());
                                        shapeDrawableDup.setWidth(shapeDrawable.getWidth());
                                        shapeDrawableDup.setHeight(shapeDrawable.getHeight());
                                        shapeDrawableDup.setBounds(shapeDrawable.getBounds());
                                        shapeDrawableDup.setPathRegion(shapeDrawable.getPathRegion());
                                        shapeDrawableDup.setClosePath(shapeDrawable.getClosePath());
                                        shapeDrawableDup.setClassName(shapeDrawable.getClassName());
                                        shapeDrawableDup.setId(shapeDrawable.getId());
                                        shapeDrawableDup.setHeadsUp(shapeDrawable.isHeadsUp());
                                        shapeDrawableDup.setRotation(shapeDrawable.getRotation());
                                        shapeDrawableDup.setAllMetaData(shapeDrawable.getAllMetaData());

                                        if (shapeDrawable.getBounds().width() > jIconDrawable.getWidth()) {
                                            jIconDrawable.setWidth(shapeDrawable.getBounds().width());
                                        }

                                        if (shapeDrawable.getBounds().height() > jIconDrawable.getHeight()) {
                                            jIconDrawable.setHeight(shapeDrawable.getBounds().height());
                                        }

                                        jIconDrawable.addShapeDrawable(shapeDrawableDup);
                                    }
                                }
                            }

                            matrix.reset();
                            matrix.postTranslate(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f), waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));

                            // Set shape paths
                            for (final JShapeDrawable shapeDrawable : jIconDrawable.getShapeDrawables()) {
                                shapeDrawable.getPath().transform(matrix);
                            }

                            // Center the drawable
                            jIconDrawable.setX(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f));
                            jIconDrawable.setY(waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));
                            jIconDrawable.setBounds(new RectF(jIconDrawable.getX(), jIconDrawable.getY(), jIconDrawable.getX() + jIconDrawable.getWidth(), jIconDrawable.getY() + jIconDrawable.getHeight()));

                            // Add drawable to layer
                            amenityLayer.addComponent(jIconDrawable);
                        }
                    }
                }
            }

            textLabelLayer = null;

            for (final MapLabel mapLabel : this.activeVenue.getMapLabels().getWithoutImage()) {
                for (final MapLabelInstance mapLabelInstance : mapLabel.getMapLabelInstances().getAll()) {
                    // An instance is used when it is on this map or marked for all levels.
                    if (mapLabelInstance.getMapId() != map.getId() && !mapLabelInstance.getAllLevels()) {
                        continue;
                    }

                    if (textLabelLayer == null) {
                        textLabelLayer = new MapLayer("Text-Map-Labels");
                    }

                    final JTextDrawable jTextDrawable = new JTextDrawable(mapLabel.getName());
                    // Labels start hidden, like their layer, until a show call applies visible
                    // options.
                    jTextDrawable.setVisible(false);

                    jTextDrawable.setX(mapLabelInstance.getPosition()[0]);
                    jTextDrawable.setY(mapLabelInstance.getPosition()[1]);

                    if (mapLabelInstance.getRotation() != 0) {
                        jTextDrawable.setRotation(mapLabelInstance.getRotation());
                    }

                    final Rect boundsSourceInPixels = new Rect();
                    // Bounds are measured with the label's text paint, offset left by half the
                    // width and down by half the height, then rotated about the position. Integer
                    // halves round down: width 61 gives an offset of 30.
                    jTextDrawable.getStyle().getTextBounds(jTextDrawable.getText(), 0, jTextDrawable.getText().length(), boundsSourceInPixels);
                    jTextDrawable.setBounds(new RectF(boundsSourceInPixels));

                    matrix.reset();
                    matrix.postTranslate(jTextDrawable.getX() - (boundsSourceInPixels.width() / 2), jTextDrawable.getY() + (boundsSourceInPixels.height() / 2));
                    matrix.postRotate(mapLabelInstance.getRotation(), jTextDrawable.getX(), jTextDrawable.getY());
                    matrix.mapRect(jTextDrawable.getBounds());

                    textLabelLayer.addComponent(jTextDrawable);
                }
            }

            imageLabelLayer = null;

            for (final MapLabel mapLabel : this.activeVenue.getMapLabels().getWithImage()) {
                for (final MapLabelInstance mapLabelInstance : mapLabel.getMapLabelInstances().getAll()) {
                    if (mapLabelInstance.getMapId() != map.getId() && !mapLabelInstance.getAllLevels()) {
                        continue;
                    }

                    if (imageLabelLayer == null) {
                        imageLabelLayer = new MapLayer("Image-Map-Labels");
                    }

                    try {
                        // Each instance renders the label SVG again; a parse failure skips only
                        // that instance.
                        final PictureDrawable pictureDrawable = new PictureDrawable(SVG.getFromString(mapLabel.getSvg()).renderToPicture());

                        // The size is the intrinsic size divided by the quality factor. Example:
                        // 200x100 with factor 2 gives 100x50.
                        final Bitmap bitmap = Bitmap.createBitmap(
                                pictureDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor(),
                                pictureDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor(),
                                Bitmap.Config.ARGB_8888);

                        final Canvas canvas = new Canvas(bitmap);
                        final RectF bounds = new RectF(0, 0,
                                pictureDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor(),
                                pictureDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor()
                        );
                        canvas.drawPicture(pictureDrawable.getPicture(), bounds);

                        final JBitmapDrawable jBitmapDrawable = new JBitmapDrawable(bitmap);
                        jBitmapDrawable.setVisible(false);

                        jBitmapDrawable.setX(mapLabelInstance.getPosition()[0]);
                        jBitmapDrawable.setY(mapLabelInstance.getPosition()[1]);

                        // Integer halves of the bitmap size: a 101 px wide bitmap gives bounds
                        // from x - 50 to x + 50.
                        float left = jBitmapDrawable.getX() - (jBitmapDrawable.getBitmap().getWidth() / 2);
                        float top = jBitmapDrawable.getY() - (jBitmapDrawable.getBitmap().getHeight() / 2);
                        float right = jBitmapDrawable.getX() + (jBitmapDrawable.getBitmap().getWidth() / 2);
                        float bottom = jBitmapDrawable.getY() + (jBitmapDrawable.getBitmap().getHeight() / 2);

                        jBitmapDrawable.setBounds(new RectF(left, top, right, bottom));

                        if (mapLabelInstance.getRotation() != 0) {
                            jBitmapDrawable.setRotation(mapLabelInstance.getRotation());
                        }

                        imageLabelLayer.addComponent(jBitmapDrawable);
                    } catch (SVGParseException e) {
                        Log.e("JMap Error", e.toString());
                    }
                }
            }

            // Disable background layer
            if (mapDrawable.getMapLayer("Background") != null) {
                // The Background and LBox layers stay in the drawable but hidden; addImageToUnit
                // and addTextToUnit still read the LBox layer to place unit labels.
                mapDrawable.getMapLayer("Background").setVisible(false);
            }

            // Disable LBox layer
            if (mapDrawable.getMapLayer("LBox") != null) {
                mapDrawable.getMapLayer("LBox").setVisible(false);
            }

            // Add Wayfind layer
            mapDrawable.addMapLayer(new MapLayer("Wayfind-Layer"));

            // Add Text Label layer
            if (textLabelLayer != null) {
                // The generated layers follow the SVG layers in this order: Wayfind, text labels,
                // image labels, path types, amenities, Components, Moving-Objects. The four
                // optional ones exist only when they have content and start hidden.
                textLabelLayer.setVisible(false);
                mapDrawable.addMapLayer(textLabelLayer);
            }

            // Add Image Label layer
            if (imageLabelLayer != null) {
                imageLabelLayer.setVisible(false);
                mapDrawable.addMapLayer(imageLabelLayer);
            }

            // Add Path Types layer
            if (pathTypeLayer != null) {
                pathTypeLayer.setVisible(false);
                mapDrawable.addMapLayer(pathTypeLayer);
            }

            // Add Amenities layer
            if (amenityLayer != null) {
                amenityLayer.setVisible(false);
                mapDrawable.addMapLayer(amenityLayer);
            }

            // Add Renderable Components layer
            mapDrawable.addMapLayer(new MapLayer("Components"));

            // Add Moving Objects layer
            mapDrawable.addMapLayer(new MapLayer("Moving-Objects"));

            // Add map drawable
            addMapDrawable(mapDrawable);

            // Success is reported only after the drawable is in the cache.
            final Data successData = new Data();
            successData.addEventData("mapId", String.valueOf(map.getId()));
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_ENGINE_PARSING_SUCCESS", successData));
        } catch (XmlPullParserException e) {
            final Data failedData = new Data();
            failedData.addEventData("mapId", String.valueOf(map.getId()));
            failedData.addEventData("error", e.toString());
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_ENGINE_PARSING_FAILED", failedData));
            e.printStackTrace();
        } catch (IOException e) {
            final Data failedData = new Data();
            failedData.addEventData("mapId", String.valueOf(map.getId()));
            failedData.addEventData("error", e.toString());
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_ENGINE_PARSING_FAILED", failedData));
            e.printStackTrace();
        } catch (TransformerException e) {
            // These three failures print their stack trace and post no event; the map stays
            // uncached either way.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }


    private void setAllMapLabelFonts(MapDrawable mapDrawable, JStyle fontStyle) {
        // Each text label gets the same JStyle instance, which replaces its whole style, not just
        // the font.
        if(mapDrawable != null && fontStyle != null) {
            MapLayer textLayer = mapDrawable.getMapLayer("Text-Map-Labels");
            if(textLayer != null) {
                JTextDrawable[] textDrawables = textLayer.getTextDrawables();
                for (JTextDrawable textDrawable : textDrawables) {
                    textDrawable.setStyle(fontStyle);
                }
            }
        }
    }

    public synchronized PathPerFloor[] wayfindBetweenWaypoints(@NonNull Waypoint startWaypoint, @NonNull Waypoint endWaypoint, int accessibility,  String[] destinationChunks) {
        // destinationChunks are layer names whose shapes block shortcuts in generalizePath; null
        // keeps the raw search result.
        if(startWaypoint == null || endWaypoint == null)
            return new PathPerFloor[0];
        // The search takes the two waypoint ids and the accessibility value; a null result means
        // no route was found.
        PathPerFloor[] path = getAStarSearch().search(startWaypoint.id, endWaypoint.id, accessibility);
        if(destinationChunks != null)
            path = generalizePath(path, destinationChunks);
        // Both outcomes post the same event name; failure adds an "error" entry and returns an
        // empty array rather than null.
        if(path != null) {
            Data data = new Data();
            data.addEventData("accessibility", String.valueOf(accessibility));
            data.addEventData("waypointStartId", String.valueOf(startWaypoint.getId()));
            data.addEventData("waypointEndId", String.valueOf(endWaypoint.getId()));
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_CONTROLLER_GENERATE_WAYPATH", data));
            return path;
        }
        else {
            Data data = new Data();
            data.addEventData("accessibility", String.valueOf(accessibility));
            data.addEventData("waypointStartId", String.valueOf(startWaypoint.getId()));
            data.addEventData("waypointEndId", String.valueOf(endWaypoint.getId()));
            data.addEventData("error", "Cannot wayfind between waypoints.");
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_CONTROLLER_GENERATE_WAYPATH", data));
            return new PathPerFloor[0];
        }
    }

    /**
     * Resets the current transform of the mapView to its initial position.
     *
     * @param animationTime       An int that specifies the animation time between current map view transform and new one.
     * @param animationCallback   Callback invoked at the end of animation.
     */
    public synchronized void resetMapTransform(final int animationTime,
                                               @Nullable final MapView.OnAnimationCallback animationCallback) {

        if(getMapView() == null){
            return;
        }
        stage.getMapView().resetMapTransform(animationTime, animationCallback);
    }

    public synchronized void setMapLabelFont(@NonNull JStyle fontStyle) {
        if (fontStyle == null) {
            return;
        }
        // Saved for other maps, then applied to the current drawable's text labels.
        saveMapLabelState(stateManager.getMapLabelStates(), fontStyle);
        setAllMapLabelFonts(currentMapDrawable, fontStyle);
        addBufferToRedraw();
    }

    public synchronized void showAmenity(@NonNull Amenity amenity, @NonNull final DrawableOptions drawableOptions) {
        showAmenity(amenity, null, drawableOptions);
    }

    public synchronized void showPathType(@NonNull PathType pathType, @NonNull final DrawableOptions drawableOptions) {
        showPathType(pathType, null, drawableOptions);
    }

    private synchronized MapDrawable[] parseAllMaps() {
        // Counts finished parse tasks; it starts at 0 and each task releases it once.
        final Semaphore s = new Semaphore(0);

        int i =0; //number of maps to parse with semaphore
        if (activeVenue.getMaps() != null) {
            for (final Map map : activeVenue.getMaps().getAll()) {
                // Only maps not yet cached are queued; shouldParseMap may wait here while another
                // thread is parsing.
                if (shouldParseMap(map.id)) {
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Each task sets the flag so addBufferToRedraw stays idle while
                            // parsing runs.
                            mapsBeingParsed.set(true);
                            parseMap(map);
                            s.release();
                        }
                    });
                    i++;
                }
            }
        }

        //wait for all executorService tasks to complete
        try {
            // Waits for i releases, one per queued task; with nothing queued it returns at once.
            s.acquire(i);
            mapsBeingParsed.set(false);
        } catch (InterruptedException e) {
            Log.i("JMap Error", e.toString());
        }

        // Returns every cached drawable, including maps parsed before this call.
        return mapDrawables.toArray(new MapDrawable[mapDrawables.size()]);
    }

    public synchronized void addComponent(@NonNull View view, @NonNull Map map, @NonNull PointF coordinates) {
        addComponent(view, map, coordinates, "Components");
    }

    /**
     * Fits the given bounds in the map view.
     *
     * @param bounds    The bounds to fit in view.
     * @param animationTime An int that specifies the animation time between current map view transform and new one.
     * @param animationCallback Callback invoked at the end of animation.
     */
    public synchronized void fitBoundsInView(@NonNull RectF bounds,
                                             final int animationTime,
                                             @Nullable final MapView.OnAnimationCallback animationCallback) {
        if(bounds == null) {
            return;
        }
        if(getMapView() == null) {
            return;
        }
        getMapView().fitBoundsInView(bounds, animationTime, animationCallback);
    }

    /**
     * Represents the interface by which a map transformation is set.
     *
     * @param mapTransform      The map transform to apply.
     * @param animationTime     An int that specifies the animation time between current map view transform and new one.
     * @param animationCallback Callback invoked at the end of animation.
     */
    public synchronized void setMapTransform(final @NonNull Transform mapTransform,
                                             final int animationTime,
                                             final @Nullable MapView.OnAnimationCallback animationCallback) {
        if(mapTransform == null) {
            return;
        }
        if(getMapView() == null) {
            return;
        }
        stage.getMapView().setMapTransform(mapTransform, animationTime, animationCallback);
    }

    /**
     * Stores one style for all icons of a kind on each map other than the current one.
     */
    private void saveIconState(final SparseArray<IconState> sparseArray, final JIconStyle iconStyle) {
        if (activeVenue.getMaps() != null) {
            for (final BaseModel map : activeVenue.getMaps().getAll()) {
                if (currentMap == null || map.getId() != currentMap.getId()) {
                    IconState iconState = sparseArray.get(map.getId(), new IconState());
                    iconState.setGlobalIconStyleState(iconStyle);
                    sparseArray.put(map.getId(), iconState);
                }
            }
        }
    }

    /**
     * Same pattern for a text-label style.
     */
    private void saveMapLabelState(final SparseArray<MapLabelState> mapLabelStateSparseArray, final JStyle fontStyle) {
        if (activeVenue.getMaps() != null) {
            for (final BaseModel map : activeVenue.getMaps().getAll()) {
                if (currentMap == null || map.getId() != currentMap.getId()) {
                    MapLabelState mapLabelState = stateManager.getMapLabelStates().get(map.getId(), new MapLabelState());
                    mapLabelState.setTextStyleState(fontStyle);
                    mapLabelStateSparseArray.put(map.getId(), mapLabelState);
                }
            }
        }
    }

    public synchronized void showAmenity(@NonNull Amenity amenity, Waypoint waypoint, @NonNull final DrawableOptions drawableOptions) {
        if (amenity == null) {
            return;
        }
        // The caller's options object is set visible before use, so the caller's instance changes
        // too.
        drawableOptions.setVisibility(true);
        showOrHideAmenity(drawableOptions, amenity, waypoint);
    }

    public synchronized void showPathType(@NonNull PathType amenity, Waypoint waypoint, @NonNull final DrawableOptions drawableOptions) {
        if (amenity == null) {
            return;
        }
        drawableOptions.setVisibility(true);
        showOrHidePathType(drawableOptions, amenity, waypoint);
    }

    public synchronized void addComponent(@NonNull View view, @NonNull Map map, @NonNull PointF coordinates, @NonNull String layerName) {
        _addComponent(view, map, coordinates, layerName);
    }

    public synchronized void showDefaultMap(@NonNull OnMapShownCallback onMapShownCallback, @NonNull JCore jCore) {
        // Stores jCore, then shows the default map without view options.
        this.jCore = jCore;
        showDefaultMap(null, onMapShownCallback);
    }

    /**
     * Clears the per-icon style entries kept under the key id in the chosen state array; an
     * unknown collection name does nothing.
     */
    private void resetIconStyleState(String collectionName, int id) {
        SparseArray<IconState> sparseArray;
        if(collectionName.equalsIgnoreCase("Amenities")) {
            sparseArray = stateManager.getAmenityStates();
        } else if(collectionName.equalsIgnoreCase("Path-Types")) {
            sparseArray = stateManager.getPathTypeStates();
        } else {
            return;
        }

        if(sparseArray.get(id) != null) {
            IconState iconState = sparseArray.get(id);
            iconState.getIconStyleStates().clear();
        }
    }

    public synchronized void addComponent(@NonNull JDrawable jDrawable, @NonNull Map map, @NonNull Waypoint waypoint) {
        addComponent(jDrawable, map, waypoint, "Components");
    }

    public synchronized void addComponent(@NonNull JDrawable jDrawable, @NonNull Map map, @NonNull Waypoint waypoint, @NonNull String layerName) {
        // A null waypoint returns; otherwise its first two coordinates become the position.
        if (waypoint == null) {
            return;
        }
        addComponent(jDrawable, map, new PointF(
                waypoint.getCoordinates()[0].floatValue(),
                waypoint.getCoordinates()[1].floatValue()), layerName);
    }

    /**
     * Stores options for one icon id, keyed first by each location's map id; locations on the
     * current map are skipped because the change is applied there directly.
     */
    private void saveIconState(final SparseArray<IconState> sparseArray, final DrawableOptions drawableOptions, final int id, final Location[] locations) {
        for (final Location location : locations) {
            if (currentMap == null || location.getMapId() != currentMap.getId()) {
                IconState iconState = sparseArray.get(location.getMapId(), new IconState());
                iconState.getDrawbleOptionsStates().put(id, drawableOptions);
                sparseArray.put(location.getMapId(), iconState);
            }
        }
    }

    /**
     * textMode 0 stores text-label options and 1 image-label options; any other value stores
     * nothing.
     */
    private void saveMapLabelState(final SparseArray<MapLabelState> mapLabelStateSparseArray, final DrawableOptions drawableOptions, final int textMode) {
        if(activeVenue.getMaps() != null) {
            for (final BaseModel map : activeVenue.getMaps().getAll()) {
                if (currentMap == null || map.getId() != currentMap.getId()) {
                    MapLabelState mapLabelState = stateManager.getMapLabelStates().get(map.getId(), new MapLabelState());
                    if (textMode == 0) {
                        mapLabelState.setTextDrawableOptionsState(drawableOptions);
                        mapLabelStateSparseArray.put(map.getId(), mapLabelState);
                    } else if (textMode == 1){
                        mapLabelState.setImageDrawableStateState(drawableOptions);
                        mapLabelStateSparseArray.put(map.getId(), mapLabelState);
                    }
                }
            }
        }
    }

    public synchronized void addComponent(@NonNull JDrawable jDrawable, @NonNull Map map, @NonNull PointF coordinates) {
        addComponent(jDrawable, map, coordinates, "Components");
    }

    public synchronized void addComponent(@NonNull JDrawable jDrawable, @NonNull Map map, @NonNull PointF coordinates, @NonNull String layerName) {
        _addComponent(jDrawable, map, coordinates, layerName);
    }

    /**
     * Same as the options overload, but stores a per-icon style.
     */
    private void saveIconState(final SparseArray<IconState> sparseArray, final JIconStyle iconStyle, final int id, final Location[] locations) {
        for (final Location location : locations) {
            if (currentMap == null || location.getMapId() != currentMap.getId()) {
                IconState iconState = sparseArray.get(location.getMapId(), new IconState());
                iconState.getIconStyleStates().put(id, iconStyle);
                sparseArray.put(location.getMapId(), iconState);
            }
        }
    }

    /**
     * Loads a style configuration. If a style configuration is already set, the existing and incoming
     * configurations are deep merged. The resulting styles are applied to the current map drawable.
     *
     * @param styleJson - The style configuration to load.
     */
    public synchronized void loadJsonStyleConfiguration(JStyleConfig styleJson) {
        try{
            //Deep merge into the existing style configuration, otherwise set it as the initial one.
            if(this.styleConfig != null) {
                // Both configurations are serialised with nulls kept, so fields left null in the
                // incoming one appear as JsonNull and deepMerge fills them from the existing one.
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson gson = builder.create();
                JsonParser jsonParser = new JsonParser();

                JsonObject existingStyle = (JsonObject) jsonParser.parse(gson.toJson(this.styleConfig));
                JsonObject incomingStyle = (JsonObject) jsonParser.parse(gson.toJson(styleJson));

                try {
                    // existingStyle goes in as the default side and incomingStyle receives the
                    // merge, so incoming values win. A failed merge keeps the old configuration,
                    // which is still applied below.
                    JsonObject mergedStyle = JController.deepMerge(existingStyle, incomingStyle);
                    this.styleConfig = new Gson().fromJson(mergedStyle, JStyleConfig.class);
                } catch (JsonIOException ex){
                    ex.printStackTrace();
                }
            } else {
                // The first configuration is stored as the caller's object itself, not a copy.
                this.styleConfig = styleJson;
            }

            saveConfigStyleState(stateManager.getConfigStyleStates());
            if(this.currentMapDrawable != null) {
                styleMapDrawable(styleConfig, currentMapDrawable);
                addBufferToRedraw();
            }
        }
        catch(JsonSyntaxException ex){
            Log.e("JMap Error", "Invalid JSON syntax or format, please fix and try again.");
        }
    }

    // ================================================================================================================
    // OVERLOADS THE CONVENIENCE METHODS AND THE APP DELEGATE TO =====================================================

    public synchronized void addComponent(@NonNull View view, @NonNull Map map, @NonNull Waypoint waypoint, @NonNull String layerName) {
        if (waypoint == null) {
            return;
        }
        addComponent(view, map, new PointF(
                waypoint.getCoordinates()[0].floatValue(),
                waypoint.getCoordinates()[1].floatValue()), layerName);
    }

    /**
     * Adds text to a given unit, centred on the unit's LBox, on the "Text-Unit-Labels" layer.
     * A null style keeps the text drawable's default style.
     */
    public synchronized void addTextToUnit(@NonNull String text, @NonNull JShapeDrawable unit, @Nullable JStyle style) {
        if (text == null || unit == null) return;
        if (getMapView() == null) return;

        // Text labels are placed like image labels in addImageToUnit, at the centre of the LBox
        // shape whose "waypoint-lbox" ids match the unit's "waypoint-unit" ids.
        MapLayer mapLayer = currentMapDrawable.getMapLayer("LBox");
        if (mapLayer == null) return;

        MapLayer userMapLayer = currentMapDrawable.getMapLayer("Text-Unit-Labels");
        if (userMapLayer == null) {
            userMapLayer = new MapLayer("Text-Unit-Labels");
            currentMapDrawable.addMapLayer(userMapLayer);
        }

        Integer[] unitIDs = (Integer[]) unit.getMetaData("waypoint-unit");
        for (JShapeDrawable shape : mapLayer.getShapeDrawables()) {
            Integer[] lboxIDs = (Integer[]) shape.getMetaData("waypoint-lbox");
            if (unitIDs != null && lboxIDs != null) {
                for (int unitID : unitIDs) {
                    for (int lboxID : lboxIDs) {
                        if (unitID == lboxID) {
                            float x = shape.getX() + shape.getWidth() / 2.0F;
                            float y = shape.getY() + shape.getHeight() / 2.0F;

                            // An earlier text label at the same centre is removed first, so
                            // repeated calls replace it.
                            for (JDrawable drawable : userMapLayer.getTextDrawables()) {
                                if (drawable.getX() == x && drawable.getY() == y) {
                                    userMapLayer.removeComponent(drawable);
                                    break;
                                }
                            }

                            JTextDrawable textDrawable = new JTextDrawable(text);
                            if (style != null) {
                                textDrawable.setStyle(style);
                            }
                            textDrawable.setMetaData("waypoint-unit", new Integer[]{unitID});
                            textDrawable.setMetaData("lbox-shape", new JShapeDrawable[]{shape});
                            textDrawable.setX(x);
                            textDrawable.setY(y);

                            userMapLayer.addComponent(textDrawable);
                            addBufferToRedraw();
                            // Only the first matching LBox gets the label.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the contents (image and text labels) of the given units; a non-null style is applied
     * to the unit text labels of the current map.
     */
    public synchronized void applyDisplayModeToUnits(@NonNull JShapeDrawable[] units, @Nullable JStyle style) {
        if (units == null) return;

        // Each unit's contents are looked up only in the current drawable's label layers.
        for (JShapeDrawable unit : units) {
            showUnitContents(unit);
        }

        // Every unit text label on the current map gets the style, not only those of the given
        // units.
        if (style != null && currentMapDrawable != null) {
            MapLayer textLayer = currentMapDrawable.getMapLayer("Text-Unit-Labels");
            if (textLayer != null) {
                for (JTextDrawable textDrawable : textLayer.getTextDrawables()) {
                    textDrawable.setStyle(style);
                }
            }
        }

        addBufferToRedraw();
    }

    /**
     * Draws the paths on the "Wayfind-Layer" of their maps. A null style uses the style
     * configuration's path style.
     */
    public synchronized void drawWayfindingPath(@NonNull PathPerFloor[] paths, @Nullable JStyle style) {
        if (paths == null) return;

        // Each PathPerFloor is drawn on its own map's cached drawable; maps not parsed yet get
        // nothing.
        for (PathPerFloor path : paths) {
            parsePointsAndDraw(path, style);
        }

        addBufferToRedraw();
    }

    public synchronized void hideAmenity(@NonNull Amenity amenity, @Nullable Waypoint waypoint) {
        if (amenity == null) {
            return;
        }
        showOrHideAmenity(new DrawableOptions(false), amenity, waypoint);
    }

    public synchronized void hidePathType(@NonNull PathType pathType, @Nullable Waypoint waypoint) {
        if (pathType == null) {
            return;
        }
        showOrHidePathType(new DrawableOptions(false), pathType, waypoint);
    }

    /**
     * Removes a component from the given layer of the given map.
     */
    public synchronized void removeComponent(@NonNull Object component, @NonNull Map map, @NonNull String layerName) {
        if (component == null || map == null || layerName == null) {
            return;
        }

        // Only the first cached drawable for the map is searched; a missing layer ends the call
        // without a redraw.
        for (MapDrawable mapDrawable : mapDrawables) {
            if (mapDrawable.getId() == map.getId()) {
                MapLayer layer = mapDrawable.getMapLayer(layerName);
                if (layer != null) {
                    layer.removeComponent(component);
                    addBufferToRedraw();
                }
                return;
            }
        }
    }

    public synchronized void resetAmenityStyle(@NonNull Amenity amenity, @Nullable Waypoint waypoint) {
        if (amenity == null) return;
        // The saved state is cleared before the drawables are reset.
        resetIconStyleState("Amenities", amenity.getId());
        resetIconStyle("Amenities", amenity.getId(), waypoint);
        addBufferToRedraw();
    }

    public synchronized void resetPathTypeStyle(@NonNull PathType pathType, @Nullable Waypoint waypoint) {
        if (pathType == null) return;
        resetIconStyleState("Path-Types", pathType.getId());
        resetIconStyle("Path-Types", pathType.getId(), waypoint);
        addBufferToRedraw();
    }

    public synchronized void showAllAmenities(@NonNull DrawableOptions drawableOptions) {
        // Sets the caller's options visible, saves them for other maps, then applies them here.
        drawableOptions.setVisibility(true);
        saveIconState(stateManager.getAmenityStates(), drawableOptions);
        toggleAllIconsVisibility(currentMapDrawable, "Amenities", drawableOptions);
    }

    public synchronized void showAllImageMapLabels(@NonNull DrawableOptions drawableOptions) {
        drawableOptions.setVisibility(true);
        saveMapLabelState(stateManager.getMapLabelStates(), drawableOptions, 1);
        toggleAllMapLabelsVisibility(currentMapDrawable, "Image-Map-Labels", drawableOptions);
    }

    public synchronized void showAllPathTypes(@NonNull DrawableOptions drawableOptions) {
        drawableOptions.setVisibility(true);
        saveIconState(stateManager.getPathTypeStates(), drawableOptions);
        toggleAllIconsVisibility(currentMapDrawable, "Path-Types", drawableOptions);
    }

    public synchronized void showAllTextMapLabels(@NonNull DrawableOptions drawableOptions) {
        drawableOptions.setVisibility(true);
        saveMapLabelState(stateManager.getMapLabelStates(), drawableOptions, 0);
        toggleAllMapLabelsVisibility(currentMapDrawable, "Text-Map-Labels", drawableOptions);
    }

    /**
     * Shows the default floor's map of the venue's default building.
     */
    public synchronized void showDefaultMap(@Nullable MapViewOptions mapViewOptions, @NonNull OnMapShownCallback onMapShownCallback) {
        // Each getter in the chain must return a value; the map found then goes through showMap.
        Map map = activeVenue.getBuildings().getDefault().getDefaultFloor().getMap();
        showMap(map, mapViewOptions, onMapShownCallback);
    }

    /**
     * Parses the map (or takes it from the cache), makes it the current map, applies the states
     * saved for it while it was not shown, and hands it to the map view on the main thread.
     */
    public synchronized void showMap(@NonNull final Map map, @Nullable final MapViewOptions mapViewOptions, @NonNull final OnMapShownCallback onMapShownCallback) {
        // The handler is created here so callbacks from the parse thread can be posted to the main
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        parseMap(map, new OnMapParsedCallback() {
            @Override
            public void onMapParsed(final MapDrawable mapDrawable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current-map fields and the state replay run under the controller's
                        // monitor, so synchronized calls from other threads see them together.
                        synchronized (JController.this) {
                            currentMap = map;
                            currentMapDrawable = mapDrawable;
                            // All buildings and floors are scanned; if several floors share the
                            // map, the last one found becomes current.
                            for (Building building : activeVenue.getBuildings().getAll()) {
                                for (Floor floor : building.getFloors().getAll()) {
                                    if (floor.getMap() != null && floor.getMap().getId() == map.getId()) {
                                        currentFloor = floor;
                                        currentBuilding = building;
                                    }
                                }
                            }
                            // Style config is replayed first, then layers, icons, labels and
                            // units, so the later replays act on the restyled drawable.
                            applyStateForStyleConfig(mapDrawable, stateManager.getConfigStyleStates());
                            applyStateForLayers(mapDrawable, stateManager.getLayerStates());
                            applyStateForIcons(mapDrawable, "Amenities", stateManager.getAmenityStates());
                            applyStateForIcons(mapDrawable, "Path-Types", stateManager.getPathTypeStates());
                            applyStateForMapLabels(mapDrawable, stateManager.getMapLabelStates());
                            applyStateForUnits(mapDrawable, stateManager.getUnitStates());
                        }

                        // The callback sees the drawable before the view does, which lets
                        // zoomToPathOnMap fit bounds before display.
                        onMapShownCallback.onBeforeMapShown(mapDrawable);

                        // Without a MapView the drawable still becomes current but is not
                        // displayed.
                        if (getMapView() != null) {
                            getMapView().setMapDrawable(mapDrawable, mapViewOptions);
                        }
                        addBufferToRedraw();

                        onMapShownCallback.onMapShown();
                    }
                });
            }

            @Override
            public void onError(final String message) {
                // Errors are posted to the main thread as well.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onMapShownCallback.onError(message);
                    }
                });
            }
        });
    }

    public synchronized void styleAmenity(@NonNull JIconStyle style, @NonNull Amenity amenity, @Nullable Waypoint waypoint) {
        if (style == null || amenity == null) return;
        // Saved for the amenity's locations on other maps, then applied to the current drawable.
        saveIconState(stateManager.getAmenityStates(), style, amenity.getId(), amenity.getLocations());
        styleSpecificIcon(currentMapDrawable, "Amenities", style, amenity.getId(), waypoint);
    }

    public synchronized void styleEmptyUnits(@NonNull JStyle style, boolean updateSelected) {
        if (style == null) return;
        // stateType 0 = vacant style; styleUnit type 0 = units with no destination.
        saveUnitState(stateManager.getUnitStates(), style, updateSelected, 0);
        styleUnit(currentMapDrawable, style, updateSelected, 0);
    }

    public synchronized void stylePathType(@NonNull JIconStyle style, @NonNull PathType pathType, @Nullable Waypoint waypoint) {
        if (style == null || pathType == null) return;
        saveIconState(stateManager.getPathTypeStates(), style, pathType.getId(), pathType.getLocations());
        styleSpecificIcon(currentMapDrawable, "Path-Types", style, pathType.getId(), waypoint);
    }

    public synchronized void styleUnitsWithDestinations(@NonNull JStyle style, boolean updateSelected) {
        if (style == null) return;
        // stateType 1 = non-vacant style; styleUnit type 1 = units linked to a destination.
        saveUnitState(stateManager.getUnitStates(), style, updateSelected, 1);
        styleUnit(currentMapDrawable, style, updateSelected, 1);
    }

    public synchronized PathPerFloor[] wayfindBetweenWaypoints(@NonNull Waypoint from, @NonNull Waypoint to, int accessibility) {
        // Without layer names the path is not generalised.
        return wayfindBetweenWaypoints(from, to, accessibility, null);
    }
}
