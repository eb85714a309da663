package com.norlavik.locator;

/**
 * Java handle on a native string-to-string map. All map state lives on the native side, addressed
 * by swigCPtr, where 0 means there is no object.
 */
public class CppMapOfStringsAndStrings {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native map. The field is public, so other code can change which
   * side frees it.
   */
  public transient boolean swigCMemOwn;
  
  public CppMapOfStringsAndStrings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CppMapOfStringsAndStrings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void clear() {
    // Passing this keeps the wrapper reachable, so finalize cannot free the map while the native
    // call runs.
    indoorslocatorJNI.CppMapOfStringsAndStrings_clear(swigCPtr, this);
  }
  
  public void del(String key) {
    indoorslocatorJNI.CppMapOfStringsAndStrings_del(swigCPtr, this, key);
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // A second call does nothing, because the address is zeroed after the first.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_CppMapOfStringsAndStrings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean empty() {
    return indoorslocatorJNI.CppMapOfStringsAndStrings_empty(swigCPtr, this);
  }
  
  /**
   * Wrappers are equal when they hold the same native address, which matches hashCode.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CppMapOfStringsAndStrings)
      equal = (((CppMapOfStringsAndStrings)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public String get(String key) {
    return indoorslocatorJNI.CppMapOfStringsAndStrings_get(swigCPtr, this, key);
  }
  
  public boolean has_key(String key) {
    return indoorslocatorJNI.CppMapOfStringsAndStrings_has_key(swigCPtr, this, key);
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public void set(String key, String x) {
    indoorslocatorJNI.CppMapOfStringsAndStrings_set(swigCPtr, this, key, x);
  }
  
  public long size() {
    return indoorslocatorJNI.CppMapOfStringsAndStrings_size(swigCPtr, this);
  }
  
  public CppMapOfStringsAndStrings() {
    this(indoorslocatorJNI.new_CppMapOfStringsAndStrings__SWIG_0(), true);
  }
  
  public CppMapOfStringsAndStrings(CppMapOfStringsAndStrings other) {
    // The new wrapper owns its native map. A null other passes address 0.
    this(indoorslocatorJNI.new_CppMapOfStringsAndStrings__SWIG_1(getCPtr(other), other), true);
  }
}
