/*
 * Gives Java code a handle on a native vector of IWall elements, with each method a one-line
 * forward to indoorslocatorJNI. The wrapper holds only the native address and an ownership flag.
 * Wrappers made by the public constructors own their vector, while those built from an existing
 * pointer own it only if told to. Elements read back with get are non-owning IWall wrappers.
 */
package com.norlavik.locator;

public class CppVectorOfIWalls {
  /**
   * Is true when delete must free the native vector. It is public and mutable, so other code can
   * hand ownership over by clearing it.
   */
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public CppVectorOfIWalls(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so passing null to a native call sends a zero address rather than
   * throwing in Java.
   */
  public static long getCPtr(CppVectorOfIWalls obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void add(IWall x) {
    indoorslocatorJNI.CppVectorOfIWalls_add(cPtr, this, IWall.getCPtr(x), x);
  }

  public long capacity() {
    return indoorslocatorJNI.CppVectorOfIWalls_capacity(cPtr, this);
  }

  public void clear() {
    indoorslocatorJNI.CppVectorOfIWalls_clear(cPtr, this);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfIWalls(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Is true exactly when both wrappers hold the same native address. Two separate wrappers over
   * one vector compare equal, and so do two deleted wrappers, both at 0.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfIWalls)
      equal = (((CppVectorOfIWalls)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public IWall get(int index) {
    long cPtr = indoorslocatorJNI.CppVectorOfIWalls_get(this.cPtr, this, index);
    // Returns null for a zero address. Otherwise the IWall is made non-owning, so its delete never
    // frees storage reached through this vector.
    return (cPtr == 0) ? null : new IWall(cPtr, false);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfIWalls_isEmpty(cPtr, this);
  }

  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfIWalls_reserve(cPtr, this, n);
  }

  public void set(int index, IWall val) {
    indoorslocatorJNI.CppVectorOfIWalls_set(cPtr, this, index, IWall.getCPtr(val), val);
  }

  public long size() {
    return indoorslocatorJNI.CppVectorOfIWalls_size(cPtr, this);
  }

  public CppVectorOfIWalls() {
    this(indoorslocatorJNI.new_CppVectorOfIWalls__SWIG_0(), true);
  }

  public CppVectorOfIWalls(long n) {
    this(indoorslocatorJNI.new_CppVectorOfIWalls__SWIG_1(n), true);
  }

}
