/*
 * Bridges a native vector of strings to Java. Unlike the other vectors, it exchanges plain Java
 * String values with indoorslocatorJNI instead of element wrappers, so no element addresses or
 * ownership flags are involved. The vector itself is still held by address, and it is freed by
 * delete or finalize only when swigCMemOwn is set.
 */
package com.norlavik.locator;

public class CppVectorOfStrings {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public CppVectorOfStrings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Maps null to 0, so callers can pass an absent vector to native code as a zero address.
   */
  public static long getCPtr(CppVectorOfStrings obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void add(String x) {
    // The String itself is passed; any conversion to a native string happens inside the JNI call.
    indoorslocatorJNI.CppVectorOfStrings_add(cPtr, this, x);
  }

  public long capacity() {
    return indoorslocatorJNI.CppVectorOfStrings_capacity(cPtr, this);
  }

  public void clear() {
    indoorslocatorJNI.CppVectorOfStrings_clear(cPtr, this);
  }

  /**
   * Idempotent: the first call zeroes cPtr, so later calls skip the body entirely.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfStrings(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfStrings)
      equal = (((CppVectorOfStrings)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public String get(int index) {
    // Returns the Java String produced by the native call directly, with no wrapper and nothing to
    // delete.
    return indoorslocatorJNI.CppVectorOfStrings_get(cPtr, this, index);
  }

  /**
   * Uses the low 32 bits of the address, which keeps equal wrappers (same address) at the same
   * hash.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfStrings_isEmpty(cPtr, this);
  }

  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfStrings_reserve(cPtr, this, n);
  }

  public void set(int index, String val) {
    indoorslocatorJNI.CppVectorOfStrings_set(cPtr, this, index, val);
  }

  public long size() {
    return indoorslocatorJNI.CppVectorOfStrings_size(cPtr, this);
  }

  public CppVectorOfStrings() {
    this(indoorslocatorJNI.new_CppVectorOfStrings__SWIG_0(), true);
  }

  public CppVectorOfStrings(long n) {
    this(indoorslocatorJNI.new_CppVectorOfStrings__SWIG_1(n), true);
  }

}
