/*
 * Draws debug markers for scored coordinates on the map canvas. initialize must run before paint,
 * because it sets the black text paint and the red fill paint taken from the configuration. On
 * each paint, every coordinate in state.debugCoordinates scoring under 200 gets a circle and its
 * score as a whole number beside it.
 */
package com.norlavik.surface;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.norlavik.shared.Coordinate;
import com.norlavik.surface.library.IndoorsSurfaceOverlay;
import com.norlavik.surface.library.IndoorsSurfaceOverlayUtil;
import com.norlavik.surface.library.SurfacePainterConfiguration;
import com.norlavik.surface.library.SurfaceState;

import java.text.DecimalFormat;

public class DebugCoordinateOverlay implements IndoorsSurfaceOverlay {

	private static final DecimalFormat WHOLE_FORMAT = new DecimalFormat("0");

	private final Paint textPaint = new Paint();
	private final Paint circlePaint = new Paint();

	@Override
	public void initialize(SurfacePainterConfiguration configuration) {
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(40f);

		configuration.getSolidRedFillPaintConfiguration().applyTo(circlePaint);
	}

	@Override
	public void paint(Canvas canvas, SurfaceState state) {
		// Draws nothing unless debug is on, a floor is shown, and that floor is the level the
		// library last selected, so markers from another level never appear on this one.
		if (!state.debugEnabled || state.currentFloor == null || state.lastFloorLevelSelectedByLibrary != state.currentFloor.getLevel()) {
			return;
		}
		for (Coordinate coordinate : state.debugCoordinates) {
			final IndoorsSurfaceOverlayUtil.CanvasCoordinate canvasCoordinate = IndoorsSurfaceOverlayUtil.buildingCoordinateToCanvasAbsolute(
					state, coordinate);
			// The radius converts 250 building units to canvas size and depends only on state, so
			// it is identical for every marker in one pass.
			final int radius = (int) IndoorsSurfaceOverlayUtil.buildingDistanceToCanvasRelative(state, 250);
			// Only scores below 200 are drawn: a score of 150 gets a labelled circle, while 200 or
			// more is skipped.
			if (coordinate.score < 200) {
				canvas.drawCircle(canvasCoordinate.x, canvasCoordinate.y,
						radius, circlePaint);

				// The label starts at the circle's right edge, level with its centre. The "0"
				// pattern rounds, so 149.6 shows as "150".
				canvas.drawText(WHOLE_FORMAT.format(coordinate.score),
						canvasCoordinate.x + radius, canvasCoordinate.y,
						textPaint);
			}
		}
	}

	@Override
	public void destroy() {
		// nothing
	}

}
