package com.norlavik.surface;

import android.graphics.Canvas;

import com.norlavik.surface.library.IndoorsSurfaceOverlay;
import com.norlavik.surface.library.SurfacePainterConfiguration;
import com.norlavik.surface.library.SurfaceState;

/**
 * The surface's layer for markers; no caller places a marker, so it draws nothing.
 */
public class MarkerLayer implements IndoorsSurfaceOverlay {

	@Override
	public void destroy() {
	}

	@Override
	public void initialize(SurfacePainterConfiguration config) {
	}

	@Override
	public void paint(Canvas canvas, SurfaceState state) {
	}
}
