/*
 * Receives the outcome of calibration fetches. notifyErrorStatus carries the URL, destination and
 * an ErrorStatus, and notifyFetchDone carries the URL, destination and resulting path, each
 * forwarded with the handle. Unlike the other listener classes here, it has only the
 * handle-wrapping constructor and no ownership-transfer methods.
 */
package com.norlavik.locator;

/**
 * Register with an {@link ICalibrationProvider} to receive information about successful or failed calibration data fetches.
 * To register a {@link ICalibrationProviderListener} use {@link ICalibrationProvider#addListener(ICalibrationProviderListener listener)}.
 * To unregister a {@link ICalibrationProviderListener} use {@link ICalibrationProvider#removeListener(ICalibrationProviderListener listener)}.
 */
@SuppressWarnings({"hiding","javadoc"})
public class ICalibrationProviderListener {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public ICalibrationProviderListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationProviderListener obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      // Only an owning wrapper calls delete_ICalibrationProviderListener; either way the handle
      // becomes 0.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ICalibrationProviderListener(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void notifyErrorStatus(String url, String dest, ErrorStatus errorstatus) {
    // errorstatus must not be null: swigValue is called on it before the call, which would throw
    // NullPointerException.
    indoorslocatorJNI.ICalibrationProviderListener_notifyErrorStatus(nativeCPtr, this, url, dest, errorstatus.swigValue());
  }

  public void notifyFetchDone(String url, String dest, String path) {
    indoorslocatorJNI.ICalibrationProviderListener_notifyFetchDone(nativeCPtr, this, url, dest, path);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICalibrationProviderListener)
      equal = ((ICalibrationProviderListener) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
