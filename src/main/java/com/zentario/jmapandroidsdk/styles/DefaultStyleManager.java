package com.zentario.jmapandroidsdk.styles;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a list of default JStyle instances for elements without styles
 */
public class DefaultStyleManager {

    /**
     * Created eagerly when the class loads, so every caller shares the same four style tables.
     */
    private static DefaultStyleManager ourInstance = new DefaultStyleManager();

    /**
     * The outer key is the lower-cased layer name and the inner key is the lower-cased fill name.
     * Lookups ignore case, so "Units" and "units" reach the same entry.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<String, JStyle>> defaultStyleList;
    /**
     * Keyed by ShapeDrawable id. ConcurrentHashMap rejects null values, so a null style cannot be
     * stored here.
     */
    private ConcurrentHashMap<Integer, JStyle> shapeDrawablesDefaultStyleList;
    private ConcurrentHashMap<String, ConcurrentHashMap<String, JStyle>> amenityDefaultStyleList;
    private ConcurrentHashMap<String, ConcurrentHashMap<String, JStyle>> pathTypeDefaultStyleList;

    private DefaultStyleManager() {
        defaultStyleList = new ConcurrentHashMap<>();
        shapeDrawablesDefaultStyleList = new ConcurrentHashMap<>();
        amenityDefaultStyleList = new ConcurrentHashMap<>();
        pathTypeDefaultStyleList = new ConcurrentHashMap<>();
    }

    public static DefaultStyleManager getInstance() {
        return ourInstance;
    }

    /**
     * Fetches the JStyle instance for the provided layerName and fillName from the amenity style list
     *
     * @param layerName name of layer
     * @param fillName  name of fill
     * @return JStyle instance matching given parameters
     */
    public JStyle getAmenityDefaultStyle(final String layerName, final String fillName) {
        // An unknown layer, or an unknown fill within a known layer, returns null.
        if (amenityDefaultStyleList != null) {
            ConcurrentHashMap<String, JStyle> layerStyles = amenityDefaultStyleList.get(layerName.toLowerCase());
            return layerStyles != null ? layerStyles.get(fillName.toLowerCase()) : null;
        }
        return null;
    }

    /**
     * Fetches the JStyle instance for the provided layerName and fillName from the default style list
     *
     * @param layerName name of layer
     * @param fillName  name of fill
     * @return JStyle instance matching given parameters
     */
    public JStyle getDefaultStyle(final String layerName, final String fillName) {
        // Same two-level lookup as the amenity list. Both names are lower-cased before the lookup,
        // matching how setDefaultStyle stores them.
        if (defaultStyleList != null) {
            ConcurrentHashMap<String, JStyle> layerStyles = defaultStyleList.get(layerName.toLowerCase());
            return layerStyles != null ? layerStyles.get(fillName.toLowerCase()) : null;
        }
        return null;
    }

    /**
     * Fetches the JStyle instance for the provided pathTypeName and fillName from the path type style list
     *
     * @param pathTypeName name of path type
     * @param fillName     name of fill
     * @return JStyle instance matching given parameters
     */
    public JStyle getPathTypeDefaultStyle(final String pathTypeName, final String fillName) {
        // Path types use their own table, so a path type and a layer with the same name never
        // collide.
        if (pathTypeDefaultStyleList != null) {
            ConcurrentHashMap<String, JStyle> layerStyles = pathTypeDefaultStyleList.get(pathTypeName.toLowerCase());
            return layerStyles != null ? layerStyles.get(fillName.toLowerCase()) : null;
        }
        return null;
    }

    /**
     * Gets the JStyle tied to a specified ShapeDrawable id
     *
     * @param id ShapeDrawable integer id
     * @return JStyle associated with the given id
     */
    public JStyle getShapeDrawableDefaultJStyle(final int id) {
        // Returns null when nothing was stored for this id.
        return shapeDrawablesDefaultStyleList.get(id);
    }

    /**
     * Adds or replaces a JStyle instance as the amenity default style for the given layerName and fillName
     *
     * @param layerName name of layer
     * @param fillName  name of fill
     * @param style     JStyle instance to set as default as amenity style
     */
    public void setAmenityDefaultStyle(final String layerName, final String fillName, final JStyle style) {
        // The inner map for a layer is created the first time that layer gets a style. Later calls
        // add to it or replace the entry for the same fill.
        if (amenityDefaultStyleList.containsKey(layerName.toLowerCase())) {
            amenityDefaultStyleList.get(layerName.toLowerCase()).put(fillName.toLowerCase(), style);
        } else {
            amenityDefaultStyleList.put(layerName.toLowerCase(), new ConcurrentHashMap<String, JStyle>());
            amenityDefaultStyleList.get(layerName.toLowerCase()).put(fillName.toLowerCase(), style);
        }
    }

    /**
     * Adds or replaces a JStyle instance as the default style for the given layerName and fillName
     *
     * @param layerName name of layer
     * @param fillName  name of fill
     * @param style     JStyle instance to set as default
     */
    public void setDefaultStyle(final String layerName, final String fillName, final JStyle style) {
        if (defaultStyleList.containsKey(layerName.toLowerCase())) {
            defaultStyleList.get(layerName.toLowerCase()).put(fillName.toLowerCase(), style);
        } else {
            defaultStyleList.put(layerName.toLowerCase(), new ConcurrentHashMap<String, JStyle>());
            defaultStyleList.get(layerName.toLowerCase()).put(fillName.toLowerCase(), style);
        }
    }

    /**
     * Adds or replaces a JStyle instance as the path type default style for the given pathTypeName and fillName
     *
     * @param pathTypeName name of path type
     * @param fillName     name of fill
     * @param style        JStyle instance to set as default path type style
     */
    public void setPathTypeDefaultStyle(final String pathTypeName, final String fillName, final JStyle style) {
        if (pathTypeDefaultStyleList.containsKey(pathTypeName.toLowerCase())) {
            pathTypeDefaultStyleList.get(pathTypeName.toLowerCase()).put(fillName.toLowerCase(), style);
        } else {
            pathTypeDefaultStyleList.put(pathTypeName.toLowerCase(), new ConcurrentHashMap<String, JStyle>());
            pathTypeDefaultStyleList.get(pathTypeName.toLowerCase()).put(fillName.toLowerCase(), style);
        }
    }

    /**
     * Saves the JStyle for a ShapeDrawable id
     *
     * @param key   ShapeDrawable integer id
     * @param style JStyle associated with the given id
     */
    public void setShapeDrawableDefaultStyle(final int key, final JStyle style) {
        // Replaces any style already stored for this id. A null style throws, because the map does
        // not accept null values.
        shapeDrawablesDefaultStyleList.put(key, style);
    }
}
