/*
 * Turns an array of points into one open polyline path and draws it as a stroked line, with an
 * optional wider outline underneath. The style is always switched to STROKE. The outline width is
 * derived from the style's stroke paint width and the line width. Bounds are set from the path; an
 * empty array leaves the path null, and draw then does nothing.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Use to draw wayfind lines based on a collection of points
 *
 */
public class JWayfindDrawable extends JDrawable {
    private PointF[] points;
    @Deprecated
    public JStyle style;

    private Path path;
    private float outlineWidth;

    public JWayfindDrawable(@NonNull PointF[] points) {
        this(points, null);
    }

    public JWayfindDrawable(@NonNull PointF[] points, JStyle style) {
        // Initial variables
        this.setVisible(true);
        this.points = points;

        // Without a style, the line is red and 5 wide, dithered and anti-aliased, with round caps
        // and joins. A supplied style is used as given and modified in place.
        if (style == null) {
            this.style = new JStyle();
            this.style.setStrokeWidth(5);
            this.style.setColor(Color.RED);
            this.style.setDither(true);
            this.style.setAntiAlias(true);
            this.style.setStrokeCap(Paint.Cap.ROUND);
            this.style.setStrokeJoin(Paint.Join.ROUND);
        } else {
            this.style = style;
        }

        this.style.setStyle(Paint.Style.STROKE);
        Paint stroke = this.style.getStrokePaint();
        // The outline extends by the stroke paint's width on each side: a stroke paint width of 2
        // and a line width of 5 give 2*2+5 = 9.
        this.outlineWidth = stroke.getStrokeWidth() * 2 + this.style.getStrokeWidth();

        if (this.points.length > 0) {
            this.path = new Path();
            this.path.moveTo(this.points[0].x, this.points[0].y);

            for (int i = 1; i < this.points.length; i++) {
                this.path.lineTo(this.points[i].x, this.points[i].y);
            }

            // Set Bound
            RectF bound = new RectF();
            this.path.computeBounds(bound, true);
            this.setBounds(bound);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.points == null || this.path == null) return;

        if (this.style.getStrokePaint().getColor() != Color.TRANSPARENT) {
            Paint stroke = this.style.getStrokePaint();
            float width = stroke.getStrokeWidth();
            // The stroke paint's own width is swapped for the outline width only during this draw
            // and restored afterwards, so its stored value is unchanged for the next call.
            stroke.setStrokeWidth(this.outlineWidth);
            canvas.drawPath(this.path, stroke);
            stroke.setStrokeWidth(width);
        }
        // The line is drawn last so it sits on top of the wider outline.
        canvas.drawPath(this.path, style);
    }

    public PointF[] getPoints() {
        return points;
    }

    public JStyle getStyle() {
        return style;
    }

    public void setStyle(JStyle style) {
        this.style = style;
        this.style.setStyle(Paint.Style.STROKE);
        // Whenever the style changes, the outline width is recomputed with the same formula the
        // constructor uses.
        if (this.style.getStrokePaint() != null) {
            this.outlineWidth = this.style.getStrokePaint().getStrokeWidth() * 2 +
                    this.style.getStrokeWidth();
        }
    }
}
