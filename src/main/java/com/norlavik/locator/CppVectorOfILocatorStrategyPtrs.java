package com.norlavik.locator;

/**
 * Java handle on a native vector whose elements are ILocatorStrategy pointers. Elements may be
 * null.
 */
public class CppVectorOfILocatorStrategyPtrs {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfILocatorStrategyPtrs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfILocatorStrategyPtrs obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(ILocatorStrategy value) {
    // A null value passes address 0, which is stored as a null element.
    indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_add(swigCPtr, this, ILocatorStrategy.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the free, so a later finalize cannot free the vector a second
      // time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfILocatorStrategyPtrs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfILocatorStrategyPtrs)
      equal = (((CppVectorOfILocatorStrategyPtrs)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public ILocatorStrategy get(int index) {
    long cPtr = indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_get(swigCPtr, this, index);
    // An address of 0 becomes null rather than a wrapper around nothing. Callers must check for
    // null.
    return (cPtr == 0) ? null : new ILocatorStrategy(cPtr, false);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, ILocatorStrategy val) {
    // The val object is passed with its address, so it stays reachable during the native set.
    indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_set(swigCPtr, this, index, ILocatorStrategy.getCPtr(val), val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfILocatorStrategyPtrs_size(swigCPtr, this);
  }
  
  public CppVectorOfILocatorStrategyPtrs() {
    this(indoorslocatorJNI.new_CppVectorOfILocatorStrategyPtrs__SWIG_0(), true);
  }
  
  public CppVectorOfILocatorStrategyPtrs(long n) {
    this(indoorslocatorJNI.new_CppVectorOfILocatorStrategyPtrs__SWIG_1(n), true);
  }
}
