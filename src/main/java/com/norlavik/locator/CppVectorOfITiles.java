/*
 * Wraps a native vector of ITiles elements behind a long address and forwards every operation to
 * indoorslocatorJNI, passing this wrapper along with the address. Elements go in by their own
 * native address, and get hands back a wrapper that does not own the element. The swigCMemOwn flag
 * decides whether delete, which finalize also reaches, frees the native vector. Afterwards cPtr is
 * 0, so delete must be the last call made on a wrapper.
 */
package com.norlavik.locator;

public class CppVectorOfITiles {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public CppVectorOfITiles(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(CppVectorOfITiles obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void add(ITiles x) {
    indoorslocatorJNI.CppVectorOfITiles_add(cPtr, this, ITiles.getCPtr(x), x);
  }

  public long capacity() {
    return indoorslocatorJNI.CppVectorOfITiles_capacity(cPtr, this);
  }

  public void clear() {
    indoorslocatorJNI.CppVectorOfITiles_clear(cPtr, this);
  }

  /**
   * Does real work at most once per owned vector. The flag is cleared before the native free and
   * cPtr is zeroed after it, so a second call, or finalize after an explicit delete, finds cPtr 0
   * and returns.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfITiles(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfITiles)
      equal = (((CppVectorOfITiles)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ITiles get(int index) {
    long cPtr = indoorslocatorJNI.CppVectorOfITiles_get(this.cPtr, this, index);
    // A zero address from the native side comes back as null. Otherwise the element wrapper is
    // built with ownership false, so deleting it only clears its own pointer.
    return (cPtr == 0) ? null : new ITiles(cPtr, false);
  }

  /**
   * Keeps only the low 32 bits of the address, for example 0x100000010 hashes to 16, which stays
   * consistent with equals comparing whole addresses.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfITiles_isEmpty(cPtr, this);
  }

  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfITiles_reserve(cPtr, this, n);
  }

  public void set(int index, ITiles val) {
    indoorslocatorJNI.CppVectorOfITiles_set(cPtr, this, index, ITiles.getCPtr(val), val);
  }

  public long size() {
    return indoorslocatorJNI.CppVectorOfITiles_size(cPtr, this);
  }

  public CppVectorOfITiles() {
    this(indoorslocatorJNI.new_CppVectorOfITiles__SWIG_0(), true);
  }

  public CppVectorOfITiles(long n) {
    this(indoorslocatorJNI.new_CppVectorOfITiles__SWIG_1(n), true);
  }

}
