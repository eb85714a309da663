package com.zentario.jmapandroidsdk.jcontroller;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.BaseModel;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.styles.JIconStyle;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import i.n.d.k_2;
import i.n.d.l_2;
import i.n.d.s_2;
import i.n.d.t_2;
import java.io.Serializable;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class JController extends Observable implements Serializable {
    private final List<MapDrawable> mapDrawables;

    /**
     * Shared by every controller; set while parse tasks run and cleared only after every queued
     * parse has released its permit.
     */
    private static AtomicBoolean mapsBeingParsed = new AtomicBoolean(false);
    /**
     * One pool for all controllers, sized to the processor count, so parses from several
     * controllers share the same threads.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private ActiveVenue activeVenue;
    private Map currentMap;
    private JStyleConfig styleConfig;
    private MapDrawable currentMapDrawable;

    private final StateManager stateManager;
    private JCore jCore;
    private Stage stage;

    /**
     * Only the "Text-Map-Labels" layer is restyled; a missing drawable, style or layer leaves
     * everything unchanged.
     */
    private void setAllMapLabelFonts(MapDrawable mapDrawable, JStyle fontStyle) {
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

    /**
     * Never returns null: null waypoints give an empty array with no analytics event, and a failed
     * search gives an empty array with an event that carries an error entry.
     */
    public synchronized PathPerFloor[] wayfindBetweenWaypoints(@NonNull Waypoint startWaypoint, @NonNull Waypoint endWaypoint, int accessibility,  String[] destinationChunks) {
        if(startWaypoint == null || endWaypoint == null)
            return new PathPerFloor[0];
        PathPerFloor[] path = getAStarSearch().search(startWaypoint.id, endWaypoint.id, accessibility);
        // Runs only when destinationChunks are given; generalizePath may turn a found path into
        // null, which is then reported as a failure.
        if(destinationChunks != null)
            path = generalizePath(path, destinationChunks);
        if(path != null) {
            Data data = new Data();
            data.addEventData("accessibility", String.valueOf(accessibility));
            data.addEventData("waypointStartId", String.valueOf(startWaypoint.getId()));
            data.addEventData("waypointEndId", String.valueOf(endWaypoint.getId()));
            t.c.a.c_2.b().d(new AnalyticsEvent("JMAP_CONTROLLER_GENERATE_WAYPATH", data));
            return path;
        }
        else {
            Data data = new Data();
            data.addEventData("accessibility", String.valueOf(accessibility));
            data.addEventData("waypointStartId", String.valueOf(startWaypoint.getId()));
            data.addEventData("waypointEndId", String.valueOf(endWaypoint.getId()));
            // Same event name as on success; only this error entry tells the two apart.
            data.addEventData("error", "Cannot wayfind between waypoints.");
            t.c.a.c_2.b().d(new AnalyticsEvent("JMAP_CONTROLLER_GENERATE_WAYPATH", data));
            return new PathPerFloor[0];
        }
    }

    public interface OnMapShownCallback {
        void onBeforeMapShown(final MapDrawable mapDrawable);
        void onMapShown();
        void onError(String message);
    }

    public interface OnMapParsedCallback {
        void onMapParsed(MapDrawable mapDrawable);
        void onError(String message);
    }

    public interface OnAllMapsParsedCallback {
        void onAllMapsParsed(MapDrawable[] mapDrawables);
        void onError(String message);
    }

    /**
     * Resets the current transform of the mapView to its initial position.
     *
     * @param animationTime       An int that specifies the animation time between current map view transform and new one.
     * @param animationCallback   Callback invoked at the end of animation.
     */
    public synchronized void resetMapTransform(final int animationTime,
                                               @Nullable final MapView.OnAnimationCallback animationCallback) {

        // Without a map view the call does nothing and the callback is never invoked.
        if(getMapView() == null){
            return;
        }
        stage.getMapView().resetMapTransform(animationTime, animationCallback);
    }

    public synchronized void setMapLabelFont(@NonNull JStyle fontStyle) {
        if (fontStyle == null) {
            return;
        }
        // State for the other maps is saved first, then the current drawable is restyled and a
        // redraw is queued.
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

    /**
     * Blocks the caller until every queued map parse has finished, then returns the collected
     * drawables.
     */
    private synchronized MapDrawable[] parseAllMaps() {
        final Semaphore s = new Semaphore(0);

        // Counts the tasks actually submitted; the wait below needs exactly one permit per task,
        // and with no maps it is zero, so the acquire returns at once.
        int i =0; //number of maps to parse with semaphore
        if (activeVenue.getMaps() != null) {
            for (final Map map : activeVenue.getMaps().getAll()) {
                if (shouldParseMap(map.id)) {
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            mapsBeingParsed.set(true);
                            parseMap(map);
                            // Each task gives back one permit, so acquire(i) returns only after
                            // all i parses have run.
                            s.release();
                        }
                    });
                    i++;
                }
            }
        }

        //wait for all executorService tasks to complete
        try {
            s.acquire(i);
            mapsBeingParsed.set(false);
        } catch (InterruptedException e) {
            Log.i("JMap Error", e.toString());
        }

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
        // As above, with no map view the callback is never run.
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
        // As above, with no map view the callback is never run.
        if(getMapView() == null) {
            return;
        }
        stage.getMapView().setMapTransform(mapTransform, animationTime, animationCallback);
    }

    private void saveIconState(final SparseArray<IconState> sparseArray, final JIconStyle iconStyle) {
        if (activeVenue.getMaps() != null) {
            for (final BaseModel map : activeVenue.getMaps().getAll()) {
                // The current map is skipped; every other map keeps the style, to be applied when
                // it is shown.
                if (currentMap == null || map.getId() != currentMap.getId()) {
                    // A missing entry falls back to a new IconState, and the put below records it;
                    // for an existing entry the put writes back the same object.
                    IconState iconState = sparseArray.get(map.getId(), new IconState());
                    iconState.setGlobalIconStyleState(iconStyle);
                    sparseArray.put(map.getId(), iconState);
                }
            }
        }
    }

    private void saveMapLabelState(final SparseArray<MapLabelState> mapLabelStateSparseArray, final JStyle fontStyle) {
        if (activeVenue.getMaps() != null) {
            for (final BaseModel map : activeVenue.getMaps().getAll()) {
                // The current map is excluded here because setMapLabelFont styles it directly.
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
        // Changes the caller's DrawableOptions object, so it stays visible if reused.
        drawableOptions.setVisibility(true);
        showOrHideAmenity(drawableOptions, amenity, waypoint);
    }

    public synchronized void showPathType(@NonNull PathType amenity, Waypoint waypoint, @NonNull final DrawableOptions drawableOptions) {
        if (amenity == null) {
            return;
        }
        // Same as for amenities: the caller's options object is set visible.
        drawableOptions.setVisibility(true);
        showOrHidePathType(drawableOptions, amenity, waypoint);
    }

    public synchronized void addComponent(@NonNull View view, @NonNull Map map, @NonNull PointF coordinates, @NonNull String layerName) {
        _addComponent(view, map, coordinates, layerName);
    }

    public synchronized void showDefaultMap(@NonNull OnMapShownCallback onMapShownCallback, @NonNull JCore jCore) {
        // The core is stored before showing so the default-map path can use it.
        this.jCore = jCore;
        showDefaultMap(null, onMapShownCallback);
    }

    /**
     * Only "Amenities" and "Path-Types" (any case) are handled; other names change nothing.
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
            // Clears the per-id styles but keeps the IconState entry and its drawable options.
            iconState.getIconStyleStates().clear();
        }
    }

    public synchronized void addComponent(@NonNull JDrawable jDrawable, @NonNull Map map, @NonNull Waypoint waypoint) {
        addComponent(jDrawable, map, waypoint, "Components");
    }

    public synchronized void addComponent(@NonNull JDrawable jDrawable, @NonNull Map map, @NonNull Waypoint waypoint, @NonNull String layerName) {
        if (waypoint == null) {
            return;
        }
        // Coordinate index 0 is used as x and index 1 as y.
        addComponent(jDrawable, map, new PointF(
                waypoint.getCoordinates()[0].floatValue(),
                waypoint.getCoordinates()[1].floatValue()), layerName);
    }

    private void saveIconState(final SparseArray<IconState> sparseArray, final DrawableOptions drawableOptions, final int id, final Location[] locations) {
        for (final Location location : locations) {
            // Only locations on maps other than the current one are saved, keyed by map id; the
            // options are stored under the given id.
            if (currentMap == null || location.getMapId() != currentMap.getId()) {
                IconState iconState = sparseArray.get(location.getMapId(), new IconState());
                iconState.getDrawbleOptionsStates().put(id, drawableOptions);
                sparseArray.put(location.getMapId(), iconState);
            }
        }
    }

    private void saveMapLabelState(final SparseArray<MapLabelState> mapLabelStateSparseArray, final DrawableOptions drawableOptions, final int textMode) {
        if(activeVenue.getMaps() != null) {
            for (final BaseModel map : activeVenue.getMaps().getAll()) {
                if (currentMap == null || map.getId() != currentMap.getId()) {
                    MapLabelState mapLabelState = stateManager.getMapLabelStates().get(map.getId(), new MapLabelState());
                    // Mode 0 stores text options and mode 1 stores image options; any other mode
                    // saves nothing.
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
     * Same as the options variant above, but records an icon style per id instead of drawable
     * options.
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
                // Both configurations are serialized and re-read so the merge works on their JSON
                // form; the merged result is converted back into a JStyleConfig.
                l_2 builder = new l_2();
                builder.g = true;
                k_2 gson = builder.a();
                t_2 jsonParser = new t_2();

                s_2 existingStyle = (s_2) jsonParser.a(gson.m(this.styleConfig));
                s_2 incomingStyle = (s_2) jsonParser.a(gson.m(styleJson));

                try {
                    s_2 mergedStyle = JController.deepMerge(existingStyle, incomingStyle);
                    this.styleConfig = new k_2().c(mergedStyle, JStyleConfig.class);
                } catch (JsonIOException ex){
                    ex.printStackTrace();
                }
            } else {
                this.styleConfig = styleJson;
            }

            // Config state is saved even when no map is shown yet, so later maps can pick it up.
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
}
