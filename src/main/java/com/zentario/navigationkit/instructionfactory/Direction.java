package com.zentario.navigationkit.instructionfactory;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentario.jmapandroidsdk.components.Waypoint;

/**
 * Classifies the turn at a decision point from the change of heading along start -> decision ->
 * end, given a tolerance in degrees.
 */
public class Direction {
    // FIELDS
    public static final String FORWARD = "Forward";
    public static final String ARRIVE = "Arrive";
    public static final String LEFT = "Left";
    public static final String RIGHT = "Right";
    public static final String UTURN = "UTurn";
    private float angle;
    private int threshold;
    private String value;
    private Waypoint origin;
    private Waypoint decision;
    private Waypoint completion;

    // CONSTRUCTORS
    public Direction(@NonNull Waypoint startPt, @Nullable Waypoint decisionPt, @Nullable Waypoint endPt) {
        // Default tolerance is 20 degrees either side of straight ahead or straight back.
        this(startPt, decisionPt, endPt, 20);

    }

    public Direction(@NonNull Waypoint startPt, @Nullable Waypoint decisionPt, @Nullable Waypoint endPt, @NonNull int degreeThreshold) {
        this.origin = startPt;
        this.decision = decisionPt;
        this.completion = endPt;
        // The threshold must be stored before getValue() runs below, since getValue() reads it.
        this.threshold = degreeThreshold;

        // With no end point there is no second leg, so the angle stays 0 and the value is Arrive.
        if (endPt != null) {
            // Each heading is in [0, 360), so the difference lies in (-360, 360). Example:
            // headings 0 then 90 give 90.
            this.angle = getAngle(decisionPt, endPt) - getAngle(startPt, decisionPt);

            this.value = getValue();
        } else {
            this.value = ARRIVE;
        }
    }

    // HELPERS

    /**
     * Calculates and returns angle (in degrees) between two coordinates
     *
     * @param origin      Origin point
     * @param destination Destination relative to origin
     * @return angle from origin to destination in degrees
     */
    public static float getAngle(@NonNull PointF origin, @NonNull PointF destination) {
        double temp = Math.toDegrees(Math.atan2((destination.y - origin.y), (destination.x - origin.x)));
        // atan2 gives (-180, 180]; adding 360 to negatives maps it to [0, 360). Example: -90
        // becomes 270.
        return (float) ((temp < 0) ? temp + 360 : temp);
    }

    /**
     * Calculates and returns angle (in degrees) between two points
     *
     * @param origin      Origin point
     * @param destination Destination relative to origin
     * @return angle from origin to destination in degrees
     */
    public static float getAngle(@NonNull Waypoint origin, @NonNull Waypoint destination) {
        if (origin != null && origin.getCoordinates() != null && destination != null && destination.getCoordinates() != null) {
            Float[] xy_start = origin.getCoordinates();
            Float[] xy_dest = destination.getCoordinates();

            double temp = Math.toDegrees(Math.atan2((xy_dest[1] - xy_start[1]), (xy_dest[0] - xy_start[0])));
            return (float) ((temp < 0) ? temp + 360 : temp);
        }

        // A missing point or missing coordinates yields heading 0 rather than an error.
        return 0.0f;
    }

    // GETTERS
    public Waypoint getA() {
        return this.origin;
    }

    public float getAngle() {
        return this.angle;
    }

    public Waypoint getB() {
        return this.decision;
    }

    public Waypoint getC() {
        return this.completion;
    }

    public int getThreshold() {
        return this.threshold;
    }

    /**
     * Without an end point this is Arrive, as the constructor stores. Otherwise it is recomputed from
     * angle and threshold on every call; setValue() is not read here. Example with threshold 20:
     * 90 or -270 is Right, -90 or 270 is Left, 10 is Forward, 170 is UTurn.
     */
    public String getValue() {
        if (this.completion == null) {
            return ARRIVE;
        }
        if ((this.angle > 0 + this.threshold && this.angle < (180 - this.threshold)) || (this.angle < (-180 - this.threshold) && this.angle > (this.threshold - 360))) {
            return RIGHT;
        } else if ((this.angle < 0 - this.threshold && this.angle > (this.threshold - 180)) || (this.angle > (this.threshold + 180) && this.angle < (360 - this.threshold))) {
            return LEFT;
        } else if ((this.angle >= 0 - this.threshold && this.angle <= this.threshold) || this.angle >= (360 - this.threshold) || this.angle <= (this.threshold - 360)) {
            return FORWARD;
        } else {
            return UTURN;
        }
    }

    // SETTERS
    public void setA(@NonNull Waypoint waypoint) {
        this.origin = waypoint;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setB(@NonNull Waypoint waypoint) {
        this.decision = waypoint;
    }

    public void setC(@Nullable Waypoint waypoint) {
        this.completion = waypoint;
    }

    public void setThreshold(int thresholdInDegrees) {
        this.threshold = thresholdInDegrees;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }
}
