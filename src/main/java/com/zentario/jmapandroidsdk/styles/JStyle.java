package com.zentario.jmapandroidsdk.styles;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * JStyle helps define the visual characteristics of elements draw on canvas.
 */
public class JStyle extends Paint {

    /**
     * A separate paint draws the outline, while this object draws the fill. It starts as a
     * transparent stroke, so nothing is outlined until a stroke colour is set.
     */
    private Paint strokePaint;

    public JStyle() {
        super();
        // Both constructors turn on anti-aliasing and build the stroke paint before anything else
        // can use them.
        setAntiAlias(true);
        this.initStrokePaint();
    }

    /**
     * @param color Android Color value: android.graphics.Color ex: GREEN, RED, YELLOW, BLACK, etc. determines fill color of the shape
     */
    public JStyle(final int color) {
        super();
        setAntiAlias(true);
        this.initStrokePaint();
        setColor(color);
    }

    private void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    /**
     * @return Android Color value: android.graphics.Color determines stroke color of shape
     */
    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    /**
     * @return Color value as android.graphics.Paint determines outline color of shape
     */
    public Paint getStrokePaint() {
        return strokePaint;
    }

    /**
     * @return Typeface android paint typeface used to paint and draw text
     */
    @Override
    public Typeface getTypeface() {
        return strokePaint.getTypeface();
    }

    /**
     * @param color android.graphics.Color determines outline color of shape
     */
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
    }

    /**
     * @param width thickness of the outline around the shape
     */
    @Override
    public void setStrokeWidth(float width) {
        // The width is applied to both paints so fill and outline geometry agree.
        super.setStrokeWidth(width);
        strokePaint.setStrokeWidth(width);
    }

    @Override
    public void setTextSize(float textSize) {
        // Text size is mirrored to the stroke paint so outlined text lines up with filled text.
        super.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
    }

    public void setTypeFace(Typeface typeface) {
        super.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
    }
}
