/*
 * Wraps a native radio provider that a Java subclass can implement through a director connection.
 * Each operation, whether initialising, adding or removing an IRadioProviderListener, or setting a
 * priority for a radio type, returns an int that swigToEnum turns into a RadioStatus. Listeners
 * cross as both their native pointer and their Java object.
 */
package com.norlavik.locator;

public class IRadioProvider {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public IRadioProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(IRadioProvider obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IRadioProvider(nativePtr);
      }
      nativePtr=0;
    }
  }

  public IRadioProvider() {
    this(indoorslocatorJNI.new_IRadioProvider(), true);
    // Connects this Java instance to the native object just created, so native calls can reach
    // overridden methods.
    indoorslocatorJNI.IRadioProvider_director_connect(this, nativePtr, swigCMemOwn, true);
  }

  public RadioStatus initialize() {
    // The native int result becomes a RadioStatus through swigToEnum, and every status-returning
    // method here follows the same path.
    return RadioStatus.swigToEnum(indoorslocatorJNI.IRadioProvider_initialize(nativePtr, this));
  }

  public RadioStatus addListener(IRadioProviderListener listener) {
    // A null listener is sent as pointer 0, because IRadioProviderListener.getCPtr returns 0 for
    // null.
    return RadioStatus.swigToEnum(indoorslocatorJNI.IRadioProvider_addListener(nativePtr, this, IRadioProviderListener.getCPtr(listener), listener));
  }

  public RadioStatus removeListener(IRadioProviderListener listener) {
    return RadioStatus.swigToEnum(indoorslocatorJNI.IRadioProvider_removeListener(nativePtr, this, IRadioProviderListener.getCPtr(listener), listener));
  }

  public RadioStatus setRadioPriority(RadioType radio, RadioPriority prio) {
    // Both enums travel as their int swigValue; a null radio or prio throws NullPointerException
    // before the native call.
    return RadioStatus.swigToEnum(indoorslocatorJNI.IRadioProvider_setRadioPriority(nativePtr, this, radio.swigValue(), prio.swigValue()));
  }

  /**
   * Clears ownership so that the following delete only zeroes the pointer.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.IRadioProvider_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.IRadioProvider_change_ownership(this, nativePtr, true);
  }

  public boolean equals(Object o) {
    if(o instanceof IRadioProvider) {
      return ((IRadioProvider)o).nativePtr == this.nativePtr;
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
