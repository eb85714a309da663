/*
 * Wraps a native location-provider listener, held as a raw pointer, and forwards location status
 * and location updates to it through indoorslocatorJNI. Each call passes both the pointer and this
 * Java object. The native object is freed only once, and only when this wrapper owns it.
 */
package com.norlavik.locator;

public class ILocationProviderListener {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public ILocationProviderListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(ILocationProviderListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Safe to call more than once: the pointer is zeroed after the first call, so finalize after an
   * explicit delete does nothing further.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ILocationProviderListener(nativePtr);
      }
      nativePtr=0;
    }
  }

  /**
   * The status enum is sent as its int swigValue; a null status throws NullPointerException before
   * any native call.
   */
  public void notifyLocationStatus(LocationStatus status) {
    indoorslocatorJNI.ILocationProviderListener_notifyLocationStatus(nativePtr, this, status.swigValue());
  }

  public void updateLocation(GlobalLocation loc) {
    indoorslocatorJNI.ILocationProviderListener_updateLocation__SWIG_0(nativePtr, this, GlobalLocation.getCPtr(loc), loc);
  }

  public void updateLocation(Position loc) {
    indoorslocatorJNI.ILocationProviderListener_updateLocation__SWIG_1(nativePtr, this, Position.getCPtr(loc), loc);
  }

  public boolean equals(Object o) {
    if(o instanceof ILocationProviderListener) {
      return ((ILocationProviderListener)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  /**
   * Keeps only the low 32 bits of the pointer; this stays consistent with equals, because equal
   * pointers give equal hashes.
   */
  public int hashCode() {
    return (int)this.nativePtr;
  }

}
