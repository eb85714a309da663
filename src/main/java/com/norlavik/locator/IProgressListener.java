/*
 * Wraps a native progress listener that receives current and total counts through
 * indoorslocatorJNI. It only wraps an existing pointer and has no constructor of its own that
 * allocates an object.
 */
package com.norlavik.locator;

public class IProgressListener {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public IProgressListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(IProgressListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IProgressListener(nativePtr);
      }
      nativePtr=0;
    }
  }

  public void onProgressUpdate(long current, long total) {
    // Both counts are passed as longs exactly as given; no ratio or percentage is computed here.
    indoorslocatorJNI.IProgressListener_onProgressUpdate(nativePtr, this, current, total);
  }

  public boolean equals(Object o) {
    if(o instanceof IProgressListener) {
      return ((IProgressListener)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  /**
   * Uses the low 32 bits of the pointer, matching equality by pointer.
   */
  public int hashCode() {
    return (int)this.nativePtr;
  }

}
