/*
 * Wraps a native orientation listener that receives azimuth and pitch as doubles through
 * indoorslocatorJNI. The no-argument constructor creates an owned native object and connects it to
 * this instance, so a Java subclass can handle orientation changes coming from native code. The
 * take and release methods move ownership.
 */
package com.norlavik.locator;

public class IOrientationListener {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public IOrientationListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(IOrientationListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IOrientationListener(nativePtr);
      }
      nativePtr=0;
    }
  }

  public void onOrientationChange(double azimuth, double pitch) {
    // Both angles are passed unchanged; no unit conversion or range check happens on this side.
    indoorslocatorJNI.IOrientationListener_onOrientationChange(nativePtr, this, azimuth, pitch);
  }

  public IOrientationListener() {
    this(indoorslocatorJNI.new_IOrientationListener(), true);
    // Must run after this(...) has stored the pointer, because the connect call receives nativePtr
    // and swigCMemOwn.
    indoorslocatorJNI.IOrientationListener_director_connect(this, nativePtr, swigCMemOwn, true);
  }

  /**
   * Unlike delete alone, this never frees the native object, because ownership is cleared first.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.IOrientationListener_change_ownership(this, nativePtr, false);
  }

  /**
   * Restores ownership on both the Java and native sides, so finalize will free the object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.IOrientationListener_change_ownership(this, nativePtr, true);
  }

  public boolean equals(Object o) {
    if(o instanceof IOrientationListener) {
      return ((IOrientationListener)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  public int hashCode() {
    return (int)this.nativePtr;
  }

}
