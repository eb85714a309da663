package com.norlavik.library;

import android.graphics.Bitmap;

import com.norlavik.library.model.TileKey;

/**
 * Loads map tile bitmaps from the positioning service.
 */
public interface TileRequester {

	void requestTile(TileKey tile);

	void cancelTile(TileKey tile);

	/** Stops loading and releases the requester. */
	void close();

	/**
	 * Told when a requested tile is ready, or when loading it failed.
	 */
	interface TileRequestCallback {
		void tileFinished(TileKey tile, Bitmap bitmap);

		void onError(IndoorsException e);
	}
}
