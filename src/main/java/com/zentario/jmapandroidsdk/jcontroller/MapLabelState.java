package com.zentario.jmapandroidsdk.jcontroller;

import android.graphics.Typeface;

import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Convenience class to manage:
 * <br> <br>
 * <ul>
 *     <li>the style of labels on the map</li><br>
 *     <li>the image visibility of markers on the map.</li><br>
 *     <li>the text visibility of labels on the map.</li><br>
 * </ul>
 */
public class MapLabelState {

    private JStyle textStyleState;
    private DrawableOptions textDrawableOptionsState;
    private DrawableOptions imageDrawableOptionsState;
    private Typeface fontState;

    /**
     * Sets nothing, so the style, both drawable options and the font all start null until their
     * setters run.
     */
    public MapLabelState(){

    }


    /**
     * The two codes are distinct values, 0 for text and 1 for image.
     */
    public static final int TYPE_TEXT_VISIBILITY = 0;
    public static final int TYPE_IMAGE_VISIBILITY = 1;

    /**
     * Returns the font of static labels on the map.
     * @return The font of static labels on the map.
     */
    public Typeface getFontState() {
        return fontState;
    }

    /**
     * The label image options, null until setImageDrawableStateState is called; the name is the
     * counterpart of that setter.
     */
    public DrawableOptions getImageDrawableStateState() {
        return imageDrawableOptionsState;
    }

    /**
     * Returns the drawable options of label text on the map.
     * @return The drawable options of label text on the map.
     */
    public DrawableOptions getTextDrawableOptionsState() {
        return textDrawableOptionsState;
    }

    /**
     * Returns the style of labels on the map.
     * @return The style of labels on the map.
     */
    public JStyle getTextStyleState() {
        return textStyleState;
    }

    /**
     * Assigns a font to the static labels on the map.
     * @param fontState The font to assign to static labels on the map..
     */
    public void setFontState(Typeface fontState) {
        this.fontState = fontState;
    }

    /**
     * Assigns drawable options to the label images on the map.
     * @param imageDrawableOptionsState The drawable options to assign to label images on the map.
     */
    public void setImageDrawableStateState(DrawableOptions imageDrawableOptionsState) {
        this.imageDrawableOptionsState = imageDrawableOptionsState;
    }

    /**
     * Assigns drawable options to the label text on the map.
     * @param textDrawableOptionsState The drawable options to assign to label text on the map.
     */
    public void setTextDrawableOptionsState(DrawableOptions textDrawableOptionsState) {
        this.textDrawableOptionsState = textDrawableOptionsState;
    }

    /**
     * Assigns a style to the labels on the map.
     * @param textStyleState The style to assign to labels on the map.
     */
    public void setTextStyleState(JStyle textStyleState) {
        this.textStyleState = textStyleState;
    }
}
