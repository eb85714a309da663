package com.norlavik.surface.library;

import com.norlavik.shared.Coordinate;

/**
 * Converts building coordinates and distances (millimetres) to canvas pixels for the surface's
 * current map position, zoom and tile resolution.
 */
public final class IndoorsSurfaceOverlayUtil {

	/**
	 * A point on the canvas, in pixels.
	 */
	public static class CanvasCoordinate {
		public final float x;
		public final float y;

		public CanvasCoordinate(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

	private IndoorsSurfaceOverlayUtil() {
	}

	public static CanvasCoordinate buildingCoordinateToCanvasAbsolute(SurfaceState state, float x, float y) {
		return new CanvasCoordinate(state.mapX + buildingDistanceToCanvasRelative(state, x),
				state.mapY + buildingDistanceToCanvasRelative(state, y));
	}

	public static CanvasCoordinate buildingCoordinateToCanvasAbsolute(SurfaceState state, Coordinate coordinate) {
		return buildingCoordinateToCanvasAbsolute(state, coordinate.x, coordinate.y);
	}

	public static float buildingDistanceToCanvasRelative(SurfaceState state, float distance) {
		return (float) (distance * state.mapZoomFactor / state.currentTiles.getMmPerPixel());
	}
}
