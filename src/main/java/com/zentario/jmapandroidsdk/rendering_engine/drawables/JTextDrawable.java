/*
 * Draws a single text string centred horizontally on the drawable's position, with an optional
 * outline drawn beneath it. The default style is black, anti-aliased, size-30, centre-aligned fill
 * text. The drawable starts visible at scale 1, with flip heads-up on and no counter-scale. A
 * single Rect, textBounds, is reused for every measurement.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.zentario.jmapandroidsdk.styles.JStyle;

public class JTextDrawable extends JDrawable {
    private String text;
    private JStyle style;
    private Rect textBounds;

    private boolean wordWrap;

    public JTextDrawable() {
        this.text = "";
        init();
    }

    public JTextDrawable(String text) {
        this.text = text;
        init();
    }

    private void init() {
        this.style = new JStyle();
        style.setStyle(Paint.Style.FILL);
        style.setAntiAlias(true);
        style.setTextAlign(Paint.Align.CENTER);
        style.setColor(Color.BLACK);
        style.setTextSize(30);

        textBounds = new Rect();
        // This measurement uses the default size of 30; getTextBounds measures again, so it
        // reflects later style changes.
        this.style.getTextBounds(text, 0, this.text.length(), this.textBounds);

        this.setScale(1);
        this.setFlipHeadsUp(true);
        this.setVisible(true);
        this.setCounterScale(false);
    }

    @Deprecated
    public void draw(Canvas canvas, float x, float y) {
        if (this.text != null) {
            // The scale pivots on the anchor point and is not undone here, so callers that draw
            // more on the same canvas need to save and restore around this call.
            canvas.scale(this.getScale(), this.getScale(), x, y);
            if (style.getStrokeColor() != Color.TRANSPARENT)
                canvas.drawText(this.text, x, y, style.getStrokePaint());
            canvas.drawText(this.text, x, y, this.style);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.text != null) {
            canvas.scale(this.getScale(), this.getScale(), this.getX(), this.getY());
            // The outline is drawn first and the fill over it; the outline is skipped when the
            // stroke colour is transparent.
            if (style.getStrokeColor() != Color.TRANSPARENT)
                canvas.drawText(this.text, this.getX(), this.getY(), style.getStrokePaint());
            // With centre alignment, x is the horizontal middle of the text and y is its baseline.
            canvas.drawText(this.text, this.getX(), this.getY(), this.style);
        }
    }

    public JStyle getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public Rect getTextBounds() {
        this.style.getTextBounds(text, 0, text.length(), textBounds);
        return this.textBounds;
    }

    public boolean isWordWrap() {
        return wordWrap;
    }

    public void setStyle(JStyle style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
        this.style.getTextBounds(this.text, 0, this.text.length(), textBounds);
    }

    public void setWordWrap(boolean wordWrap) {
        // The flag is only stored; neither draw method reads it.
        this.wordWrap = wordWrap;
    }
}
