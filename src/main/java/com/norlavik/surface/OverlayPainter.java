package com.norlavik.surface;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.norlavik.surface.library.IndoorsSurface;
import com.norlavik.surface.library.IndoorsSurfaceOverlay;
import com.norlavik.surface.library.SurfacePainterConfiguration;
import com.norlavik.surface.library.SurfaceState;

import java.util.LinkedList;
import java.util.List;

/**
 * Paints every registered overlay, in order of addition, from a copy of the surface state.
 */
public class OverlayPainter {

	private final static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(OverlayPainter.class);

	/**
	 * The {@link SurfaceState} read by this painter.
	 */
	private final SurfaceState state;

	private final Object lock = new Object();

	public final int bufferSize = 500;

	private IndoorsSurface surface;
	private SurfacePainterConfiguration config;

	private final Paint solidFillPaint = new Paint();
	private final Paint blackFillPaint = new Paint();
	private final List<IndoorsSurfaceOverlay> overlays;

	/**
	 * Constructs an {@link OverlayPainter} which reads the {@link SurfaceState} given as the parameter.
	 */
	public OverlayPainter(IndoorsSurface surface, SurfaceState state, SurfacePainterConfiguration config) {
		this.surface = surface;
		this.state = state;
		this.config = config;
		overlays = new LinkedList<>();

		config.getSolidFillPaintConfiguration().applyTo(solidFillPaint);
		config.getBlackFillPaintConfiguration().applyTo(blackFillPaint);
	}

	/**
	 * LinkedList.add always succeeds, so the same overlay can be added twice and initialized
	 * twice.
	 */
	public synchronized boolean addOverlay(IndoorsSurfaceOverlay overlay) {
		boolean isAdded = overlays.add(overlay);
		if (isAdded) {
			overlay.initialize(config);
		}
		return isAdded;
	}

	/**
	 * Removes only the first occurrence; destroy runs only if one was found.
	 */
	public synchronized boolean removeOverlay(IndoorsSurfaceOverlay overlay) {
		boolean isRemoved = overlays.remove(overlay);
		if (isRemoved) {
			overlay.destroy();
		}
		return isRemoved;
	}

	public void draw(Canvas canvas) {
		// The copy is taken before locking, so overlays paint one consistent snapshot even if the
		// state changes mid-frame.
		SurfaceState readState = state.getCopy();

		synchronized (lock) {
			if (canvas == null) {
				// nothing to draw on
				return;
			}

			drawOverlays(canvas, readState);
		}
	}

	/**
	 * Shares the monitor of addOverlay and removeOverlay, so the list cannot change during the
	 * loop.
	 */
	public synchronized void drawOverlays(Canvas canvas, SurfaceState readState) {
		for (IndoorsSurfaceOverlay overlay : overlays) {
			overlay.paint(canvas, readState);
		}
	}

	/**
	 * Callback on the change of the drawing Surfaces size so we can do correct positioning and scaling of elements
	 *
	 * @param width New width of the Surface
	 * @param height New height of the Surface
	 */
	public void resize(int width, int height) {
		if (state == null) {
			return;
		}

		synchronized (state) {
			// Shifts the map by half the size change to keep it centred; width 1000 to 800 moves
			// mapX by -100 (integer division).
			state.setMapXY(state.getMapX() - (state.surfaceWidth - width) / 2, state.getMapY() - (state.surfaceHeight - height) / 2);
			state.surfaceWidth = width;
			state.surfaceHeight = height;
			// Background selection needs tiles, so it is skipped until they exist.
			if (state.currentTiles != null) {
				state.selectFittingBackground();
				state.adjustMapPosition();
			}
			state.setMapOverView(state.overviewMode);
		}

		surface.updatePainter();
	}
}
