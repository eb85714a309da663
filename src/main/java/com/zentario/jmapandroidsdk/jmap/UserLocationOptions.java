package com.zentario.jmapandroidsdk.jmap;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * Helper class for providing info about the user's location for JMap initialization.
 */

public class UserLocationOptions {
    /**
     * The position is placed on the controller's current map when the first map is about to be
     * shown.
     */
    public PointF position;
    /**
     * Rotation and confidence default to 0. They are applied to the shared UserLocation instance.
     */
    public int rotation = 0;
    public int confidence = 0;

    /**
     * Simple options for setting the user's location when initializing UserLocation. UserLocation
     * is not added to the map if this class is not passed in.
     *
     * @param position PointF Position of the user's location on the map.
     */
    public UserLocationOptions(@NonNull PointF position) {
        this.position = position;
    }

    /**
     * @param confidence int Radius of the confidence indicator of the user location.
     */
    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    /**
     * @param rotation int Initial rotation of the user location object.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
