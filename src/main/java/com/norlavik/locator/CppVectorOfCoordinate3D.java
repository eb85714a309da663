package com.norlavik.locator;

/**
 * Java handle on a native vector of Coordinate3D elements. It is released by delete when
 * swigCMemOwn is true.
 */
public class CppVectorOfCoordinate3D {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfCoordinate3D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfCoordinate3D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(Coordinate3D value) {
    // Passing value keeps it reachable, so its own finalize cannot free it mid-call.
    indoorslocatorJNI.CppVectorOfCoordinate3D_add(swigCPtr, this, Coordinate3D.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorslocatorJNI.CppVectorOfCoordinate3D_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfCoordinate3D_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A non-owning wrapper only drops its address and leaves the native vector alone.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfCoordinate3D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfCoordinate3D)
      equal = (((CppVectorOfCoordinate3D)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public Coordinate3D get(int index) {
    // Element wrappers never own memory, so freeing them leaves the vector intact.
    return new Coordinate3D(indoorslocatorJNI.CppVectorOfCoordinate3D_get(swigCPtr, this, index), false);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfCoordinate3D_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    // size and capacity are longs, while indices are ints.
    indoorslocatorJNI.CppVectorOfCoordinate3D_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, Coordinate3D val) {
    indoorslocatorJNI.CppVectorOfCoordinate3D_set(swigCPtr, this, index, Coordinate3D.getCPtr(val), val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfCoordinate3D_size(swigCPtr, this);
  }
  
  public CppVectorOfCoordinate3D() {
    this(indoorslocatorJNI.new_CppVectorOfCoordinate3D__SWIG_0(), true);
  }
  
  public CppVectorOfCoordinate3D(long n) {
    this(indoorslocatorJNI.new_CppVectorOfCoordinate3D__SWIG_1(n), true);
  }
}
