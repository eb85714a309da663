/*
 * Draws a caller-supplied Path as a thin, semi-transparent red stroke, and stores a point
 * alongside it that draw does not read.
 */
package com.zentario.navigationkit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;

public class RayDrawable extends JDrawable {

    private Paint paint;
    private PointF point;
    private Path path;

    public RayDrawable(@NonNull final Path path) {
        super();

        // Keeps the caller's Path object, so later edits to it show in the next draw.
        this.path = path;

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        // Must follow setColor, which replaces the whole color including alpha.
        paint.setAlpha(200);
        paint.setStrokeWidth(1.0f);

        setVisible(true);
    }

    @Override
    public void draw(final Canvas canvas) {
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    public PointF getPoint() {
        return point;
    }

    public void setPoint(@NonNull final PointF point) {
        this.point = point;
    }
}
