/*
 * Wraps a native map point with x and y coordinates, a sort order and a database id, all read and
 * written through indoorslocatorJNI. Like IMapData, it keeps a derived pointer and hands an upcast
 * pointer to INativeObject. The two share one ownership flag, so deletion runs from the derived
 * class first and then up to the base.
 */
package com.norlavik.locator;

public class IMapPoint extends INativeObject {
  private transient long nativePtr;

  public IMapPoint(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast pointer and this class keeps cPtr, so getters and setters
    // always use the derived pointer.
    super(indoorslocatorJNI.IMapPoint_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  public static long getCPtr(IMapPoint obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Ownership is cleared here before super.delete runs, so the base only resets its pointer and
   * does not free the object again.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IMapPoint(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

  public long getDBId() {
    return indoorslocatorJNI.IMapPoint_getDBId(nativePtr, this);
  }

  public int getSortOrder() {
    return indoorslocatorJNI.IMapPoint_getSortOrder(nativePtr, this);
  }

  public int getX() {
    return indoorslocatorJNI.IMapPoint_getX(nativePtr, this);
  }

  public int getY() {
    return indoorslocatorJNI.IMapPoint_getY(nativePtr, this);
  }

  public void setDBId(long dbId) {
    indoorslocatorJNI.IMapPoint_setDBId(nativePtr, this, dbId);
  }

  public void setSortOrder(int sortOrder) {
    indoorslocatorJNI.IMapPoint_setSortOrder(nativePtr, this, sortOrder);
  }

  public void setX(int x) {
    indoorslocatorJNI.IMapPoint_setX(nativePtr, this, x);
  }

  public void setY(int y) {
    indoorslocatorJNI.IMapPoint_setY(nativePtr, this, y);
  }

  public boolean equals(Object o) {
    if(o instanceof IMapPoint) {
      return ((IMapPoint)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  /**
   * Truncates the 64-bit pointer to int, so two different points can share a hash while still
   * comparing unequal.
   */
  public int hashCode() {
    return (int)this.nativePtr;
  }

}
