/*
 * Loads map tile images from disk on one background thread and reports each finished bitmap
 * through the callback given to the constructor. The constructor starts the loader thread at once.
 * requestTile turns a TileKey into a file path under the base directory and queues the request
 * only if that file exists. The loader takes requests in arrival order, decodes them with shared
 * RGB_565 options and calls the callback on the loader thread. close clears the running flag,
 * interrupts the thread and waits a bounded time for it to end.
 */
package com.norlavik.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.norlavik.library.model.TileKey;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class DirectTileRequester implements TileRequester, Closeable {
	
	/**
	 * Pairs the key with the absolute path that requestTile resolved, so the loader can hand the
	 * same key back to the callback.
	 */
	public static class TileLoadRequest {
		public TileKey key; 
		public String filePath;
		public TileLoadRequest(TileKey key, String filePath) {
			super();
			this.key = key;
			this.filePath = filePath;
		}
		
		
	}
	
	public class BitmapLoaderThread extends Thread {
		
		/**
		 * Volatile so that the write in close() is seen by the loader. It is checked only between
		 * requests, so close() must also interrupt a thread blocked in take().
		 */
		public volatile boolean running = true;
		
		public BitmapLoaderThread() {
			super("BitmapLoader");
		}
		

		public void run() {
			
			while (this.running) {
				
				try {
				
					// Blocks until a request is queued. The queue is FIFO, so tiles decode in
					// request order.
					TileLoadRequest tileRequest = DirectTileRequester.this.pendingRequests.take();
					
					// BitmapFactory returns null when the file cannot be decoded, for example if
					// it was removed after the existence check. The callback then receives null
					// for that key.
					Bitmap result = BitmapFactory.decodeFile(tileRequest.filePath, DirectTileRequester.getDecodeOptions());
					
					DirectTileRequester.this.callback.tileFinished(tileRequest.key, result);
					
				} catch (InterruptedException e) {
					Log.d(TAG, "Interrupted BitmapLoader");
					// After close() the running flag is false, so this jump back to the loop test
					// ends run().
					continue;
				}
			}
			
		}
		
	}
	
	private final File baseDirectory;
	private final TileRequestCallback callback;
	private final BitmapLoaderThread loaderThread;
	
	private BlockingQueue<TileLoadRequest> pendingRequests = new LinkedBlockingQueue<TileLoadRequest>();
	
	private static final BitmapFactory.Options decodeOptions;
	private static final String TAG = DirectTileRequester.class.getSimpleName();
	static {
		decodeOptions = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha. The options
		// object is static, so every instance shares it.
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}
	
	public static BitmapFactory.Options getDecodeOptions() {
		return decodeOptions;
	}

	public static TileRequestCallback getCallback(
			DirectTileRequester instance) {
		return instance.callback;
	}

	
	public DirectTileRequester(File baseDirectory, TileRequestCallback callback) {
		
		this.baseDirectory = baseDirectory;
		this.callback = callback;
		
		this.loaderThread = new BitmapLoaderThread();
		this.loaderThread.start();
		
	}
	
	@Override
	public void close() {
		
		this.loaderThread.running = false;
		this.loaderThread.interrupt();
		
		try {
			// Waits at most 5000 ms. A decode or callback still running at that point can finish
			// after close() returns.
			this.loaderThread.join(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void requestTile(TileKey key) {
		
		// Example: floor 2, tile size 256, row 3, col 4 gives
		// baseDirectory/2/default-map/256/3_4.png.
		File tileFile = new File(baseDirectory, key.getFloorLevel() + "/" + "default-map" + "/" +
				key.getTileSize() + "/" + key.getRow() + "_" + key.getCol() + ".png");
				
		
		// A missing file is only logged. No callback is made for that key.
		if (tileFile.exists()) {
			
			this.pendingRequests.add(new TileLoadRequest(key, tileFile.getAbsolutePath()));
			
		}
		else {
			Log.w(TAG, "Could not load tile " + key);
		}
		
		
	}

	public static BlockingQueue getPendingRequests(
			DirectTileRequester instance) {
		return instance.pendingRequests;
	}

	public static String getLogTag() {
		return TAG;
	}

	@Override
	public void cancelTile(TileKey key) {
		
	}

}
