package com.norlavik.locator;

/**
 * Java handle on a native vector of doubles. Elements cross the boundary by value.
 */
public class CppVectorOfDoubles {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfDoubles(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfDoubles obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(double value) {
    // The double is passed by value, so nothing on the Java side needs to stay reachable.
    indoorslocatorJNI.CppVectorOfDoubles_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    return indoorslocatorJNI.CppVectorOfDoubles_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfDoubles_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Zeroing the address after the free makes later delete or finalize calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfDoubles(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfDoubles)
      equal = (((CppVectorOfDoubles)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public double get(int index) {
    // Returns a plain double, so there is no element wrapper to track ownership of.
    return indoorslocatorJNI.CppVectorOfDoubles_get(swigCPtr, this, index);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfDoubles_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfDoubles_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, double val) {
    indoorslocatorJNI.CppVectorOfDoubles_set(swigCPtr, this, index, val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfDoubles_size(swigCPtr, this);
  }
  
  public CppVectorOfDoubles() {
    this(indoorslocatorJNI.new_CppVectorOfDoubles__SWIG_0(), true);
  }
  
  public CppVectorOfDoubles(long n) {
    // The wrapper owns the vector created with n.
    this(indoorslocatorJNI.new_CppVectorOfDoubles__SWIG_1(n), true);
  }
}
