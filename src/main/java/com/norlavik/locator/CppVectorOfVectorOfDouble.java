/*
 * Wraps a native vector whose elements are themselves CppVectorOfDoubles, routing every call
 * through indoorstoolkitJNI rather than the indoorslocatorJNI used by the other vectors. Inner
 * vectors go in by their native address. get returns a non-owning CppVectorOfDoubles over the
 * element, so deleting that inner wrapper leaves the outer vector intact. The outer vector is
 * freed only when this wrapper owns it, through delete or finalize.
 */
package com.norlavik.locator;

public class CppVectorOfVectorOfDouble {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public CppVectorOfVectorOfDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Gives 0 for null, so a missing outer vector reaches native code as address 0.
   */
  public static long getCPtr(CppVectorOfVectorOfDouble obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Sends the inner vector's address and the Java wrapper. The wrapper stays reachable during the
   * call, and ownership of it on the Java side is unchanged.
   */
  public void add(CppVectorOfDoubles x) {
    indoorstoolkitJNI.CppVectorOfVectorOfDouble_add(cPtr, this, CppVectorOfDoubles.getCPtr(x), x);
  }

  public long capacity() {
    return indoorstoolkitJNI.CppVectorOfVectorOfDouble_capacity(cPtr, this);
  }

  public void clear() {
    indoorstoolkitJNI.CppVectorOfVectorOfDouble_clear(cPtr, this);
  }

  /**
   * Uses indoorstoolkitJNI for the free as well, matching the library that created the vector in
   * the constructors below.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_CppVectorOfVectorOfDouble(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfVectorOfDouble)
      equal = (((CppVectorOfVectorOfDouble)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public CppVectorOfDoubles get(int index) {
    // The inner vector is wrapped with ownership false and no zero check, so a zero address yields
    // a wrapper holding 0 rather than null.
    return new CppVectorOfDoubles(indoorstoolkitJNI.CppVectorOfVectorOfDouble_get(cPtr, this, index), false);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorstoolkitJNI.CppVectorOfVectorOfDouble_isEmpty(cPtr, this);
  }

  public void reserve(long n) {
    indoorstoolkitJNI.CppVectorOfVectorOfDouble_reserve(cPtr, this, n);
  }

  /**
   * A null val is passed as address 0, together with the null reference.
   */
  public void set(int index, CppVectorOfDoubles val) {
    indoorstoolkitJNI.CppVectorOfVectorOfDouble_set(cPtr, this, index, CppVectorOfDoubles.getCPtr(val), val);
  }

  public long size() {
    return indoorstoolkitJNI.CppVectorOfVectorOfDouble_size(cPtr, this);
  }

  /**
   * Builds a new native outer vector through indoorstoolkitJNI and owns it.
   */
  public CppVectorOfVectorOfDouble() {
    this(indoorstoolkitJNI.new_CppVectorOfVectorOfDouble__SWIG_0(), true);
  }

  public CppVectorOfVectorOfDouble(long n) {
    this(indoorstoolkitJNI.new_CppVectorOfVectorOfDouble__SWIG_1(n), true);
  }

}
