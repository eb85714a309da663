/*
 * Exposes a native vector of IZone elements to Java through a stored address, and every call is
 * forwarded to indoorslocatorJNI. Adding or setting an element sends that element's native
 * address, obtained with IZone.getCPtr. Ownership of the vector follows swigCMemOwn, and delete or
 * finalize frees it only when that flag is set.
 */
package com.norlavik.locator;

public class CppVectorOfIZones {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public CppVectorOfIZones(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(CppVectorOfIZones obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Both the element's address and the IZone object are passed, so the Java object stays reachable
   * while the native call runs.
   */
  public void add(IZone x) {
    indoorslocatorJNI.CppVectorOfIZones_add(cPtr, this, IZone.getCPtr(x), x);
  }

  public long capacity() {
    return indoorslocatorJNI.CppVectorOfIZones_capacity(cPtr, this);
  }

  public void clear() {
    indoorslocatorJNI.CppVectorOfIZones_clear(cPtr, this);
  }

  /**
   * Is synchronized so that two threads, or a finalizer racing an explicit call, cannot both see
   * the flag set and free the vector twice.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfIZones(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfIZones)
      equal = (((CppVectorOfIZones)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public IZone get(int index) {
    long cPtr = indoorslocatorJNI.CppVectorOfIZones_get(this.cPtr, this, index);
    // A new non-owning wrapper is created on each call, so repeated gets of one index give
    // distinct Java objects.
    return (cPtr == 0) ? null : new IZone(cPtr, false);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfIZones_isEmpty(cPtr, this);
  }

  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfIZones_reserve(cPtr, this, n);
  }

  public void set(int index, IZone val) {
    indoorslocatorJNI.CppVectorOfIZones_set(cPtr, this, index, IZone.getCPtr(val), val);
  }

  public long size() {
    return indoorslocatorJNI.CppVectorOfIZones_size(cPtr, this);
  }

  /**
   * Creates a fresh native vector and marks it owned, so delete or finalize will free it.
   */
  public CppVectorOfIZones() {
    this(indoorslocatorJNI.new_CppVectorOfIZones__SWIG_0(), true);
  }

  /**
   * Passes n straight to the native constructor; the result is owned just like with the
   * no-argument form.
   */
  public CppVectorOfIZones(long n) {
    this(indoorslocatorJNI.new_CppVectorOfIZones__SWIG_1(n), true);
  }

}
