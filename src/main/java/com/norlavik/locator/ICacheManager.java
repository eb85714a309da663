/*
 * Wraps a cache manager handle. initialize hands it an InputManager, and loadBuilding asks for a
 * building by database id with a force flag and maps the returned int to CacheManagerStatus. The
 * remaining queries report availability, a building's path and the cache directory. There is no
 * no-argument constructor, so instances only wrap a handle obtained elsewhere.
 */
package com.norlavik.locator;

/**
 * The {@link ICacheManager} loads buildings for an {@link InputManager}
 * and reports where cached building data is stored.
 */
@SuppressWarnings("javadoc")
public class ICacheManager {
  @SuppressWarnings("hiding")
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public ICacheManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(ICacheManager obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Idempotent: once the handle is 0, a repeat call or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ICacheManager(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void initialize(InputManager inputMgr) {
    // A null inputMgr is passed as handle 0, since getCPtr returns 0 for null.
    indoorslocatorJNI.ICacheManager_initialize(nativeCPtr, this, InputManager.getCPtr(inputMgr), inputMgr);
  }

  public CacheManagerStatus loadBuilding(long dbid, boolean force) {
    return CacheManagerStatus.swigToEnum(indoorslocatorJNI.ICacheManager_loadBuilding(nativeCPtr, this, dbid, force));
  }

  public String getBuildingPath(long dbid) {
    return indoorslocatorJNI.ICacheManager_getBuildingPath(nativeCPtr, this, dbid);
  }

  public String getCacheDirectory() {
    return indoorslocatorJNI.ICacheManager_getCacheDirectory(nativeCPtr, this);
  }

  public boolean isBuildingAvailable(long dbid) {
    return indoorslocatorJNI.ICacheManager_isBuildingAvailable(nativeCPtr, this, dbid);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICacheManager)
      equal = ((ICacheManager) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
