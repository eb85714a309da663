package com.zentario.jmapandroidsdk.rendering_engine.moving_objects;

/**
 * The user location moving object.
 */
public class UserLocation extends MovingObject {
    /**
     * Single shared instance, created eagerly at the origin when the class loads. The constructor
     * is private, so getInstance is the only way in.
     */
    private static UserLocation ourInstance = new UserLocation(0,0);
    private boolean tracking;
    /**
     * Initializes the moving object with starting coordinates.
     *
     * @param x position of the object
     * @param y position of the object
     */
    private UserLocation(float x, float y) {
        super(x, y);
        setCounterScale(true);
    }

    public static UserLocation getInstance() {
        return ourInstance;
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }
}
