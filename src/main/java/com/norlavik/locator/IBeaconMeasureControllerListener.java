/*
 * A listener reached through indoorstoolkitJNI with two notifications: updateBeaconList with a
 * beacon vector, and finishedUploads with a success flag. Building it with no arguments registers
 * this Java object with the underlying one. Ownership can then be moved either way with
 * swigReleaseOwnership and swigTakeOwnership.
 */
package com.norlavik.locator;

public class IBeaconMeasureControllerListener {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public IBeaconMeasureControllerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBeaconMeasureControllerListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_IBeaconMeasureControllerListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IBeaconMeasureControllerListener() {
    this(indoorstoolkitJNI.new_IBeaconMeasureControllerListener(), true);
    // Must run after this(...), because it needs the swigCPtr and swigCMemOwn values that call
    // sets.
    indoorstoolkitJNI.IBeaconMeasureControllerListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Keeps the Java flag and the underlying side in step. After a release, delete only zeroes the
   * handle and frees nothing.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorstoolkitJNI.IBeaconMeasureControllerListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorstoolkitJNI.IBeaconMeasureControllerListener_change_ownership(this, swigCPtr, true);
  }

  public void updateBeaconList(CppVectorOfBeacons beacons) {
    indoorstoolkitJNI.IBeaconMeasureControllerListener_updateBeaconList(swigCPtr, this, CppVectorOfBeacons.getCPtr(beacons), beacons);
  }

  public void finishedUploads(boolean success) {
    indoorstoolkitJNI.IBeaconMeasureControllerListener_finishedUploads(swigCPtr, this, success);
  }

  /**
   * Clearing ownership first makes delete drop the handle without freeing the underlying object.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IBeaconMeasureControllerListener)
      equal = ((IBeaconMeasureControllerListener)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
