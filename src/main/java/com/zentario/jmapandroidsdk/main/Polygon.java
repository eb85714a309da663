package com.zentario.jmapandroidsdk.main;

import android.graphics.Path;

/**
 * A closed polygon through the given vertices, in order.
 */
public class Polygon {
    private final PointD[] vertices;

    public Polygon(PointD[] vertices) {
        this.vertices = vertices;
    }

    public PointD[] getVertices() {
        return vertices;
    }

    /**
     * The closed outline, for bounds and drawing.
     */
    public Path getPolygonPath() {
        Path path = new Path();
        for (int i = 0; i < vertices.length; i++) {
            if (i == 0) {
                path.moveTo((float) vertices[i].x, (float) vertices[i].y);
            } else {
                path.lineTo((float) vertices[i].x, (float) vertices[i].y);
            }
        }
        path.close();
        return path;
    }

    /**
     * The signed shoelace area of the first count vertices: positive when they run
     * counter-clockwise in x-right/y-up terms, negative otherwise.
     */
    public double getPolygonArea(PointD[] vertices, int count) {
        double area = 0;
        for (int i = 0; i < count; i++) {
            int next = (i + 1) % count;
            area += vertices[i].x * vertices[next].y - vertices[next].x * vertices[i].y;
        }
        return area / 2;
    }
}
