/*
 * Draws an optional bitmap centred on the drawable's position, using an optional Paint. It starts
 * at scale 1, visible and counter-scaled.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class JBitmapDrawable extends JDrawable {
    private Bitmap                                  bitmap;
    private Paint                                   paint;

    public JBitmapDrawable() {
        init();
    }

    public JBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        init();
    }

    private void init() {
        setScale(1);
        setVisible(true);
        setCounterScale(true);
    }

    public void draw(Canvas canvas) {
        if (this.bitmap != null) {
            // Integer halving centres the bitmap on (getX(), getY()): a 41-pixel-wide bitmap is
            // offset by 20, so the extra pixel falls to the right. Canvas.drawBitmap accepts a
            // null paint.
            canvas.drawBitmap(bitmap, getX() - getBitmap().getWidth() / 2,
                    getY() - getBitmap().getHeight() / 2, paint);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
