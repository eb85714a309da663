/*
 * Draws a text label inside a rounded, outlined box centered on the drawable's x and y. The
 * constructor settles three paints (text, box fill, box outline) and then measures the text;
 * setText and the setX/setY overrides rebuild the box whenever text or position changes, so draw
 * only paints the stored box and text.
 */
package com.zentario.navigationkit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.styles.JStyle;

public class NavDirectionPopupDrawable extends JDrawable {

    private Paint textPaint;
    private Paint bgPaint;
    private Paint bgPaintStroke;
    private RectF box;
    private Rect textBounds;
    private String text;

    private final float STROKE_WIDTH = .5f;
    private final int BOX_PADDING = 2;
    private final float TEXT_SIZE = 5f;
    private final int RECT_CORNER_RADIUS = 3;

    public NavDirectionPopupDrawable(final String text, @Nullable final JStyle bg, @Nullable final JStyle style) {
        super();

        if (style == null) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TEXT_SIZE);
        } else {
            // The supplied style becomes the text paint itself, and its alignment is set to CENTER
            // on that same object, which any other holder of it also sees.
            textPaint = style;
            style.setTextAlign(Paint.Align.CENTER);
        }

        if (bg == null) {
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(Color.RED);

            bgPaintStroke = new Paint();
            bgPaintStroke.setStyle(Paint.Style.STROKE);
            bgPaintStroke.setAntiAlias(true);
            bgPaintStroke.setColor(Color.WHITE);
            bgPaintStroke.setStrokeWidth(STROKE_WIDTH);
        } else {
            // The supplied background is forced to fill style; its outline shows only when bg has
            // both a nonzero stroke color and a positive width, so a width of 0 gives a
            // transparent, zero-width outline.
            bgPaint = bg;
            bgPaint.setStyle(Paint.Style.FILL);

            bgPaintStroke = new Paint();
            bgPaintStroke.setStyle(Paint.Style.STROKE);
            bgPaintStroke.setAntiAlias(true);
            bgPaintStroke.setColor(bg.getStrokeColor() != 0 && bg.getStrokeWidth() > 0.0f ? bg.getStrokeColor() : Color.TRANSPARENT);
            bgPaintStroke.setStrokeWidth(bg.getStrokeWidth() > 0.0f ? bg.getStrokeWidth() : 0.0f);
        }

        // Must follow the textPaint setup, since setText measures the text with textPaint.
        setText(text);

        setVisible(true);
        setHeadsUp(true);
    }

    private void calculateBounds() {
        // Half sizes use integer division: text 21 wide gives 10, so with padding 2 the box spans
        // x-12 to x+12, 24 wide.
        box = new RectF((float) getX() - (textBounds.width() / 2) - BOX_PADDING,
                (float) getY() - (textBounds.height() / 2) - BOX_PADDING,
                (float) getX() + (textBounds.width() / 2) + BOX_PADDING,
                (float) getY() + (textBounds.height() / 2) + BOX_PADDING);
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawRoundRect(box, RECT_CORNER_RADIUS, RECT_CORNER_RADIUS, bgPaint);
        canvas.drawRoundRect(box, RECT_CORNER_RADIUS, RECT_CORNER_RADIUS, bgPaintStroke);
        // drawText takes a baseline, so adding half the text height lowers it to center the glyphs
        // vertically, nudged up by the 0.5 stroke width.
        canvas.drawText(text, box.centerX(), box.centerY() - STROKE_WIDTH + textBounds.height() / 2.0f, textPaint);
    }

    public void setText(final String text) {
        textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        calculateBounds();
        this.text = text;
    }

    @Override
    public void setX(final float x) {
        super.setX(x);
        calculateBounds();
    }

    @Override
    public void setY(final float y) {
        super.setY(y);
        calculateBounds();
    }
}
