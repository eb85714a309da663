package com.norlavik.locator;

/**
 * Java handle on a native vector of floats. Values are copied in and out by value.
 */
public class CppVectorOfFloats {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfFloats(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfFloats obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(float value) {
    indoorslocatorJNI.CppVectorOfFloats_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    // Passing this keeps the wrapper alive during the call, so finalize cannot free the vector
    // underneath it.
    return indoorslocatorJNI.CppVectorOfFloats_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfFloats_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership decides whether the native free runs. The address is cleared in both cases.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfFloats(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfFloats)
      equal = (((CppVectorOfFloats)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public float get(int index) {
    // A plain float comes back, with no native reference left behind.
    return indoorslocatorJNI.CppVectorOfFloats_get(swigCPtr, this, index);
  }
  
  /**
   * The hash truncates the address to an int, consistent with address-based equals.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfFloats_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfFloats_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, float val) {
    indoorslocatorJNI.CppVectorOfFloats_set(swigCPtr, this, index, val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfFloats_size(swigCPtr, this);
  }
  
  public CppVectorOfFloats() {
    this(indoorslocatorJNI.new_CppVectorOfFloats__SWIG_0(), true);
  }
  
  public CppVectorOfFloats(long n) {
    this(indoorslocatorJNI.new_CppVectorOfFloats__SWIG_1(n), true);
  }
}
