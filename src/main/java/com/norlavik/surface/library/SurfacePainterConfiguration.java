/*
 * Mutable holder of the paint settings and marker bitmaps that the surface and its overlays draw
 * with. Each PaintConfiguration is immutable and only turns into drawing state through applyTo on
 * a Paint the caller supplies, so one configuration can style several Paint objects. Every field
 * starts null, and each setter replaces its field without any check, so a slot left unset returns
 * null from its getter. DefaultSurfacePainterConfiguration sets all eight paint slots and all six
 * bitmaps.
 */
package com.norlavik.surface.library;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * The paints and marker images the surface and its overlays draw with.
 */
public class SurfacePainterConfiguration {

	/**
	 * Colour, style and stroke of one paint.
	 */
	public static class PaintConfiguration {
		/**
		 * ARGB colour int, as the android.graphics.Color methods produce.
		 */
		public final int color;
		public final Paint.Style style;
		/**
		 * Stroke width in pixels; 0 is Android's hairline width, and the fill paints in the
		 * default configuration use it.
		 */
		public final float strokeWidth;
		/**
		 * Text size in pixels; 0 or less makes applyTo leave the paint's text size unchanged.
		 */
		public final float textSize;

		public PaintConfiguration(int color, Paint.Style style, float strokeWidth, float textSize) {
			this.color = color;
			this.style = style;
			this.strokeWidth = strokeWidth;
			this.textSize = textSize;
		}

		/**
		 * Overwrites anti-aliasing, colour, style and stroke width on every call, but sets the
		 * text size only when it is positive. For example, the default debug-text config with 24
		 * sets size 24, while a fill config with 0 keeps whatever size the paint already had.
		 */
		public void applyTo(Paint paint) {
			paint.setAntiAlias(true);
			paint.setColor(color);
			paint.setStyle(style);
			paint.setStrokeWidth(strokeWidth);
			if (textSize > 0) {
				paint.setTextSize(textSize);
			}
		}
	}

	/**
	 * The paint slots below stay null until their setters run.
	 */
	private PaintConfiguration solidFillPaintConfiguration;
	private PaintConfiguration blackFillPaintConfiguration;
	private PaintConfiguration solidRedFillPaintConfiguration;
	private PaintConfiguration noTilePaintConfiguration;
	private PaintConfiguration debugTextPaintConfiguration;
	private PaintConfiguration routingPathPaintConfiguration;
	private PaintConfiguration userPositionCircleInlinePaintConfiguration;
	private PaintConfiguration largeCircleOutlinePaintConfiguration;
	/**
	 * Bitmaps are stored as given, not copied, so the caller and this configuration share the same
	 * Bitmap object.
	 */
	private Bitmap navigationArrow;
	private Bitmap navigationPoint;
	private Bitmap routingStart;
	private Bitmap routingEnd;
	private Bitmap routingUp;
	private Bitmap routingDown;

	public PaintConfiguration getSolidFillPaintConfiguration() {
		return solidFillPaintConfiguration;
	}

	public void setSolidFillPaintConfiguration(PaintConfiguration configuration) {
		this.solidFillPaintConfiguration = configuration;
	}

	public PaintConfiguration getBlackFillPaintConfiguration() {
		return blackFillPaintConfiguration;
	}

	public void setBlackFillPaintConfiguration(PaintConfiguration configuration) {
		this.blackFillPaintConfiguration = configuration;
	}

	public PaintConfiguration getSolidRedFillPaintConfiguration() {
		return solidRedFillPaintConfiguration;
	}

	public void setSolidRedFillPaintConfiguration(PaintConfiguration configuration) {
		this.solidRedFillPaintConfiguration = configuration;
	}

	public PaintConfiguration getNoTilePaintConfiguration() {
		return noTilePaintConfiguration;
	}

	public void setNoTilePaintConfiguration(PaintConfiguration configuration) {
		this.noTilePaintConfiguration = configuration;
	}

	public PaintConfiguration getDebugTextPaintConfiguration() {
		return debugTextPaintConfiguration;
	}

	public void setDebugTextPaintConfiguration(PaintConfiguration configuration) {
		this.debugTextPaintConfiguration = configuration;
	}

	public PaintConfiguration getRoutingPathPaintConfiguration() {
		return routingPathPaintConfiguration;
	}

	public void setRoutingPathPaintConfiguration(PaintConfiguration configuration) {
		this.routingPathPaintConfiguration = configuration;
	}

	public PaintConfiguration getUserPositionCircleInlinePaintConfiguration() {
		return userPositionCircleInlinePaintConfiguration;
	}

	public void setUserPositionCircleInlinePaintConfiguration(PaintConfiguration configuration) {
		this.userPositionCircleInlinePaintConfiguration = configuration;
	}

	public PaintConfiguration getLargeCircleOutlinePaintConfiguration() {
		return largeCircleOutlinePaintConfiguration;
	}

	public void setLargeCircleOutlinePaintConfiguration(PaintConfiguration configuration) {
		this.largeCircleOutlinePaintConfiguration = configuration;
	}

	public Bitmap getNavigationArrow() {
		return navigationArrow;
	}

	public void setNavigationArrow(Bitmap navigationArrow) {
		this.navigationArrow = navigationArrow;
	}

	public Bitmap getNavigationPoint() {
		return navigationPoint;
	}

	public void setNavigationPoint(Bitmap navigationPoint) {
		this.navigationPoint = navigationPoint;
	}

	public Bitmap getRoutingStart() {
		return routingStart;
	}

	public void setRoutingStart(Bitmap routingStart) {
		this.routingStart = routingStart;
	}

	public Bitmap getRoutingEnd() {
		return routingEnd;
	}

	public void setRoutingEnd(Bitmap routingEnd) {
		this.routingEnd = routingEnd;
	}

	public Bitmap getRoutingUp() {
		return routingUp;
	}

	public void setRoutingUp(Bitmap routingUp) {
		this.routingUp = routingUp;
	}

	public Bitmap getRoutingDown() {
		return routingDown;
	}

	public void setRoutingDown(Bitmap routingDown) {
		this.routingDown = routingDown;
	}
}
