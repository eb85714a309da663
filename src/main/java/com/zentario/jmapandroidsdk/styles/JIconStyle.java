package com.zentario.jmapandroidsdk.styles;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * JIcon style class stores style information regarding JIcon on the map
 */
public class JIconStyle {

    public final static String LAYER_BACKGROUND = "Background";
    public final static String LAYER_FOREGROUND = "Foreground";
    public final static String LAYER_MIDDLEGROUND = "Middleground";

    /**
     * Keys are stored lower-cased, so setStyle("background", s) and setBackgroundStyle(s) write
     * the same entry.
     */
    private HashMap<String, JStyle> styles;

    /**
     * Width and height stay 0 until they are set. This class only stores them.
     */
    private float width;
    private float height;

    public JIconStyle() {
        styles = new HashMap<>();
    }

    public JStyle getBackgroundStyle() {
        return getStyle(LAYER_BACKGROUND);
    }

    public JStyle getForegroundStyle() {
        return getStyle(LAYER_FOREGROUND);
    }

    public float getHeight() {
        return height;
    }

    public JStyle getMiddlegroundStyle() {
        return getStyle(LAYER_MIDDLEGROUND);
    }
    /**
     *
     * Fetch the JStyle tied to a specific layer in this JIconStyle
     * @param layer layer name
     * @return JStyle for the assigned layer
     */
    public JStyle getStyle(@NonNull final String layer) {
        // Returns null when no style was assigned to this layer. The lookup ignores case.
        return styles.get(layer.toLowerCase());
    }

    public float getWidth() {
        return width;
    }

    public void setBackgroundStyle(@NonNull final JStyle style) {
        setStyle(LAYER_BACKGROUND, style);
    }

    public void setForegroundStyle(@NonNull final JStyle style) {
        setStyle(LAYER_FOREGROUND, style);
    }

    public void setHeight(final float height) {
        this.height = height;
    }

    public void setMiddlegroundStyle(@NonNull final JStyle style) {
        setStyle(LAYER_MIDDLEGROUND, style);
    }
    /**
     *
     * Assign a JStyle to a specific layer in this JIconStyle
     * @param layer layer name
     * @param style JStyle to use
     */
    public void setStyle(@NonNull final String layer, @NonNull final JStyle style) {
        // Assigning a style to a layer that already has one replaces it.
        styles.put(layer.toLowerCase(), style);
    }

    public void setWidth(final float width) {
        this.width = width;
    }
}
