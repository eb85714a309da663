package com.norlavik.locator;

/**
 * Java handle on a native vector of IMapPoint pointers. A stored element can be 0.
 */
public class CppVectorOfIMapPoints {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfIMapPoints(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfIMapPoints obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(IMapPoint value) {
    // A null value goes in as address 0, and get turns it back into null.
    indoorslocatorJNI.CppVectorOfIMapPoints_add(swigCPtr, this, IMapPoint.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorslocatorJNI.CppVectorOfIMapPoints_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfIMapPoints_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only the owning wrapper frees the native vector. Others just forget the address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfIMapPoints(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Equal means the same native vector, which matches hashCode built from the address.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfIMapPoints)
      equal = (((CppVectorOfIMapPoints)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public IMapPoint get(int index) {
    long cPtr = indoorslocatorJNI.CppVectorOfIMapPoints_get(swigCPtr, this, index);
    // A zero element returns null. Otherwise the wrapper does not own the point and never frees
    // it.
    return (cPtr == 0) ? null : new IMapPoint(cPtr, false);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfIMapPoints_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfIMapPoints_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, IMapPoint val) {
    indoorslocatorJNI.CppVectorOfIMapPoints_set(swigCPtr, this, index, IMapPoint.getCPtr(val), val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfIMapPoints_size(swigCPtr, this);
  }
  
  public CppVectorOfIMapPoints() {
    this(indoorslocatorJNI.new_CppVectorOfIMapPoints__SWIG_0(), true);
  }
  
  public CppVectorOfIMapPoints(long n) {
    // The wrapper owns the native vector built with n.
    this(indoorslocatorJNI.new_CppVectorOfIMapPoints__SWIG_1(n), true);
  }
}
