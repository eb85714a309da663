/*
 * Holds a pointer to a native locator strategy and only manages its lifetime. It offers no
 * operations beyond release, equality by pointer and hashing of the pointer.
 */
package com.norlavik.locator;

public class ILocatorStrategy {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public ILocatorStrategy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(ILocatorStrategy obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Clearing swigCMemOwn before the native delete means a repeated call cannot free the same
   * object twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ILocatorStrategy(nativePtr);
      }
      nativePtr=0;
    }
  }

  public boolean equals(Object o) {
    if(o instanceof ILocatorStrategy) {
      return ((ILocatorStrategy)o).nativePtr == this.nativePtr;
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
