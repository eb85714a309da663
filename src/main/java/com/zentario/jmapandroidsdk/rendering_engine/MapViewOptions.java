package com.zentario.jmapandroidsdk.rendering_engine;

/**
 * The MapViewOptions class allows the SDK user to set features to customize their map visualization.
 */
public class MapViewOptions {
    /**
     * null until set. The value is stored as given, with no URL check.
     */
    private String backgroundImage;

    /**
     * Gets the background image
     * @return background image URL
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Sets the background image
     * @param backgroundImage url to set the background image
     */
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }
}
