package com.zentario.jmapandroidsdk.astar;

/**
 * A point in the A* grid: x and y on the map, z the floor height (or, for JController's
 * nearest-waypoint lookup, the map id).
 */
public class Point {
    public double x;
    public double y;
    public double z;

    public Point(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
