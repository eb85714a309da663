package com.norlavik.library;

import com.norlavik.locator.ICacheManagerListener;

/**
 * Empty adapter for {@link ICacheManagerListener}: subclasses override only the events they need.
 */
public class ICacheManagerAdapter extends ICacheManagerListener {

	@Override
	public void handleBuildingAvailableEvent(long dbid) {
	}

	@Override
	public void handleTilesAvailableEvent(long dbid) {
	}

	@Override
	public void onDownloadProgressUpdate(long mDownloaded, long mTotal, long mWaitUntil, String msg) {
	}
}
