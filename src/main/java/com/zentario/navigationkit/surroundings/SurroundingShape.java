package com.zentario.navigationkit.surroundings;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;

/**
 * A shape in view: its layer, its distance from the traveller and its angle from the gaze
 * direction (degrees).
 */
public class SurroundingShape {
    private JShapeDrawable shape;
    private String layerName;
    private float distance;
    private float angle;

    public JShapeDrawable getShape() {
        return shape;
    }

    public void setShape(JShapeDrawable shape) {
        this.shape = shape;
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
