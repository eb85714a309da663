/*
 * Holds the native address of a vector of CppIntIFloorPair values and routes each method through
 * indoorslocatorJNI. Pairs are passed in by native address, and get wraps the native result
 * without taking ownership. An instance frees its vector only when swigCMemOwn is true, either in
 * an explicit delete or later in finalize. After that, cPtr is 0 and the object should not be used
 * again.
 */
package com.norlavik.locator;

public class CppVectorOfIntIFloorPairs {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public CppVectorOfIntIFloorPairs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(CppVectorOfIntIFloorPairs obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * A null pair is sent as address 0, because getCPtr maps null to 0.
   */
  public void add(CppIntIFloorPair x) {
    indoorslocatorJNI.CppVectorOfIntIFloorPairs_add(cPtr, this, CppIntIFloorPair.getCPtr(x), x);
  }

  public long capacity() {
    return indoorslocatorJNI.CppVectorOfIntIFloorPairs_capacity(cPtr, this);
  }

  public void clear() {
    indoorslocatorJNI.CppVectorOfIntIFloorPairs_clear(cPtr, this);
  }

  /**
   * The flag is cleared before the native free, so even if that call fails, a later delete or
   * finalize will not try to free the vector again.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfIntIFloorPairs(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfIntIFloorPairs)
      equal = (((CppVectorOfIntIFloorPairs)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public CppIntIFloorPair get(int index) {
    // Unlike the ITiles vector, there is no zero check here: the native result is always wrapped,
    // with ownership false, and never turned into null.
    return new CppIntIFloorPair(indoorslocatorJNI.CppVectorOfIntIFloorPairs_get(cPtr, this, index), false);
  }

  /**
   * Truncates the address to int, so addresses that differ only above bit 31 share a hash while
   * still comparing unequal.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfIntIFloorPairs_isEmpty(cPtr, this);
  }

  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfIntIFloorPairs_reserve(cPtr, this, n);
  }

  /**
   * Hands over the pair's native address plus the Java object, which keeps the pair reachable for
   * the duration of the call.
   */
  public void set(int index, CppIntIFloorPair val) {
    indoorslocatorJNI.CppVectorOfIntIFloorPairs_set(cPtr, this, index, CppIntIFloorPair.getCPtr(val), val);
  }

  public long size() {
    return indoorslocatorJNI.CppVectorOfIntIFloorPairs_size(cPtr, this);
  }

  public CppVectorOfIntIFloorPairs() {
    this(indoorslocatorJNI.new_CppVectorOfIntIFloorPairs__SWIG_0(), true);
  }

  public CppVectorOfIntIFloorPairs(long n) {
    this(indoorslocatorJNI.new_CppVectorOfIntIFloorPairs__SWIG_1(n), true);
  }

}
