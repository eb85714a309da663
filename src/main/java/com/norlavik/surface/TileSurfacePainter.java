/*
 * Paints a tiled floor map, fetching tiles asynchronously and drawing scaled sections of coarser
 * tiles while finer ones load. paint fills the surface with the no-tile paint, cancels requests
 * for tiles that left the view, and draws each visible tile from the caches. tileFinished stores
 * arriving bitmaps in one of two LRU caches and asks the surface to repaint. initialize registers
 * the painter for floor changes, which prefetch every tile of the resolution chosen for
 * Double.MAX_VALUE mm per pixel. destroy unregisters and clears tileCache, and close closes the
 * requester. The requester is built from the given directory, or lazily from IndoorsFactory.
 */
package com.norlavik.surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.LruCache;

import com.norlavik.library.DirectTileRequester;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.IndoorsFactory;
import com.norlavik.library.TileRequester;
import com.norlavik.library.model.TileKey;
import com.norlavik.library.model.Tiles;
import com.norlavik.surface.library.IndoorsSurface;
import com.norlavik.surface.library.IndoorsSurfaceOverlay;
import com.norlavik.surface.library.SurfacePainterConfiguration;
import com.norlavik.surface.library.SurfaceState;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class TileSurfacePainter implements TileRequester.TileRequestCallback, IndoorsSurfaceOverlay, SurfaceState.FloorChangeListener,
Closeable {
	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory
			.getLogger(TileSurfacePainter.class);
	@Deprecated
	private final Paint debugTextPaint = new Paint();

	private TileRequester tileRequester;
	/**
	 * Holds every finished tile except max-size tiles of floors with more than one Tiles set,
	 * which go to maxSizeTileCache.
	 */
	private LruCache<TileKey, Bitmap> tileCache;
	private final Paint noTilePaint;
	private TileKey[][] lastVisibleTiles;

	/**
	 * A separate LRU, so filling tileCache with fine tiles cannot evict the coarse fallback tiles;
	 * destroy does not clear it.
	 */
	private LruCache<TileKey, Bitmap> maxSizeTileCache = new BitmapCache();

	private final IndoorsSurface surface;
	/**
	 * Set by paint once a floor is shown. Until then, tileFinished drops arriving tiles but still
	 * triggers a repaint.
	 */
	private SurfaceState paintedState = null;
	private SurfaceState state;

	public TileSurfacePainter(IndoorsSurface surface, SurfaceState state) {
		this(surface, state, null);
	}

	public TileSurfacePainter(IndoorsSurface surface, SurfaceState state, File dir) {
		this.surface = surface;
		this.state = state;
		noTilePaint = new Paint();
		tileCache = new BitmapCache();
		if (dir != null) {
			tileRequester = new DirectTileRequester(dir, this);
		}
	}

	/**
	 * Creates the requester at most once, on first paint or prefetch, when no directory was given.
	 */
	private void ensureTileRequester() {
		if (tileRequester == null)
			tileRequester = IndoorsFactory.getInstance().getTileRequester(this);
	}

	@Override
	public void close() throws IOException {
		if (tileRequester != null)
			tileRequester.close();
	}

	@Override
	public void destroy() {
		state.removeFloorChangeListener(this);
		tileCache.evictAll();
	}

	@Override
	public void initialize(SurfacePainterConfiguration configuration) {
		configuration.getNoTilePaintConfiguration().applyTo(noTilePaint);
		configuration.getDebugTextPaintConfiguration().applyTo(debugTextPaint);

		state.registerFloorChangeListener(this);
	}

	@Override
	public void onError(IndoorsException e) {
		// tile errors are not passed on
	}

	@Override
	public void paint(Canvas canvas, SurfaceState state) {
		canvas.drawRect(0, 0, (float) state.surfaceWidth,
				(float) state.surfaceHeight, noTilePaint);
		if (state.currentFloor == null) {
			return;
		}
		this.paintedState = state;

		ensureTileRequester();

		TileKey[][] visibleTiles = state.getVisibleTiles(1);
		if (visibleTiles == null) {
			return;
		}
		// cancel requests for tiles that are no longer visible
		if (lastVisibleTiles != null) {
			// Each previously visible tile is searched for in the new grid, and any tile not found
			// has its pending request cancelled.
			for (int v = 0; v < lastVisibleTiles.length; v++) {
				for (int h = 0; h < lastVisibleTiles[v].length; h++) {
					boolean found = false;
					outer: for (int v1 = 0; v1 < visibleTiles.length; v1++) {
						for (int h1 = 0; h1 < visibleTiles[v1].length; h1++) {
							if (visibleTiles[v1][h1]
									.equals(lastVisibleTiles[v][h])) {
								found = true;
								break outer;
							}
						}
					}
					if (!found) {
						tileRequester.cancelTile(lastVisibleTiles[v][h]);
					}
				}
			}
		}

		canvas.save();
		// Zooms around the map origin, so the tile offsets below are unzoomed pixels at 256 per
		// tile.
		canvas.scale(state.mapZoomFactor, state.mapZoomFactor, state.getMapX(),
				state.getMapY());
		for (int v = 0; v < visibleTiles.length; v++) {
			for (int h = 0; h < visibleTiles[v].length; h++) {
				Bitmap bitmap = null;
				boolean partialTile = false;
				int factor = 2;
				int tileSize = state.currentFloor.getDefaultMap().getMaxTileSize();
				TileKey currentTile = visibleTiles[v][h];
				
				bitmap = tileCache.get(currentTile);
				//bitmap not found
				if(bitmap == null) {

					// request tile by default
					if (maxSizeTileCache.get(currentTile) == null) {
						tileRequester.requestTile(currentTile);
					}
					// try to draw from next lower zoom level
					partialTile = true;
					// Walks up through coarser sizes until a cached parent tile is found. For a
					// 256 tile with a 1024 max, it tries 512 with factor 2, then 1024 with factor
					// 4. The factor doubles only after a miss, so on a hit it matches that level.
					// For example, row 5 and col 3 with factor 2 give parent (2,1), and 5%2 and
					// 3%2 pick the bottom-right quarter.
					for (int currentSize = currentTile.getTileSize() * 2; currentSize <= tileSize; factor *= 2, currentSize *= 2) {
						Tiles next = state.currentFloor.getDefaultMap()
								.getFittingResolution(state.currentFloor.getDefaultMap().getMmPerPixelBase()
										* (double) currentSize);
						TileKey lookupTile = new TileKey(state.building,
								state.currentFloor, next,
								currentTile.getRow() / factor,
								currentTile.getCol() / factor);
						bitmap = tileCache.get(lookupTile);
						if (bitmap != null) {
							break;
						}
					}

				}
				
				//bitmap to draw not found yet? draw bitmap in max zoom
				if (bitmap == null) {
					// A tile already at max size is drawn whole. Otherwise the factor is the size
					// ratio; for example, 1024/256 gives 4.
					partialTile = currentTile.getTileSize() != tileSize;
					Tiles max = state.currentFloor.getDefaultMap()
							.getFittingResolution(Double.MAX_VALUE);
					factor = max.getTileSize() / currentTile.getTileSize();
					TileKey lookupTile = new TileKey(state.building,
							state.currentFloor, max,
							currentTile.getRow() / factor,
							currentTile.getCol() / factor);
					bitmap = maxSizeTileCache.get(lookupTile);
				}

				if (bitmap != null) {
					if (partialTile) {
						Rect tileRect = tileRect(state, currentTile);
						// Selects the part of the 256 px parent that covers this tile; with factor
						// 4, row%4=2 and col%4=1 give a 64x64 region at left 64, top 128.
						Rect bitmapRect = subTileRect(bitmap,
								currentTile.getRow() % factor,
								currentTile.getCol() % factor, factor);
						canvas.drawBitmap(bitmap, bitmapRect, tileRect, null);
					} else {
						canvas.drawBitmap(bitmap, state.getMapX()
								+ currentTile.getCol() * 256, state.getMapY()
								+ currentTile.getRow() * 256, null);
					}
				}

			}
		}
		canvas.restore();

		// Remembered so the next paint can cancel requests for tiles that scrolled out of view.
		lastVisibleTiles = visibleTiles;

	}
	
	@Override
	public void tileFinished(TileKey whichTile, Bitmap whichBitmap) {
		// Max-size tiles go to maxSizeTileCache unless the floor has only one Tiles set, in which
		// case every tile goes to tileCache.
		if (paintedState != null
				&& paintedState.currentFloor != null) {
			if (whichTile.getTileSize() == paintedState.currentFloor.getDefaultMap()
					.getMaxTileSize() && paintedState.currentFloor.getDefaultMap().getTiles().size() != 1) {
				maxSizeTileCache.put(whichTile, whichBitmap);
			} else {
				tileCache.put(whichTile, whichBitmap);
			}
		}

		surface.updatePainter();
	}

	private void requestFloorTiles(SurfaceState state) {
		// don't cache single tile floor levels
		if (state.currentFloor.getDefaultMap().getTiles().size() == 1)
			return;
		synchronized (state) {

			// prefetch the lowest resolution tiles of the floor
			Tiles max = state.currentFloor.getDefaultMap()
					.getFittingResolution(Double.MAX_VALUE);
			// h runs over columns and v over rows, and they are passed to TileKey as row v, column
			// h.
			for (int h = 0; h < max.getCountHorizontalTiles(); h++) {
				for (int v = 0; v < max.getCountVerticalTiles(); v++) {

					ensureTileRequester();
					tileRequester.requestTile(new TileKey(state.building,
							state.currentFloor, max, v, h));
				}
			}
		}

	}

	@Override
	public void floorChanged(SurfaceState state) {
		requestFloorTiles(state);
	}

	private final Rect subTileRect(Bitmap bitmap, int zoomLevelRow,
			int zoomLevelCol, int factor) {

		int tileDimension = 256;

		int fullTileSize = tileDimension / factor;
		int fullTileLeftX = (int) (zoomLevelCol * fullTileSize);
		int fullTileTopY = (int) (zoomLevelRow * fullTileSize);
		// Clips the region at the bitmap edge; for example, with width 200, left 192 and size 64,
		// the width becomes 8.
		int width = fullTileLeftX + fullTileSize > bitmap.getWidth() ? bitmap
				.getWidth() - fullTileLeftX : fullTileSize;
		int height = fullTileTopY + fullTileSize > bitmap.getHeight() ? bitmap
				.getHeight() - fullTileTopY : fullTileSize;

		return new Rect(fullTileLeftX, fullTileTopY, width + fullTileLeftX, height + fullTileTopY);
	}

	private final Rect tileRect(SurfaceState state, TileKey tile) {


		float leftX = state.getMapX() + tile.getCol() * 256;

		int left = (int)leftX;
		float topY = state.getMapY() + tile.getRow() * 256;
		int top = (int)topY;
		// Clips the destination to the floor's total pixel size; for a 600 px width at col 2, the
		// width is min(256, 600-512) = 88.
		int width = Math.min(256, state.currentTiles.getSumPixWidth()
				- (tile.getCol() * 256));
		int height = Math.min(256, state.currentTiles.getSumPixHeight()
				- (tile.getRow() * 256));

		return new Rect(left, top, left + width, top + height);
	}
}
