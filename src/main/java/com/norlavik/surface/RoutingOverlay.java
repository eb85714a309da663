/*
 * Draws the routing path held in SurfaceState onto the canvas for the floor being shown.
 * OverlayPainter.addOverlay calls initialize, which takes the marker bitmaps and line paint from
 * the configuration, before paint runs. paint walks consecutive path points, drawing lines between
 * points on the shown level, an up or down marker where the path leaves it, and start and end
 * markers at the path's ends.
 */
package com.norlavik.surface;

import static com.norlavik.surface.library.IndoorsSurfaceOverlayUtil.buildingCoordinateToCanvasAbsolute;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.norlavik.shared.Coordinate;
import com.norlavik.surface.library.IndoorsSurfaceOverlay;
import com.norlavik.surface.library.IndoorsSurfaceOverlayUtil.CanvasCoordinate;
import com.norlavik.surface.library.SurfacePainterConfiguration;
import com.norlavik.surface.library.SurfaceState;

import java.util.List;

public class RoutingOverlay implements IndoorsSurfaceOverlay {

	/**
	 * Marker height in building millimetres; paint turns it into pixels by dividing by mmPerPixel
	 * and multiplying by the zoom, e.g. 2000 mm at 20 mm/px and zoom 1.5 gives 150 px.
	 */
	private final int markerSizeMm = 2000;

	private final Paint linePaint = new Paint();
	private Bitmap startMarker;
	private Bitmap endMarker;
	private Bitmap upMarker;
	private Bitmap downMarker;

	@Override
	public void initialize(SurfacePainterConfiguration config) {
		startMarker = config.getRoutingStart();
		endMarker = config.getRoutingEnd();
		downMarker = config.getRoutingDown();
		upMarker = config.getRoutingUp();
		config.getRoutingPathPaintConfiguration().applyTo(linePaint);
	}

	@Override
	public void paint(Canvas canvas, SurfaceState state) {
		// draw the routing path
		List<Coordinate> routingPath = state.getRoutingPath();

		// buildingLoaded in LocationTracker clears the path with setRoutingPath(null), so a new
		// building draws no route.
		if (routingPath == null) return;

		// Starting at 1 pairs each point with its predecessor; a one-point path draws nothing, not
		// even markers.
		for (int i = 1; i < routingPath.size(); i++) {
			Coordinate pos1 = routingPath.get(i - 1);
			Coordinate pos2 = routingPath.get(i);
			CanvasCoordinate cpos1;
			CanvasCoordinate cpos2;

			// A segment entering the shown level from another one matches neither branch and draws
			// nothing.
			if (state.currentFloor.getLevel() == pos2.z && state.currentFloor.getLevel() == pos1.z) {
				// if consecutive path positions belong to the same level, draw a connection between them
				cpos1 = buildingCoordinateToCanvasAbsolute(state, pos2);
				cpos2 = buildingCoordinateToCanvasAbsolute(state, pos1);

				canvas.drawLine(cpos2.x, cpos2.y, cpos1.x, cpos1.y, linePaint);
			} else if (state.currentFloor.getLevel() != pos2.z && state.currentFloor.getLevel() == pos1.z && upMarker != null && downMarker != null) {
				// if consecutive path positions are on different levels, draw stairs or elevators depending on the level difference
				cpos2 = buildingCoordinateToCanvasAbsolute(state, pos1);

				// compute scaled elevator/stairs image height
				float iH = (float) (1333.3333333333333d / state.currentTiles.getMmPerPixel() * state.mapZoomFactor);
				// Keeps the up marker's aspect ratio at the computed height.
				float iW = (float) upMarker.getWidth() / upMarker.getHeight() * iH;

				// compute destination rect
				RectF marker = new RectF(
						cpos2.x - iW / 2f, cpos2.y - iH / 2f,
						cpos2.x + iW / 2f, cpos2.y + iH / 2f
				);

				Bitmap bmp = null;

				// pos1 is on the shown level and pos2 is not, so their levels differ and one
				// branch always picks a bitmap.
				if (pos2.z > pos1.z) {
					// the next point has a higher level -> we go up
					bmp = upMarker;
				} else if (pos2.z < pos1.z) {
					// the next point has a lower level -> we go down
					bmp = downMarker;
				}

				// draw marker
				canvas.drawBitmap(bmp, null, marker, null);
			}

			// With a two-point path, i == 1 is also the last index, so both markers share one
			// rectangle.
			if (startMarker != null && endMarker != null && (i == 1 || i == routingPath.size() - 1)) {
				int markerPos = (i == 1) ? 0 : routingPath.size() - 1;
				CanvasCoordinate markerCPos = buildingCoordinateToCanvasAbsolute(state, routingPath.get(markerPos));
				float iH = (float) (markerSizeMm / state.currentTiles.getMmPerPixel() * state.mapZoomFactor);
				float iW = (float) startMarker.getWidth() / startMarker.getHeight() * iH;

				// The bottom edge sits on the point, so the marker stands above it, centred
				// horizontally.
				RectF marker = new RectF(
						markerCPos.x - iW / 2f, markerCPos.y - iH,
						markerCPos.x + iW / 2f, markerCPos.y
				);

				if (state.currentFloor.getLevel() == routingPath.get(0).z && i == 1 && startMarker != null) {
					canvas.drawBitmap(startMarker, null, marker, null);
				}

				if (state.currentFloor.getLevel() == state.getRoutingPath().get(routingPath.size() - 1).z) {
					if (i == routingPath.size() - 1 && endMarker != null) {
						canvas.drawBitmap(endMarker, null, marker, null);
					}
				}
			}
		}
	}

	@Override
	public void destroy() {
		if (startMarker != null) startMarker.recycle();
		if (endMarker != null) endMarker.recycle();
	}
}
