package com.norlavik.surface.library;

import android.graphics.Canvas;

/**
 * A custom overlay for the rendering surface.
 * 
 * This allows you to draw on the surface of the view.
 */
public interface IndoorsSurfaceOverlay {

	/**
	 * Destroys all internal caches of this overlay.
	 */
	void destroy();

	/**
	 * Called before the overlay is first used.
	 * 
	 * @param config
	 *            the configuration used by the {@link SurfacePainter}, for caching data
	 */
	void initialize(SurfacePainterConfiguration config);

	/**
	 * Paints the overlay on top of the surface.
	 * 
	 * @param canvas
	 *            the canvas to draw onto
	 * @param state
	 *            the current state of our surface
	 */
	void paint(Canvas canvas, SurfaceState state);
}
