/*
 * Callback wrapper through which update delivers a LocationUpdate, passed as its handle together
 * with the Java object. The no-argument constructor creates an owned object and connects this
 * instance to it. The two-argument constructor wraps an existing handle with the given ownership.
 */
package com.norlavik.locator;

/**
 * The {@link ILocationListener} is the recipient of {@link LocationUpdate}s.
 */
@SuppressWarnings({"hiding","javadoc"})
public class ILocationListener {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public ILocationListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(ILocationListener obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ILocationListener(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void update(LocationUpdate locationUpdate) {
    // A null locationUpdate is sent as handle 0, since getCPtr maps null to 0.
    indoorslocatorJNI.ILocationListener_update(nativeCPtr, this, LocationUpdate.getCPtr(locationUpdate), locationUpdate);
  }

  public ILocationListener() {
    this(indoorslocatorJNI.new_ILocationListener(), true);
    indoorslocatorJNI.ILocationListener_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.ILocationListener_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    // The flag and change_ownership are both set to true together, so this wrapper's delete will
    // call delete_ILocationListener.
    swigCMemOwn = true;
    indoorslocatorJNI.ILocationListener_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Two wrappers around the same handle are equal even if only one of them owns it.
    if (obj instanceof ILocationListener)
      equal = ((ILocationListener) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
