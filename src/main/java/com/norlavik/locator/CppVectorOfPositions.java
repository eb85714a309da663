/*
 * Presents a native vector of Position values as a Java object that stores only the native address
 * and an ownership flag. Each method calls the matching indoorslocatorJNI function with that
 * address and this wrapper. Positions cross by native address, and get returns a non-owning
 * Position built from whatever address comes back. Freeing is left to delete, which finalize also
 * calls, and it happens only for owned vectors.
 */
package com.norlavik.locator;

public class CppVectorOfPositions {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  /**
   * Wraps an existing address without copying. Pass cMemoryOwn true only when this wrapper should
   * be the one to free the vector.
   */
  public CppVectorOfPositions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(CppVectorOfPositions obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void add(Position x) {
    indoorslocatorJNI.CppVectorOfPositions_add(cPtr, this, Position.getCPtr(x), x);
  }

  public long capacity() {
    return indoorslocatorJNI.CppVectorOfPositions_capacity(cPtr, this);
  }

  public void clear() {
    indoorslocatorJNI.CppVectorOfPositions_clear(cPtr, this);
  }

  /**
   * A wrapper with ownership false just forgets its address here, and the native vector stays
   * alive for its real owner.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfPositions(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfPositions)
      equal = (((CppVectorOfPositions)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public Position get(int index) {
    // Always builds a wrapper, even for a zero address, and marks it non-owning, so the Position's
    // delete will not free vector storage.
    return new Position(indoorslocatorJNI.CppVectorOfPositions_get(cPtr, this, index), false);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfPositions_isEmpty(cPtr, this);
  }

  /**
   * Forwards n unchanged; any range check is left to the native side.
   */
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfPositions_reserve(cPtr, this, n);
  }

  public void set(int index, Position val) {
    indoorslocatorJNI.CppVectorOfPositions_set(cPtr, this, index, Position.getCPtr(val), val);
  }

  public long size() {
    return indoorslocatorJNI.CppVectorOfPositions_size(cPtr, this);
  }

  public CppVectorOfPositions() {
    this(indoorslocatorJNI.new_CppVectorOfPositions__SWIG_0(), true);
  }

  /**
   * Creates an owned native vector from n through the second native constructor.
   */
  public CppVectorOfPositions(long n) {
    this(indoorslocatorJNI.new_CppVectorOfPositions__SWIG_1(n), true);
  }

}
