package com.norlavik.locator;

/**
 * Java handle on a native vector of Beacon elements. The address is 0 once delete has run.
 */
public class CppVectorOfBeacons {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfBeacons(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppVectorOfBeacons obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(Beacon value) {
    // Passing value alongside its address keeps it reachable until the native add finishes.
    indoorstoolkitJNI.CppVectorOfBeacons_add(swigCPtr, this, Beacon.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorstoolkitJNI.CppVectorOfBeacons_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorstoolkitJNI.CppVectorOfBeacons_clear(swigCPtr, this);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the vector, but the address is zeroed either way.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_CppVectorOfBeacons(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfBeacons)
      equal = (((CppVectorOfBeacons)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public Beacon get(int index) {
    // The returned Beacon has ownership false, so neither its delete nor its finalize frees the
    // element.
    return new Beacon(indoorstoolkitJNI.CppVectorOfBeacons_get(swigCPtr, this, index), false);
  }
  
  public int hashCode() {
    // Only the low 32 bits of the address are used, which is consistent with equals.
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorstoolkitJNI.CppVectorOfBeacons_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorstoolkitJNI.CppVectorOfBeacons_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, Beacon val) {
    indoorstoolkitJNI.CppVectorOfBeacons_set(swigCPtr, this, index, Beacon.getCPtr(val), val);
  }
  
  public long size() {
    return indoorstoolkitJNI.CppVectorOfBeacons_size(swigCPtr, this);
  }
  
  public CppVectorOfBeacons() {
    this(indoorstoolkitJNI.new_CppVectorOfBeacons__SWIG_0(), true);
  }
  
  public CppVectorOfBeacons(long n) {
    // The wrapper created here owns the native vector built with n.
    this(indoorstoolkitJNI.new_CppVectorOfBeacons__SWIG_1(n), true);
  }
}
