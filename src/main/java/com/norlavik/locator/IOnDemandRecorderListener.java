/*
 * Wraps a native recorder listener that receives two notifications, one for missing radio data and
 * one for missing step data. Java subclasses can implement it through a director connection made
 * in the no-argument constructor. Every native call in this class goes through indoorstoolkitJNI,
 * not indoorslocatorJNI.
 */
package com.norlavik.locator;

public class IOnDemandRecorderListener {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public IOnDemandRecorderListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(IOnDemandRecorderListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The deleter is also taken from indoorstoolkitJNI, matching the constructor that
        // allocated the object.
        indoorstoolkitJNI.delete_IOnDemandRecorderListener(nativePtr);
      }
      nativePtr=0;
    }
  }

  public void notifyNoRadioData() {
    indoorstoolkitJNI.IOnDemandRecorderListener_notifyNoRadioData(nativePtr, this);
  }

  public void notifyNoStepsData() {
    indoorstoolkitJNI.IOnDemandRecorderListener_notifyNoStepsData(nativePtr, this);
  }

  /**
   * Allocates and owns a new native listener, then connects it to this instance so native
   * notifications can reach Java overrides.
   */
  public IOnDemandRecorderListener() {
    this(indoorstoolkitJNI.new_IOnDemandRecorderListener(), true);
    indoorstoolkitJNI.IOnDemandRecorderListener_director_connect(this, nativePtr, swigCMemOwn, true);
  }

  /**
   * Clears ownership first, so delete only zeroes the pointer and leaves the native object alive.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorstoolkitJNI.IOnDemandRecorderListener_change_ownership(this, nativePtr, false);
  }

  /**
   * After this, delete and finalize free the native object, and the native side is told about the
   * change.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorstoolkitJNI.IOnDemandRecorderListener_change_ownership(this, nativePtr, true);
  }

  public boolean equals(Object o) {
    if(o instanceof IOnDemandRecorderListener) {
      return ((IOnDemandRecorderListener)o).nativePtr == this.nativePtr;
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
