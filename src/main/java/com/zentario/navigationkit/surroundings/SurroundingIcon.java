package com.zentario.navigationkit.surroundings;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;

/**
 * An icon in view: its layer, its distance from the traveller and its angle from the gaze
 * direction (degrees).
 */
public class SurroundingIcon {
    private JIconDrawable icon;
    private String layerName;
    private float distance;
    private float angle;

    public JIconDrawable getIcon() {
        return icon;
    }

    public void setIcon(JIconDrawable icon) {
        this.icon = icon;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
