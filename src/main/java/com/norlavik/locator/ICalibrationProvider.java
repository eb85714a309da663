/*
 * Wraps a calibration provider. initialize, fetchCalibrationFromServer with a source URL, file
 * name and bypass-cache flag, and listener registration all return an ErrorStatus mapped from an
 * int, while getPathToCacheFile reports a path. The no-argument constructor creates an owned
 * object and connects this instance to it, and the ownership methods move ownership to or away
 * from this wrapper. Listeners are passed as their handle together with the Java object.
 */
package com.norlavik.locator;

/**
 * Use this to issue calibration fetches from a server and to register listeners for their results.
 */
@SuppressWarnings({"hiding","javadoc"})
public class ICalibrationProvider {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public ICalibrationProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationProvider obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero handle means the object is already deleted, so repeat calls and finalize after delete
    // do nothing.
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ICalibrationProvider(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public String getPathToCacheFile() {
    return indoorslocatorJNI.ICalibrationProvider_getPathToCacheFile(nativeCPtr, this);
  }

  public ErrorStatus fetchCalibrationFromServer(String srcUrl, String fileName, boolean bypassCache) {
    // The int result is mapped by ErrorStatus.swigToEnum, so callers compare against enum
    // constants.
    return ErrorStatus.swigToEnum(indoorslocatorJNI.ICalibrationProvider_fetchCalibrationFromServer(nativeCPtr, this, srcUrl, fileName, bypassCache));
  }

  public ICalibrationProvider() {
    this(indoorslocatorJNI.new_ICalibrationProvider(), true);
    indoorslocatorJNI.ICalibrationProvider_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.ICalibrationProvider_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.ICalibrationProvider_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // Ownership is dropped first, so delete zeroes the handle without calling
    // delete_ICalibrationProvider.
    delete();
  }

  public ErrorStatus addListener(ICalibrationProviderListener listener) {
    // A null listener reaches indoorslocatorJNI as handle 0, along with the null reference.
    return ErrorStatus.swigToEnum(indoorslocatorJNI.ICalibrationProvider_addListener(nativeCPtr, this, ICalibrationProviderListener.getCPtr(listener), listener));
  }

  public ErrorStatus removeListener(ICalibrationProviderListener listener) {
    return ErrorStatus.swigToEnum(indoorslocatorJNI.ICalibrationProvider_removeListener(nativeCPtr, this, ICalibrationProviderListener.getCPtr(listener), listener));
  }

  public ErrorStatus initialize() {
    return ErrorStatus.swigToEnum(indoorslocatorJNI.ICalibrationProvider_initialize(nativeCPtr, this));
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICalibrationProvider)
      equal = ((ICalibrationProvider) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
