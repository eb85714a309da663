/*
 * Lets several requester objects in one process share tile bitmap loads from a service, so a tile
 * is asked for and cancelled once rather than once per object. Each object keeps its own set of
 * pending tiles, and a static map of weak references lists all objects; every walk of that map
 * drops entries whose object has been collected. Requests and cancels go out through the static
 * service messenger, which setServiceMessenger must set first. Replies reach ReplyHandler on the
 * main looper, which passes successful loads to one shared loader thread that decodes each file
 * once for every object still waiting on that tile.
 */
package com.norlavik.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norlavik.library.model.TileKey;
import com.norlavik.service.MessageType;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.LoggerFactory;

public class ServiceTileRequester implements TileRequester {	
	/**
	 * RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves tile memory but
	 * drops alpha.
	 */
	private static final BitmapFactory.Options decodeOptions;
	private static final org.slf4j.Logger logger = LoggerFactory.getLogger(new Object() {
	}.getClass().getEnclosingClass());
	private static Messenger listenerMessenger;
	private static Messenger serviceMessenger;
	/**
	 * Used as a concurrent set, so the values are only placeholders. WeakReference compares by
	 * identity, so each constructed requester adds its own entry, and weak keys let unused
	 * requesters be collected.
	 */
	private static final ConcurrentHashMap<WeakReference<ServiceTileRequester>, Object> requesters = new ConcurrentHashMap<WeakReference<ServiceTileRequester>, Object>();
	/**
	 * Each requester's own tiles, guarded by this set's monitor; other requesters and the loader
	 * thread lock it too.
	 */
	private final HashSet<TileKey> pendingTiles = new HashSet<TileKey>();
	private static final Messenger replyMessenger = new Messenger(new ReplyHandler());

	/**
	 * Shared by all requesters; the constructor starts a new one when none exists or the current
	 * one is no longer running.
	 */
	private static BitmapLoaderThread loaderThread;

	private final TileRequestCallback callback;

	static {
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}

	public ServiceTileRequester(TileRequestCallback callback) {
		this.callback = callback;
		requesters.put(new WeakReference<ServiceTileRequester>(this), new Object());
		if (loaderThread == null || !loaderThread.running) {
			loaderThread = new BitmapLoaderThread();
			loaderThread.start();
		}
	}

	/**
	 * Sends a cancel only when no other live requester still has the tile pending. Example: A and
	 * B both wait on T; A cancels and B still holds T, so nothing is sent; B cancels and the
	 * message goes out.
	 */
	@Override
	public void cancelTile(TileKey tile) {
		// The shared requesters lock is taken first, so two requesters never wait on each other's
		// locks.
		synchronized (requesters) {
		synchronized (pendingTiles) {
			if (!pendingTiles.contains(tile))
				return;
			// Removed before the scan because the loop does not skip this object and would
			// otherwise find the tile here and return.
			pendingTiles.remove(tile);
			// check all known requesters if they requested this tile to abort
			// fetching and abort if no others need the bitmap anymore
			Iterator<WeakReference<ServiceTileRequester>> iter = ((AbstractMap<WeakReference<ServiceTileRequester>, Object>) requesters).keySet().iterator();

			while (iter.hasNext()) {
				WeakReference<ServiceTileRequester> ref = iter.next();
				ServiceTileRequester requester = ref.get();
				if (requester == null) {
					// ConcurrentHashMap iterators allow removal during iteration without
					// ConcurrentModificationException.
					requesters.remove(ref);
					continue;
				} else {
					synchronized (requester.pendingTiles) {
						if (requester.pendingTiles.contains(tile))
							return;
					}
				}
			}
			// no local requester left
			MessageType type = MessageType.SERVICE_CANCEL_TILEBITMAP;
			Message m = Message.obtain(null, type.ordinal());
			Bundle b = new Bundle();
			b.putParcelable("tile", tile);
			b.putParcelable("mainListener", listenerMessenger);
			m.replyTo = replyMessenger;
			m.setData(b);
			try {
				// Fails with a NullPointerException if setServiceMessenger has not been called
				// yet.
				serviceMessenger.send(m);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		}
	}

	@Override
	public void close() {		
	}

	/**
	 * A repeat request from the same object does nothing. A request for a tile another object is
	 * already waiting on only joins it. Example: A asks for T and a message is sent; B asks for T,
	 * finds it in A's set and returns; the later load is delivered to both.
	 */
	@Override
	public void requestTile(TileKey tile) {

		synchronized (requesters) {
		synchronized (pendingTiles) {
			if (pendingTiles.contains(tile)) {
				// tile already requested
				Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
				return;
			} else {				
				pendingTiles.add(tile);
				// check all known requesters if they requested this tile
				// and abort if any is still in the works
				Iterator<WeakReference<ServiceTileRequester>> iter = ((AbstractMap<WeakReference<ServiceTileRequester>, Object>) requesters).keySet().iterator();

				while (iter.hasNext()) {
					WeakReference<ServiceTileRequester> ref = iter.next();
					ServiceTileRequester requester = ref.get();
					if (requester == null) {
						requesters.remove(ref);
						continue;
					} else if (requester != this) {
						synchronized (requester.pendingTiles) {
							if (requester.pendingTiles.contains(tile))
								return;
						}
					}
				}
				// okay if no one else is using that tile, send message to load
				MessageType type = MessageType.SERVICE_GET_TILEBITMAP;
				Message m = Message.obtain(null, type.ordinal());
				Bundle b = new Bundle();
				b.putParcelable("tile", tile);
				b.putParcelable("mainListener", listenerMessenger);
				m.replyTo = replyMessenger;
				m.setData(b);
				try {
					serviceMessenger.send(m);
				} catch (RemoteException e) {
					e.printStackTrace();
					// Undone on failure so a later request for the same tile sends a new message
					// instead of being treated as a duplicate.
					pendingTiles.remove(tile);
				}
			}
		}
		}

	}

	public static class ReplyHandler extends Handler {
		public ReplyHandler() {
			// Bound to the main looper, so error callbacks run on the UI thread.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			// The bundle must use the library's class loader, or reading TileKey from it fails.
			data.setClassLoader(TileKey.class.getClassLoader());

			MessageType getType = MessageType.CLIENT_GET_TILEBITMAP;
			MessageType errorType = MessageType.CLIENT_ERROR;
			if (msg.what == getType.ordinal()) {
				TileKey tile = data.getParcelable("tile");
				// Decoding is handed to the loader thread to keep file reads off the main thread.
				loaderThread.queueLoad(tile, data.getString("bitmapLocation"));
			} else if (msg.what == errorType.ordinal()) {
				Iterator<WeakReference<ServiceTileRequester>> iter = ((AbstractMap<WeakReference<ServiceTileRequester>, Object>) requesters).keySet().iterator();
				// distribute error to all local requesters
				while (iter.hasNext()) {
					WeakReference<ServiceTileRequester> ref = iter.next();
					ServiceTileRequester requester = ref.get();
					if (requester == null) {
						requesters.remove(ref);
						continue;
					} else {
						synchronized (requester.pendingTiles) {
							// inform requesters using that tile
							if (requester.pendingTiles.contains(data.getParcelable("tile"))) {

								// The tile is removed from pendingTiles after an error is reported.
								IndoorsException e = (IndoorsException) msg.getData().getSerializable("error");
								// Called while that requester's pendingTiles lock is held.
								requester.callback.onError(e);
								requester.pendingTiles.remove(data.getParcelable("tile"));
							}
						}
					}
				}
			}
		}

	}

	public static class BitmapLoaderThread extends Thread {

		public BitmapLoaderThread() {
			super("BitmapLoader");
		}

		private volatile boolean running = true;
		private BlockingQueue<LoadRequest> requests = new LinkedBlockingQueue<LoadRequest>();

		@Override
		public void run() {
			while (running) {
				try {
					// Blocks until a load is queued.
					LoadRequest lr = requests.take();
					HashSet<ServiceTileRequester> masters = new HashSet<ServiceTileRequester>();
					Iterator<WeakReference<ServiceTileRequester>> iter = ((AbstractMap<WeakReference<ServiceTileRequester>, Object>) requesters).keySet().iterator();
					// get all local requesters
					while (iter.hasNext()) {
						WeakReference<ServiceTileRequester> ref = iter.next();
						ServiceTileRequester requester = ref.get();
						if (requester == null) {
							requesters.remove(ref);
							continue;
						} else {
							synchronized (requester.pendingTiles) {
								// collect requesters using that tile
								if (requester.pendingTiles.contains(lr.key)) {
									masters.add(requester);
									// Removing the tile here means a later cancelTile for it
									// returns early and sends no cancel.
									requester.pendingTiles.remove(lr.key); // tile
																			// loaded->no
																			// longer
																			// pending
								}
							}
						}
					}

					// If every requester cancelled before the reply arrived, the file is not
					// decoded.
					if (masters.size() > 0) {
						// BitmapFactory.decodeFile returns null when the file cannot be decoded,
						// so tileFinished may get null.
						Bitmap bmp = BitmapFactory.decodeFile(lr.bitmapPath, decodeOptions);
						Iterator<ServiceTileRequester> masterIter = masters.iterator();
						while (masterIter.hasNext()) {
							// Called on the loader thread, and every waiting requester gets the
							// same Bitmap object.
							masterIter.next().callback.tileFinished(lr.key, bmp);
						}
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		public void queueLoad(TileKey key, String bitmapPath) {
			try {
					requests.add(new LoadRequest(key, bitmapPath));
			} catch (IllegalStateException e) {
				// thread not running anymore, tile was not loaded
				key.toString();
				Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
			}
		}

		public static class LoadRequest {
			public TileKey key;
			public String bitmapPath;

			public LoadRequest(TileKey tile, String bitmapPath) {
				this.key = tile;
				this.bitmapPath = bitmapPath;
			}
		}
	}

	/**
	 * Static, so one pair of messengers serves every requester.
	 */
	public static void setServiceMessenger(Messenger serviceMessenger, Messenger listenerMessenger) {
		ServiceTileRequester.serviceMessenger = serviceMessenger;
		ServiceTileRequester.listenerMessenger = listenerMessenger;
	}

	
}
