/*
 * Wraps a native map-data object that also has an INativeObject view. It forwards getters and
 * setters for a database id, a maximum tile size and a millimetres-per-pixel base through
 * indoorslocatorJNI. The superclass stores an upcast pointer while this class keeps the derived
 * one. Both classes share the inherited ownership flag.
 */
package com.norlavik.locator;

public class IMapData extends INativeObject {
  private transient long nativePtr;

  public IMapData(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the pointer returned by the upcast call, and this class keeps cPtr
    // unchanged for its own native calls.
    super(indoorslocatorJNI.IMapData_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  public static long getCPtr(IMapData obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Frees through the derived deleter and clears the shared swigCMemOwn first. super.delete then
   * sees the flag as false and only zeroes its own pointer, so the native object is freed once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IMapData(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

  public long getDBId() {
    return indoorslocatorJNI.IMapData_getDBId(nativePtr, this);
  }

  public int getMaxTileSize() {
    return indoorslocatorJNI.IMapData_getMaxTileSize(nativePtr, this);
  }

  public double getMmPerPixelBase() {
    return indoorslocatorJNI.IMapData_getMmPerPixelBase(nativePtr, this);
  }

  /**
   * Sets the value that getMmPerPixelBase reads back.
   */
  public void serMmPerMixelBase(double mmPerPixelBase) {
    indoorslocatorJNI.IMapData_serMmPerMixelBase(nativePtr, this, mmPerPixelBase);
  }

  public void setDBId(long dbId) {
    indoorslocatorJNI.IMapData_setDBId(nativePtr, this, dbId);
  }

  public void setMaxTileSize(int maxTileSize) {
    indoorslocatorJNI.IMapData_setMaxTileSize(nativePtr, this, maxTileSize);
  }

  public boolean equals(Object o) {
    if(o instanceof IMapData) {
      return ((IMapData)o).nativePtr == this.nativePtr;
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
