/*
 * Wraps a native radio listener that receives scan completion with a timeout count, incoming
 * RadioData with an int kind, receiver availability changes, and priority switches, all through
 * indoorslocatorJNI. Instances are used by IRadioProvider.addListener and removeListener. There is
 * no director constructor here: it only wraps an existing pointer.
 */
package com.norlavik.locator;

public class IRadioProviderListener {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public IRadioProviderListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(IRadioProviderListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IRadioProviderListener(nativePtr);
      }
      nativePtr=0;
    }
  }

  public void scanFinished(int timeouts) {
    // The timeout count is passed as a plain int, and no check is made on this side.
    indoorslocatorJNI.IRadioProviderListener_scanFinished(nativePtr, this, timeouts);
  }

  public void gotData(RadioData data, int kind) {
    // The data goes as its native pointer plus the Java object, together with kind unchanged.
    indoorslocatorJNI.IRadioProviderListener_gotData(nativePtr, this, RadioData.getCPtr(data), data, kind);
  }

  public void receiverAvailable(RadioReceiver receiver) {
    indoorslocatorJNI.IRadioProviderListener_receiverAvailable(nativePtr, this, RadioReceiver.getCPtr(receiver), receiver);
  }

  public void receiverUnavailable(int kind) {
    indoorslocatorJNI.IRadioProviderListener_receiverUnavailable(nativePtr, this, kind);
  }

  public void receiverSwitchedRadioPriority(RadioPriority prio, int kind) {
    // The priority is sent as its int swigValue; a null prio throws NullPointerException.
    indoorslocatorJNI.IRadioProviderListener_receiverSwitchedRadioPriority(nativePtr, this, prio.swigValue(), kind);
  }

  public boolean equals(Object o) {
    if(o instanceof IRadioProviderListener) {
      return ((IRadioProviderListener)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  public int hashCode() {
    return (int)this.nativePtr;
  }

}
