/*
 * Callback wrapper for a position receiver: onStart and onStop report start and stop, and onUpdate
 * delivers a Coordinate2D with an integer floor id and flags. The no-argument constructor creates
 * and owns a new object and connects this instance to it. Ownership can be released, taken back or
 * dropped through disconnect.
 */
package com.norlavik.locator;

/**
 * The {@link IFrontendPositionReceiver}
 * receives position updates as well as start and stop notifications.
 */
@SuppressWarnings({"hiding","javadoc"})
public class IFrontendPositionReceiver {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public IFrontendPositionReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(IFrontendPositionReceiver obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Synchronized and guarded by the zero check, so concurrent or repeated calls delete the
    // object at most once.
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IFrontendPositionReceiver(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void onUpdate(Coordinate2D position, int floorId, int flags) {
    // position is sent as its handle plus the Java reference; a null position gives handle 0.
    indoorslocatorJNI.IFrontendPositionReceiver_onUpdate(nativeCPtr, this, Coordinate2D.getCPtr(position), position, floorId, flags);
  }

  public void onStart() {
    indoorslocatorJNI.IFrontendPositionReceiver_onStart(nativeCPtr, this);
  }

  public void onStop() {
    indoorslocatorJNI.IFrontendPositionReceiver_onStop(nativeCPtr, this);
  }

  public IFrontendPositionReceiver() {
    this(indoorslocatorJNI.new_IFrontendPositionReceiver(), true);
    indoorslocatorJNI.IFrontendPositionReceiver_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.IFrontendPositionReceiver_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.IFrontendPositionReceiver_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // delete runs with ownership already cleared, so only the handle is zeroed.
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IFrontendPositionReceiver)
      equal = ((IFrontendPositionReceiver) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
