package com.norlavik.surface.library;

/**
 * Told each time the user moves or zooms the surface's map.
 */
public interface IndoorsSurfaceInteractionCallback {
	void onUserInteraction(SurfaceState state);
}
