package com.zentario.jmapandroidsdk.main;

/**
 * A point with double precision, for coordinate conversions (EPSG:4326, EPSG:3857 and the map's
 * local system) where PointF's floats lose too much.
 */
public class PointD {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
