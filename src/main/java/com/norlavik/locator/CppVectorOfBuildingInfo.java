package com.norlavik.locator;

/**
 * Java handle on a native vector of CacheManager.BuildingInfo elements. Ownership is held in
 * swigCMemOwn.
 */
public class CppVectorOfBuildingInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public CppVectorOfBuildingInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper yields address 0, which lets a null be passed through to native calls.
   */
  public static long getCPtr(CppVectorOfBuildingInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(CacheManager.BuildingInfo value) {
    // The Java value is passed as well as its address, so the garbage collector cannot finalize it
    // during the call.
    indoorslocatorJNI.CppVectorOfBuildingInfo_add(swigCPtr, this, CacheManager.BuildingInfo.getCPtr(value), value);
  }
  
  public long capacity() {
    return indoorslocatorJNI.CppVectorOfBuildingInfo_capacity(swigCPtr, this);
  }
  
  public void clear() {
    indoorslocatorJNI.CppVectorOfBuildingInfo_clear(swigCPtr, this);
  }
  
  public void finalize() {
    // The garbage collector reaches the same delete, so native memory is released even without an
    // explicit call.
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native free prevents a second free if delete runs again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppVectorOfBuildingInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppVectorOfBuildingInfo)
      equal = (((CppVectorOfBuildingInfo)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public CacheManager.BuildingInfo get(int index) {
    // The returned element wrapper does not own its native memory.
    return new CacheManager.BuildingInfo(indoorslocatorJNI.CppVectorOfBuildingInfo_get(swigCPtr, this, index), false);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public boolean isEmpty() {
    return indoorslocatorJNI.CppVectorOfBuildingInfo_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    indoorslocatorJNI.CppVectorOfBuildingInfo_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, CacheManager.BuildingInfo val) {
    indoorslocatorJNI.CppVectorOfBuildingInfo_set(swigCPtr, this, index, CacheManager.BuildingInfo.getCPtr(val), val);
  }
  
  public long size() {
    return indoorslocatorJNI.CppVectorOfBuildingInfo_size(swigCPtr, this);
  }
  
  public CppVectorOfBuildingInfo() {
    this(indoorslocatorJNI.new_CppVectorOfBuildingInfo__SWIG_0(), true);
  }
  
  public CppVectorOfBuildingInfo(long n) {
    this(indoorslocatorJNI.new_CppVectorOfBuildingInfo__SWIG_1(n), true);
  }
}
