/*
 * Wraps a location provider that controls operating-system localization. Availability and enabled
 * state are queried as booleans, while enable, disable, initialize and listener registration each
 * return a LocationStatus mapped from an int. enableOSLocalization sends a LocationAccuracy as its
 * int value. The no-argument constructor creates an owned object and connects this instance to it,
 * and listeners are passed as their handle plus the Java reference.
 */
package com.norlavik.locator;

/**
 * The {@link ILocationProvider}
 * interfaces the locator with the operating system's localization and
 * notifies registered {@link ILocationProviderListener}s.
 */
@SuppressWarnings({"hiding","javadoc"})
public class ILocationProvider {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public ILocationProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(ILocationProvider obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ILocationProvider(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public ILocationProvider() {
    this(indoorslocatorJNI.new_ILocationProvider(), true);
    indoorslocatorJNI.ILocationProvider_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.ILocationProvider_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.ILocationProvider_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // Ownership is cleared first, so delete only zeroes the handle and does not call
    // delete_ILocationProvider.
    delete();
  }

  public LocationStatus registerListener(ILocationProviderListener listener) {
    // A null listener is sent as handle 0, since getCPtr maps null to 0.
    return LocationStatus.swigToEnum(indoorslocatorJNI.ILocationProvider_registerListener(nativeCPtr, this, ILocationProviderListener.getCPtr(listener), listener));
  }

  public LocationStatus deregisterListener(ILocationProviderListener listener) {
    // Deregistration receives the listener's handle just as registration does, so a different
    // wrapper around the same handle sends the same value.
    return LocationStatus.swigToEnum(indoorslocatorJNI.ILocationProvider_deregisterListener(nativeCPtr, this, ILocationProviderListener.getCPtr(listener), listener));
  }

  public boolean isOSLocalizationAvailable() {
    return indoorslocatorJNI.ILocationProvider_isOSLocalizationAvailable(nativeCPtr, this);
  }

  public boolean isOSLocalizationEnabled() {
    return indoorslocatorJNI.ILocationProvider_isOSLocalizationEnabled(nativeCPtr, this);
  }

  public LocationStatus enableOSLocalization(LocationAccuracy accuracy) {
    // accuracy must not be null, because swigValue is called on it before the call.
    return LocationStatus.swigToEnum(indoorslocatorJNI.ILocationProvider_enableOSLocalization(nativeCPtr, this, accuracy.swigValue()));
  }

  public LocationStatus disableOSLocalization() {
    return LocationStatus.swigToEnum(indoorslocatorJNI.ILocationProvider_disableOSLocalization(nativeCPtr, this));
  }

  public LocationStatus initialize() {
    return LocationStatus.swigToEnum(indoorslocatorJNI.ILocationProvider_initialize(nativeCPtr, this));
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ILocationProvider)
      equal = ((ILocationProvider) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    // Uses the low 32 bits of the handle, which stays consistent with equals because equals
    // compares full handles.
    return (int) nativeCPtr;
  }
}
