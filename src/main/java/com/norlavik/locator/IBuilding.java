/*
 * Wraps a building object behind a long handle and exposes its name, description, uid, origin
 * latitude and longitude, rotation and database id. Each getter and setter forwards the handle and
 * this wrapper to indoorslocatorJNI. The class keeps its own handle and passes an upcast handle to
 * INativeObject, and delete releases its own side before calling the parent's delete. Equality and
 * hashing go by the handle, not by the building's data.
 */
package com.norlavik.locator;

/**
 * 
 * IBuilding contains general information about a building, e.g. ID, name, description and origin.
 */
@SuppressWarnings("javadoc")
public class IBuilding extends INativeObject {
  /**
   * Zero after delete; every accessor passes it on unchanged, so calls made after delete send
   * handle 0.
   */
  private transient long nativeCPtr;

  public IBuilding(long cPtr, boolean cMemoryOwn) {
    // The parent gets the upcast handle while this field keeps the original, so each level is
    // released separately.
    super(indoorslocatorJNI.IBuilding_SWIGUpcast(cPtr), cMemoryOwn);
    nativeCPtr = cPtr;
  }

  public static long getCPtr(IBuilding obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      // The ownership flag is cleared before the delete call, so a second delete, or finalize
      // after an explicit delete, cannot free the object twice; a non-owning wrapper only zeroes
      // the handle.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IBuilding(nativeCPtr);
      }
      nativeCPtr = 0;
    }
    super.delete();
  }


  public String getName() {
    return indoorslocatorJNI.IBuilding_getName(nativeCPtr, this);
  }

  public BuildingUid getUid() {
    // The true flag marks the returned BuildingUid as owner of the handle it receives.
    return new BuildingUid(indoorslocatorJNI.IBuilding_getUid(nativeCPtr, this), true);
  }

  public String getDescription() {
    return indoorslocatorJNI.IBuilding_getDescription(nativeCPtr, this);
  }

  public boolean isNoIPSBuilding() {
    return indoorslocatorJNI.IBuilding_isNoIPSBuilding(nativeCPtr, this);
  }

  public double getLatOrigin() {
    return indoorslocatorJNI.IBuilding_getLatOrigin(nativeCPtr, this);
  }

  public double getLonOrigin() {
    return indoorslocatorJNI.IBuilding_getLonOrigin(nativeCPtr, this);
  }

  public float getRotation() {
    return indoorslocatorJNI.IBuilding_getRotation(nativeCPtr, this);
  }

  public long getDBId() {
    return indoorslocatorJNI.IBuilding_getDBId(nativeCPtr, this);
  }

  public void setName(String name) {
    indoorslocatorJNI.IBuilding_setName(nativeCPtr, this, name);
  }

  public void setDescription(String description) {
    indoorslocatorJNI.IBuilding_setDescription(nativeCPtr, this, description);
  }

  public void setLatOrigin(double latOrigin) {
    indoorslocatorJNI.IBuilding_setLatOrigin(nativeCPtr, this, latOrigin);
  }

  public void setLonOrigin(double lonOrigin) {
    indoorslocatorJNI.IBuilding_setLonOrigin(nativeCPtr, this, lonOrigin);
  }

  public void setRotation(float rotation) {
    indoorslocatorJNI.IBuilding_setRotation(nativeCPtr, this, rotation);
  }

  public void setDBId(long dbid) {
    indoorslocatorJNI.IBuilding_setDBId(nativeCPtr, this, dbid);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IBuilding)
      equal = ((IBuilding) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the handle, e.g. 0x100000001 hashes to 1; equal handles still
    // give equal hashes.
    return (int) nativeCPtr;
  }
}
