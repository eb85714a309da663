package com.norlavik.surface;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.norlavik.library.model.TileKey;

/**
 * LRU cache for background tile bitmaps, sized by their byte count.
 */
public class BitmapCache extends LruCache<TileKey, Bitmap> {

	// use a quarter of the max heap size for the BitmapCache
	public BitmapCache() { super((int) (Runtime.getRuntime().maxMemory() / 4)); }

	/**
	 * Bytes per bitmap are rowBytes times height, so the quarter-heap limit is in bytes; a null
	 * value falls back to LruCache's default size.
	 */
	public int bitmapSize(TileKey key, Bitmap value) {

		return value != null ? value.getRowBytes() * value.getHeight() : super.sizeOf(key, value); }

	@Override
	public int sizeOf(TileKey key, Bitmap value) {

		return bitmapSize(key, value);
	}
}
