package com.norlavik.locator;

/**
 * Java handle on a native vector of Coordinate2D elements. Every operation goes through swigCPtr.
 */
public class CppVectorOfCoordinate2D {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfCoordinate2D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfCoordinate2D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(Coordinate2D value) {
    // The extra value argument keeps the Java object alive while its address is in use natively.
    indoorslocatorJNI.CppVectorOfCoordinate2D_add(swigCPtr, this, Coordinate2D.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorslocatorJNI.CppVectorOfCoordinate2D_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfCoordinate2D_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // The method is synchronized, and the address is zeroed at the end, so concurrent or repeated
    // calls free at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfCoordinate2D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Two wrappers over the same native vector compare equal even if only one of them owns it.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfCoordinate2D)
      equal = (((CppVectorOfCoordinate2D)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public Coordinate2D get(int index) {
    // The result has ownership false, so it never frees the element it points to.
    return new Coordinate2D(indoorslocatorJNI.CppVectorOfCoordinate2D_get(swigCPtr, this, index), false);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfCoordinate2D_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfCoordinate2D_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, Coordinate2D val) {
    indoorslocatorJNI.CppVectorOfCoordinate2D_set(swigCPtr, this, index, Coordinate2D.getCPtr(val), val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfCoordinate2D_size(swigCPtr, this);
  }
  
  public CppVectorOfCoordinate2D() {
    // The wrapper owns the new vector, so delete or finalize frees it.
    this(indoorslocatorJNI.new_CppVectorOfCoordinate2D__SWIG_0(), true);
  }
  
  public CppVectorOfCoordinate2D(long n) {
    this(indoorslocatorJNI.new_CppVectorOfCoordinate2D__SWIG_1(n), true);
  }
}
