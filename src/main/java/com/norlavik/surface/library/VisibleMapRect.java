package com.norlavik.surface.library;

/**
 * The part of the map a surface shows: its offset on the canvas and its zoom factor.
 */
public class VisibleMapRect {
	public final float x;
	public final float y;
	public final float zoom;

	public VisibleMapRect(float x, float y, float zoom) {
		this.x = x;
		this.y = y;
		this.zoom = zoom;
	}
}
