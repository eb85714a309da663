/*
 * Wraps a native DebugStream that takes tagged messages through put and manages listeners through
 * addListener and removeListener. getInstance obtains it from native code without taking
 * ownership, so delete on that wrapper only clears its own address. Listeners are passed by native
 * address together with the Java object. The other vectors in this document share the same pointer
 * equality and hashing.
 */
package com.norlavik.locator;

public class DebugStream {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public DebugStream(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(DebugStream obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * A zero address gives null. Otherwise ownership is false, so neither delete nor finalize on
   * this wrapper frees the native stream.
   */
  public static DebugStream getInstance() {
    long cPtr = indoorslocatorJNI.DebugStream_getInstance();
    return (cPtr == 0) ? null : new DebugStream(cPtr, false);
  }

  /**
   * getCPtr turns a null listener into address 0, which is the value the native call receives.
   */
  public void addListener(IDebugStreamListener x) {
    indoorslocatorJNI.DebugStream_addListener(cPtr, this, IDebugStreamListener.getCPtr(x), x);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_DebugStream(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof DebugStream)
      equal = (((DebugStream)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Both strings are handed to the native stream unchanged.
   */
  public void put(String tag, String msg) {
    indoorslocatorJNI.DebugStream_put(cPtr, this, tag, msg);
  }

  /**
   * Looks the listener up by the same native address used for addListener, so pass the same
   * listener object that was added.
   */
  public void removeListener(IDebugStreamListener x) {
    indoorslocatorJNI.DebugStream_removeListener(cPtr, this, IDebugStreamListener.getCPtr(x), x);
  }

}
