/*
 * Callback wrapper for building-available, tiles-available and download-progress events, each
 * forwarded with its handle to indoorslocatorJNI. The no-argument constructor creates and owns a
 * new object and then connects this Java instance to it, while the two-argument constructor only
 * wraps an existing handle. Ownership can later be handed over or taken back, and disconnecting
 * drops ownership before delete.
 */
package com.norlavik.locator;

/**
 * Receives callbacks about available buildings, available tiles and download progress.
 */
@SuppressWarnings("javadoc")
public class ICacheManagerListener {
  @SuppressWarnings("hiding")
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public ICacheManagerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(ICacheManagerListener obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ICacheManagerListener(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void handleBuildingAvailableEvent(long dbid) {
    indoorslocatorJNI.ICacheManagerListener_handleBuildingAvailableEvent(nativeCPtr, this, dbid);
  }

  public void handleTilesAvailableEvent(long dbid) {
    indoorslocatorJNI.ICacheManagerListener_handleTilesAvailableEvent(nativeCPtr, this, dbid);
  }

  public void onDownloadProgressUpdate(long mDownloaded, long mTotal, long mWaitUntil, String msg) {
    indoorslocatorJNI.ICacheManagerListener_onDownloadProgressUpdate(nativeCPtr, this, mDownloaded, mTotal, mWaitUntil, msg);
  }

  public ICacheManagerListener() {
    this(indoorslocatorJNI.new_ICacheManagerListener(), true);
    // Passes on the handle and ownership flag that this(...) has just set for the new object.
    indoorslocatorJNI.ICacheManagerListener_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    // The Java flag and the setting sent to change_ownership are changed together so the two stay
    // in step.
    swigCMemOwn = false;
    indoorslocatorJNI.ICacheManagerListener_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.ICacheManagerListener_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing the flag first makes delete only zero the handle, without calling
    // delete_ICacheManagerListener.
    swigCMemOwn = false;
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICacheManagerListener)
      equal = ((ICacheManagerListener) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
