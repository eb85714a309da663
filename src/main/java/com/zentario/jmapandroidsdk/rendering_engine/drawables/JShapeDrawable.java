/*
 * Wraps an Android Path as a filled map shape that can also be hit-tested and intersected.
 * Construction computes a Region and integer bounds from the path and gives the shape an
 * anti-aliased fill style. The optional point list feeds the lazily built, cached edge list used
 * by getIntersectingSegments, and it also drives isWithinBounds. setPathPoints clears that cache,
 * while setPath and setStyle only replace their fields.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.shapes.PathShape;

import androidx.annotation.NonNull;

import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.styles.JStyle;

import java.util.ArrayList;

public class JShapeDrawable extends JDrawable {
    private boolean                                 closePath;
    private Path                                    path;
    private PathShape                               pathShape;
    private ArrayList<PointF>                       pathPoints;
    private Region                                  pathRegion;
    private ArrayList<ArrayList<PointF>>            segments;
    private JStyle                                  style;

    public JShapeDrawable(@NonNull Path path) {
        this.path = path;
        init();
    }

    public JShapeDrawable(@NonNull Path path, ArrayList<PointF> pathPoints) {
        this.path = path;
        this.pathPoints = pathPoints;
        init();
    }

    private void init() {
        // This region is used to record parts of the map to match touch coordinates with
        this.pathRegion = new Region();
        RectF boundary = new RectF();

        // Bounds are computed exactly from the path; the casts below truncate them, so a left edge
        // of 10.7 becomes 10, and the region is the path clipped to that integer rectangle.
        this.path.computeBounds(boundary, true);

        this.getPathRegion().setPath(this.path, new Region((int)boundary.left,
                    (int)boundary.top, (int)boundary.right, (int)boundary.bottom));
        // The drawable's bounds come from the region's integer rectangle rather than the float
        // boundary computed above.
        this.setBounds(new RectF(this.getPathRegion().getBounds()));

        // This section of code is for setting up the paint of the shape.
        // ======================================================================
        this.style = new JStyle();

        this.style.setAntiAlias(true);
        this.style.setStyle(Paint.Style.FILL);
        // ======================================================================

        if (this.pathPoints == null) pathPoints = new ArrayList<>();

        setVisible(true);
        setCounterScale(false);
    }

    public void draw(Canvas canvas) {
        // The outline is drawn first so the fill paints over it; it is skipped when the style's
        // stroke colour is transparent.
        if (style.getStrokeColor() != Color.TRANSPARENT) {
            canvas.drawPath(this.path, this.style.getStrokePaint());
        }
        canvas.drawPath(this.path, this.style);
    }

    public boolean getClosePath() {
        return closePath;
    }

    public ArrayList<PointF[]> getIntersectingSegments(PointF[] line) {
        ArrayList<PointF[]> intersectingSegments = new ArrayList<>();

        // Each cached two-point segment is passed as an array to Utilities.doLinesIntersect and is
        // kept when that call returns true.
        for (ArrayList<PointF> s : this.getSegments()) {
            PointF[] segment = new PointF[]{s.get(0), s.get(1)};
            if (Utilities.doLinesIntersect(segment, line)) intersectingSegments.add(segment);
        }

        return intersectingSegments;
    }

    public Path getPath() {
        return path;
    }

    public ArrayList<PointF> getPathPoints() {
        return pathPoints;
    }

    @SuppressWarnings("unused")
    public Region getPathRegion() {
        return pathRegion;
    }

    public ArrayList<ArrayList<PointF>> getSegments() {
        // Segments are built once per point list. setPathPoints resets the cache, but editing the
        // returned point list in place does not.
        if (this.segments != null) return this.segments;

        ArrayList<ArrayList<PointF>> segments = new ArrayList<>();
        ArrayList<PointF> coordinates = this.pathPoints;

        for (int i = 0; i < coordinates.size(); i++) {
            PointF p1 = coordinates.get(i);
            // The last point wraps to the first, closing the ring: points A, B, C give AB, BC and
            // CA, and a single point A gives one segment AA.
            PointF p2 = i == coordinates.size() - 1 ? coordinates.get(0) : coordinates.get(i + 1);

            ArrayList<PointF> segment = new ArrayList<>();

            segment.add(p1);
            segment.add(p2);

            segments.add(segment);
        }

        this.segments = segments;

        return this.segments;
    }

    public JStyle getStyle() {
        return style;
    }

    public boolean isWithinBounds(RectF bounds) {
        // Returns true as soon as any vertex lies inside the rectangle. A shape whose edges cross
        // the rectangle with no vertex inside returns false.
        for (PointF pathPoint : this.pathPoints) {
            if (bounds.contains(pathPoint.x, pathPoint.y)) {
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("unused")
    public void setClosePath(boolean closePath) {
        this.closePath = closePath;
    }

    /**
     * Replacing the path does not recompute the region or the bounds set during construction.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    public void setPathPoints(ArrayList<PointF> pathPoints) {
        this.pathPoints = pathPoints;
        this.segments = null;
    }

    public void setPathRegion(Region pathRegion) {
        this.pathRegion = pathRegion;
    }

    public void setStyle(JStyle style) {
        this.style = style;
    }
}
