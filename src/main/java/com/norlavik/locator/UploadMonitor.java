/*
 * Wraps a native monitor created from a NetworkManager. Callers can read the pending upload count,
 * trigger an upload and register a listener, each forwarded through indoorstoolkitJNI with this
 * wrapper's handle.
 */
package com.norlavik.locator;

/**
   Monitors the uploads of a network manager.
*/
public class UploadMonitor {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  /**
   * Public so existing handles can be wrapped. With cMemoryOwn false, delete only clears the
   * handle and never calls the native delete.
   */
  public UploadMonitor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(UploadMonitor obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_UploadMonitor(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof UploadMonitor) return ((UploadMonitor)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
     Return the number of pending uploads.
   */
  public long getPendingUploads() {
    return indoorstoolkitJNI.UploadMonitor_getPendingUploads(cPtr, this);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  /**
     Pass the given listener to the monitor.
   */
  public void setListener(IUploadMonitorListener listener) {
    // A null listener is passed as handle 0. The listener goes only to the native call, and this
    // wrapper keeps no Java field for it.
    indoorstoolkitJNI.UploadMonitor_setListener(cPtr, this, IUploadMonitorListener.getCPtr(listener), listener);
  }

  /**
     Trigger an upload.
   */
  public long triggerUpload() {
    // Returns the native result as a long, unchanged.
    return indoorstoolkitJNI.UploadMonitor_triggerUpload(cPtr, this);
  }

  public UploadMonitor(NetworkManager networkManager) {
    this(indoorstoolkitJNI.new_UploadMonitor(NetworkManager.getCPtr(networkManager), networkManager), true);
  }

}
