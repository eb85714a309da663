/*
 * Base wrapper for native objects. It holds a pointer and a public ownership flag that subclasses
 * such as IMapData and IMapPoint read and clear in their own delete. The no-argument constructor
 * allocates a fresh native object and owns it.
 */
package com.norlavik.locator;

public class INativeObject {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public INativeObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(INativeObject obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * In the shown subclasses this runs last, after they have cleared swigCMemOwn, so only the
   * pointer gets zeroed here.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_INativeObject(nativePtr);
      }
      nativePtr=0;
    }
  }

  /**
   * Separate from delete: it calls into native code but leaves both the pointer and the ownership
   * flag as they are.
   */
  public void destroy() {
    indoorslocatorJNI.INativeObject_destroy(nativePtr, this);
  }

  public INativeObject() {
    this(indoorslocatorJNI.new_INativeObject(), true);
  }

  public boolean equals(Object o) {
    if(o instanceof INativeObject) {
      return ((INativeObject)o).nativePtr == this.nativePtr;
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
