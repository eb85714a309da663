/*
 * Holds three string vectors for current, left and new zones on a native object. Getters return
 * vector wrappers marked as not owning their handles, and setters pass a vector's handle to the
 * native side. The two equals methods differ: the Object form compares handles, and the ZoneUpdate
 * form compares through a native call.
 */
package com.norlavik.locator;

public class ZoneUpdate {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public ZoneUpdate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(ZoneUpdate obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ZoneUpdate(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof ZoneUpdate) return ((ZoneUpdate)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * Returns null on a 0 handle. Otherwise the vector is built with ownership false, marking it as
   * not owning the zone list it refers to.
   */
  public CppVectorOfStrings getCurrent_zones() {
    long cPtr = indoorslocatorJNI.ZoneUpdate_current_zones_get(this.cPtr, this);
    return (cPtr == 0) ? null : new CppVectorOfStrings(cPtr, false);
  }

  public CppVectorOfStrings getLeft_zones() {
    long cPtr = indoorslocatorJNI.ZoneUpdate_left_zones_get(this.cPtr, this);
    return (cPtr == 0) ? null : new CppVectorOfStrings(cPtr, false);
  }

  public CppVectorOfStrings getNew_zones() {
    long cPtr = indoorslocatorJNI.ZoneUpdate_new_zones_get(this.cPtr, this);
    return (cPtr == 0) ? null : new CppVectorOfStrings(cPtr, false);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  /**
   * A null vector is sent as handle 0.
   */
  public void setCurrent_zones(CppVectorOfStrings value) {
    indoorslocatorJNI.ZoneUpdate_current_zones_set(cPtr, this, CppVectorOfStrings.getCPtr(value), value);
  }

  public void setLeft_zones(CppVectorOfStrings value) {
    indoorslocatorJNI.ZoneUpdate_left_zones_set(cPtr, this, CppVectorOfStrings.getCPtr(value), value);
  }

  public void setNew_zones(CppVectorOfStrings value) {
    indoorslocatorJNI.ZoneUpdate_new_zones_set(cPtr, this, CppVectorOfStrings.getCPtr(value), value);
  }

  /**
   * Chosen only when the argument's static type is ZoneUpdate. Through an Object reference,
   * equals(Object) runs instead, and two distinct objects compare unequal even with the same
   * zones.
   */
  public boolean equals(ZoneUpdate other) {
    return indoorslocatorJNI.ZoneUpdate_equals(cPtr, this, ZoneUpdate.getCPtr(other), other);
  }

  /**
   * The new native object is owned by this wrapper, so delete or finalize releases it.
   */
  public ZoneUpdate() {
    this(indoorslocatorJNI.new_ZoneUpdate(), true);
  }

}
