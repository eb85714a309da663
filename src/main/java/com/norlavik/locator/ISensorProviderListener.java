/*
 * Wraps a native sensor listener as used by ISensorProvider.initialize and removeListener. It
 * forwards calls that open and close a transaction, two data paths, one plain and one inside a
 * transaction, and a wake call, all through indoorslocatorJNI. It only wraps an existing pointer
 * and does not make a director connection.
 */
package com.norlavik.locator;

public class ISensorProviderListener {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public ISensorProviderListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(ISensorProviderListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ISensorProviderListener(nativePtr);
      }
      nativePtr=0;
    }
  }

  public void openTransaction() {
    // Carries no data; it and closeTransaction only notify the native listener.
    indoorslocatorJNI.ISensorProviderListener_openTransaction(nativePtr, this);
  }

  public void closeTransaction() {
    indoorslocatorJNI.ISensorProviderListener_closeTransaction(nativePtr, this);
  }

  public void gotData(SensorData data) {
    indoorslocatorJNI.ISensorProviderListener_gotData(nativePtr, this, SensorData.getCPtr(data), data);
  }

  public void wake() {
    indoorslocatorJNI.ISensorProviderListener_wake(nativePtr, this);
  }

  public void gotDataInTransaction(SensorData data) {
    // Sends the SensorData in the same way as gotData but to a separate native entry point, the
    // one inside a transaction.
    indoorslocatorJNI.ISensorProviderListener_gotDataInTransaction(nativePtr, this, SensorData.getCPtr(data), data);
  }

  public boolean equals(Object o) {
    if(o instanceof ISensorProviderListener) {
      return ((ISensorProviderListener)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  public int hashCode() {
    // Uses the low 32 bits of the pointer, in line with equality by pointer.
    return (int)this.nativePtr;
  }

}
