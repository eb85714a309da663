package com.zentario.jmapandroidsdk.jcontroller;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.BaseModel;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.parsers.JMapParser;
import com.zentario.jmapandroidsdk.styles.DefaultStyleManager;
import com.zentario.jmapandroidsdk.styles.JIconStyle;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import vendor.shared.json.JsonBuilder;
import vendor.shared.json.JsonParser;
import vendor.shared.support.common.util.ClassWrappers;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

/**
 * Contains Disposition (show/hide) logic for map elements (i.e. Markers (icons, shapes), Lines).
 */
public class JController extends Observable implements Serializable {
    // region Member Variables
    private static final String TAG = JController.class.getSimpleName();
    
    // The currently active venue.
    private ActiveVenue activeVenue;
    private ArrayList<Typeface> typefaces;
    private MapDrawable currentMapDrawable;
    private Map currentMap;
    private JStyleConfig styleConfig;
    /**
     * Guarded by parseLockObject, and read under it in shouldParseMap.
     */
    private boolean isCurrentlyParsing = false;
    private final Object parseLockObject = new Object();
    /**
     * One entry per parsed map, matched to map ids through getId().
     */
    private final List<MapDrawable> mapDrawables;
    
    // Manages the state for all map elements (e.g. styles).
    private final StateManager stateManager;
    
    // region Logic
    
    /**
     * @param name     - object name to compute score with.
     * @param category - object category to compute score with.
     * @param query    - query string to compute score with.
     * @param tags     - object tags to compute score with.
     * @return float score representation.
     */
    private static float scoreString(String name, String category, String query, String[] tags) {
        float score = 0.0f;
        
        // A null name scores 0, and the query is then never split.
        if( name != null ) {
            // The whole query is scored once and then each space-separated word again, so a
            // one-word query is counted twice. "cof" on "Coffee Shop" totals about 6.55. An empty
            // word, as from two spaces in a row, matches at position 0 of any non-empty name.
            score += JController.getScoreForString(name, category, query, tags);
            
            //Split query into words and score it based on other hits
            String[] splitKeywords = query.split(" ");
            
            for( String keyword : splitKeywords ) {
                score += JController.getScoreForString(name, category, keyword, tags);
            }
        }
        return score;
    }
    
    /**
     * Scores one query against a name, and gives zero when the name does not contain the query,
     * ignoring case. For example, name "Coffee Shop" (11 chars) and query "cof" hit at 0, giving 2
     * + (1 - 0/11) + 3/11, about 3.27, plus the tag bonuses below.
     */
    private static float getScoreForString(@NonNull String name, @NonNull String category, @NonNull String query, @NonNull String[] tags) {
        float score = 0.0f;
        
        final String lowerCaseName = name.toLowerCase();
        final String lowerCaseQuery = query.toLowerCase();
        
        int hitPosition = lowerCaseName.indexOf(lowerCaseQuery);
        
        if( hitPosition >= 0 ) {
            score += (hitPosition == 0 ? 2.0f : 1.0f); // If the name starts with the query, this receives a higher score
            // Position term: 1 for a hit at the start, falling toward 0 as the hit moves toward
            // the end of the name.
            score += 1.0f - ((float) hitPosition / (float) lowerCaseName.length());
            // Share of the name covered by the query. 3/11 in the example above.
            score += (float) lowerCaseQuery.length() / (float) lowerCaseName.length();
            
            // Both bonuses are added once per tag. A hit at position 0 with 3 tags therefore adds
            // 3 more, whatever the tags contain, and a tag equal to the category adds 1 on top.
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
     * Parses both JSON values as arrays of the style class named by type and returns their union.
     * Duplicates collapse by the style class's equals/hashCode, and the HashSet keeps no order. An
     * unknown type returns an empty array. A ClassCastException is logged and whatever was
     * collected so far is returned.
     */
    private static Object[] mergeArrays(Object firstJson, Object secondJson, String type) {
        Set<Object> set = new HashSet<>();
        JsonBuilder builder = new JsonBuilder();
        // Lenient parsing accepts JSON that strict parsing would reject.
        builder.lenient = true;
        JsonParser parser = builder.create();
        try {
            switch( type ) {
                case "amenityStyle":
                    JStyleConfig.AmenityStyle[] firstAmenities = (JStyleConfig.AmenityStyle[]) ClassWrappers.wrap(JStyleConfig.AmenityStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.AmenityStyle[].class));
                    JStyleConfig.AmenityStyle[] secondAmenities = (JStyleConfig.AmenityStyle[]) ClassWrappers.wrap(JStyleConfig.AmenityStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.AmenityStyle[].class));
                    set.addAll(Arrays.asList(firstAmenities));
                    set.addAll(Arrays.asList(secondAmenities));
                    break;
                case "mapStyle":
                    JStyleConfig.MapStyle[] firstMapStyle = (JStyleConfig.MapStyle[]) ClassWrappers.wrap(JStyleConfig.MapStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.MapStyle[].class));
                    JStyleConfig.MapStyle[] secondMapStyle = (JStyleConfig.MapStyle[]) ClassWrappers.wrap(JStyleConfig.MapStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.MapStyle[].class));
                    set.addAll(Arrays.asList(firstMapStyle));
                    set.addAll(Arrays.asList(secondMapStyle));
                    break;
                case "pathTypeStyle":
                    JStyleConfig.PathTypeStyle[] firstPathTypeStyle = (JStyleConfig.PathTypeStyle[]) ClassWrappers.wrap(JStyleConfig.PathTypeStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.PathTypeStyle[].class));
                    JStyleConfig.PathTypeStyle[] secondPathTypeStyle = (JStyleConfig.PathTypeStyle[]) ClassWrappers.wrap(JStyleConfig.PathTypeStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.PathTypeStyle[].class));
                    set.addAll(Arrays.asList(firstPathTypeStyle));
                    set.addAll(Arrays.asList(secondPathTypeStyle));
                    break;
                case "pathStyle":
                    JStyleConfig.PathStyle[] firstPathStyle = (JStyleConfig.PathStyle[]) ClassWrappers.wrap(JStyleConfig.PathStyle[].class).cast(parser.fromJson(String.valueOf(firstJson), JStyleConfig.PathStyle[].class));
                    JStyleConfig.PathStyle[] secondPathStyle = (JStyleConfig.PathStyle[]) ClassWrappers.wrap(JStyleConfig.PathStyle[].class).cast(parser.fromJson(String.valueOf(secondJson), JStyleConfig.PathStyle[].class));
                    set.addAll(Arrays.asList(firstPathStyle));
                    set.addAll(Arrays.asList(secondPathStyle));
                    break;
            }
        }
        catch( ClassCastException e ) {
            android.util.Log.e(TAG, e.getMessage());
        }
        return set.toArray();
    }
    
    /**
     * Builds a wayfind line from the path's points, narrowing the double coordinates to float. It
     * is added to every map drawable whose id equals path.mapId, so nothing is drawn when that map
     * has not been parsed.
     */
    private void parsePointsAndDraw(PathPerFloor path, JStyle jStyle) {
        int i = 0;
        PointF[] pointFs = new PointF[path.points.length];
        for( ASNode aStar : path.points ) {
            PointF pointF = new PointF((float) aStar.x, (float) aStar.y);
            pointFs[i++] = pointF;
        }
        
        // A caller-supplied style always wins. The config style is built only for a null jStyle,
        // and jStyle stays null when there is no config path style.
        if( styleConfig != null && styleConfig.pathStyle != null && jStyle == null ) {
            jStyle = new JStyle();
            String stroke = styleConfig.pathStyle.stroke;
            if( stroke != null ) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                jStyle.setStrokeColor(Color.parseColor(stroke));
            }
            float strokeWidth = styleConfig.pathStyle.strokeWidth;
            // A width of 0 counts as unset and keeps the JStyle default.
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
    
    private void populateMapLayer(@NonNull JMapParser.Group parentGroup, @NonNull MapLayer mapLayer) {
        JShapeDrawable[] shapes = parentGroup.drawables;
        
        for( JShapeDrawable drawable : shapes ) {
            mapLayer.addComponent(drawable);
            if( parentGroup.groups.size() > 0 ) {
                populateMapLayer(parentGroup, mapLayer);
            }
        }
    }
    
    /**
     * Does nothing without a map view or drawable. The unit bitmap is rendered over the bounds of
     * the shapes in the Units layer.
     */
    private void refreshUnitBitmap(MapDrawable mapDrawable) {
        if( getMapView() == null || mapDrawable == null ) {
            return;
        }
        
        MapLayer mapLayer = mapDrawable.getMapLayer("Units");
        
        if( mapLayer != null ) {
            RectF sceneBounds = getBoundsFromShapes(mapLayer.getShapeDrawables());
            mapDrawable.renderUnitBitmap(sceneBounds);
        }
    }
    
    /**
     * Rebuilds the three sublayer styles from the defaults, keyed by the drawable id as a string.
     * Layer names other than Amenities and Path-Types leave the drawable untouched.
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
     * With a null waypoint, every icon with this id in every map is reset. With a waypoint, only
     * the first icon whose waypoint id matches is reset, and the method returns at once, ending
     * the search over the remaining maps.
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
     * Clears the per-map icon style states of one layer. Other layer names do nothing, and null
     * entries are skipped.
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
    
    private void resetIconStyles(String layerName) {
        for( MapDrawable drawable : mapDrawables ) {
            MapLayer mapLayer = drawable.getMapLayer(layerName);
            if( mapLayer != null ) {
                // The check uses the layer's own name, while the defaults lookup below uses the
                // layerName argument.
                if( mapLayer.getLayerName().equalsIgnoreCase("Amenities") || mapLayer.getLayerName()
                        .equalsIgnoreCase("Path-Types") ) {
                    //Set all amenities to default style
                    for( JIconDrawable iconDrawable : mapLayer.getIconDrawables() ) {
                        resetIconDrawableStyle(iconDrawable, layerName);
                    }
                }
            }
        }
        // A redraw is requested even when no map had the layer.
        addBufferToRedraw();
    }
    
    /**
     * Styles whose override flag is set are kept, and all others are cleared to null.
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
     * The save* helpers record a state for every map except the current one, which callers change
     * directly. With no current map, every map is recorded. They do nothing when the venue has no
     * maps.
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
                    IconState state = iconStateSparseArray.get(map.getId(), new IconState());
                    state.setGlobalDrawableOptionsState(drawableOptions);
                    iconStateSparseArray.put(map.getId(), state);
                }
            }
        }
    }
    
    /**
     * Missing entries start as a new LayerState. A stateType that is neither constant builds a
     * state but never stores it.
     */
    private void saveLayerState(SparseArray<LayerState> layerStateSparseArray, String layerName, boolean shown, int stateType) {
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    LayerState state = layerStateSparseArray.get(map.getId(), new LayerState());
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
    
    /**
     * Existing entries are read from the state manager's map-label states, and the result is
     * written to the array passed in.
     */
    private void saveMapLabelState(SparseArray<MapLabelState> mapLabelStateSparseArray, Typeface typeface) {
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    MapLabelState state = stateManager.getMapLabelStates().get(map.getId(), new MapLabelState());
                    state.setFontState(typeface);
                    mapLabelStateSparseArray.put(map.getId(), state);
                }
            }
        }
    }
    
    // stateType: 0 = vacant style, 1 = non-vacant style, 2 = display mode font
    private void saveUnitState(SparseArray<UnitState> unitStateSparseArray, JStyle unitStyle, boolean shown, int stateType) {
        // For stateType 0 and 1, shown becomes the override flag for that style. For 2 it becomes
        // the apply-display-mode flag. Any other stateType still stores the state, unchanged or
        // new.
        if( activeVenue.getMaps() != null ) {
            Map[] allMaps = activeVenue.getMaps().getAll();
            for( BaseModel map : allMaps ) {
                if( currentMap == null || map.getId() != currentMap.getId() ) {
                    // Existing entries are read from the state manager's unit states, not from the
                    // array passed in.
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
     * Sets the typeface on each label's own style object. A null drawable or a missing layer does
     * nothing.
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
        typefaces = new ArrayList<Typeface>() {{
            this.add(Typeface.MONOSPACE);
            this.add(Typeface.DEFAULT);
            this.add(Typeface.DEFAULT_BOLD);
            this.add(Typeface.SANS_SERIF);
            this.add(Typeface.SERIF);
        }};
    }
    
    /**
     * Blocks on parseLockObject while another parse is flagged, and relies on the parser to notify
     * that lock when it finishes. An interrupt is printed and the check below still runs. Returns
     * false when a drawable with this map id already exists.
     */
    private boolean shouldParseMap(@NonNull int mapId) {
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
    
    /**
     * Without a waypoint, state is saved for the other maps and applied to the current drawable.
     * With one, the waypoint's map is parsed first and only that waypoint's icon is toggled in the
     * callback.
     */
    private void showOrHideAmenity(final DrawableOptions drawableOptions, final Amenity amenity, final Waypoint waypoint) {
        if( waypoint == null ) {
            saveIconState(stateManager.getAmenityStates(), drawableOptions, amenity.getId(), amenity.getLocations());
            toggleSpecificIconVisibility(currentMapDrawable, "Amenities", amenity.getId(), drawableOptions);
        }
        else {
            int mapToParse = waypoint.getMapId();
            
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
    
    /**
     * Saves the state for the other maps before applying it to the current drawable.
     */
    private void showOrHideLayer(String layerName, boolean isVisible) {
        saveLayerState(stateManager.getLayerStates(), layerName, isVisible, LayerState.TYPE_VISIBILITY);
        toggleMapLayerVisibility(currentMapDrawable, layerName, isVisible);
    }
    
    /**
     * Same flow as showOrHideAmenity, for the Path-Types layer.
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
     * Every icon in the layer gets the same JIconStyle instance, so a later change to that object
     * affects them all. Null arguments do nothing, and a redraw is requested only when the layer
     * exists.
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
    
    // endregion
    
    public interface OnMapParsedCallback {
        /**
         * Receives the drawable of the parsed map. Callers above use it in place of the current
         * drawable.
         */
        void onMapParsed(MapDrawable mapDrawable);
        
        void onError(String message);
    }
}
