/*
 * Wraps a native locator-listener object. The no-argument constructor allocates one and owns it,
 * and each on... method forwards to the native implementation with the listener's own address plus
 * the addresses of its arguments. Ownership and release follow the same cPtr, swigCMemOwn, delete
 * and finalize rules as Locator, and instances reach a Locator by address through
 * addLocatorListener.
 */
package com.norlavik.locator;

public class LocatorListener {
  private transient long cPtr;
  public transient boolean swigCMemOwn;
  
  public LocatorListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Null maps to address 0, which is what Locator.addLocatorListener passes on for a null
   * listener.
   */
  public static long getCPtr(LocatorListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Frees the native listener only when this wrapper owns it, then zeroes cPtr so the method can
   * safely be called again.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_LocatorListener(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LocatorListener)
      equal = ((LocatorListener)obj).cPtr == this.cPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * The opaque argument wrappers are reduced to bare addresses, unlike onStrategyChange, which
   * also passes the Java object; a null argument becomes 0.
   */
  public void onFilterFinished(SWIGTYPE_p_indoors__IFilter arg0, SWIGTYPE_p_indoors__StateImpl arg1, SWIGTYPE_p_indoors__SignalType arg2) {
    indoorslocatorJNI.LocatorListener_onFilterFinished(cPtr, this, SWIGTYPE_p_indoors__IFilter.getCPtr(arg0), SWIGTYPE_p_indoors__StateImpl.getCPtr(arg1), SWIGTYPE_p_indoors__SignalType.getCPtr(arg2));
  }

  public void onFilterStart(SWIGTYPE_p_indoors__IFilter arg0, SWIGTYPE_p_indoors__StateImpl arg1) {
    indoorslocatorJNI.LocatorListener_onFilterStart(cPtr, this, SWIGTYPE_p_indoors__IFilter.getCPtr(arg0), SWIGTYPE_p_indoors__StateImpl.getCPtr(arg1));
  }

  public void onLoopFinished(SWIGTYPE_p_indoors__StateImpl arg0, SWIGTYPE_p_indoors__SignalType arg1) {
    indoorslocatorJNI.LocatorListener_onLoopFinished(cPtr, this, SWIGTYPE_p_indoors__StateImpl.getCPtr(arg0), SWIGTYPE_p_indoors__SignalType.getCPtr(arg1));
  }

  public void onLoopStart(SWIGTYPE_p_indoors__StateImpl arg0) {
    indoorslocatorJNI.LocatorListener_onLoopStart(cPtr, this, SWIGTYPE_p_indoors__StateImpl.getCPtr(arg0));
  }

  public void onStarted() {
    indoorslocatorJNI.LocatorListener_onStarted(cPtr, this);
  }

  public void onStopped() {
    indoorslocatorJNI.LocatorListener_onStopped(cPtr, this);
  }

  public void onStrategyChange(ILocatorStrategy arg0) {
    indoorslocatorJNI.LocatorListener_onStrategyChange(cPtr, this, ILocatorStrategy.getCPtr(arg0), arg0);
  }

  /**
   * Allocates a fresh native listener and owns it, so delete or finalize frees it.
   */
  public LocatorListener() {
    this(indoorslocatorJNI.new_LocatorListener(), true);
  }

}
