package com.norlavik.locator;

/**
 * Java handle on a native vector of Application elements. The native vector is freed only when
 * swigCMemOwn is set.
 */
public class CppVectorOfApplications {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfApplications(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfApplications obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(Application value) {
    // Both the element's address and its Java object are passed, so value cannot be finalized
    // before the native call returns.
    indoorstoolkitJNI.CppVectorOfApplications_add(swigCPtr, this, Application.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorstoolkitJNI.CppVectorOfApplications_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorstoolkitJNI.CppVectorOfApplications_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The owner flag is cleared before the native free, so delete and finalize together free the
      // vector at most once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_CppVectorOfApplications(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfApplications)
      equal = (((CppVectorOfApplications)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public Application get(int index) {
    // The returned wrapper never frees its element, so deleting it leaves the vector intact.
    return new Application(indoorstoolkitJNI.CppVectorOfApplications_get(swigCPtr, this, index), false);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorstoolkitJNI.CppVectorOfApplications_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorstoolkitJNI.CppVectorOfApplications_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, Application val) {
    indoorstoolkitJNI.CppVectorOfApplications_set(swigCPtr, this, index, Application.getCPtr(val), val);
  }
  
  public long size() {
    // size is a long, but get and set take an int index, so only indices up to Integer.MAX_VALUE
    // can be reached.
    return indoorstoolkitJNI.CppVectorOfApplications_size(swigCPtr, this);
  }
  
  public CppVectorOfApplications() {
    this(indoorstoolkitJNI.new_CppVectorOfApplications__SWIG_0(), true);
  }
  
  public CppVectorOfApplications(long n) {
    this(indoorstoolkitJNI.new_CppVectorOfApplications__SWIG_1(n), true);
  }
}
