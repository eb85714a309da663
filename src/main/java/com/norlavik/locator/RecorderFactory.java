/*
 * Wraps a native factory that is built from an InputManager, a NetworkManager and an API key, and
 * that hands out LocationRecorder objects. Setters forward the API key and device, OS and SDK
 * identification strings to the same native object. The factory owns its native memory, and
 * delete() frees it once.
 */
package com.norlavik.locator;

public class RecorderFactory {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public RecorderFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(RecorderFactory obj) {
    return (obj == null) ? 0L : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_RecorderFactory(cPtr);
      }
      cPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof RecorderFactory) && (((RecorderFactory) obj).cPtr == cPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public LocationRecorder getLocationRecorder() {
    long cPtrResult = indoorslocatorJNI.RecorderFactory_getLocationRecorder(cPtr, this);
    // A 0 handle gives null. Otherwise the recorder is built with ownership true, so it frees its
    // native object on delete or finalize, independently of this factory.
    return cPtrResult == 0L ? null : new LocationRecorder(cPtrResult, true);
  }

  @Override
  public int hashCode() {
    return (int) cPtr;
  }

  public void setAPIKey(String apiKey) {
    // Replaces the key given to the constructor, on the same native factory.
    indoorslocatorJNI.RecorderFactory_setAPIKey(cPtr, this, apiKey);
  }

  public void setDeviceName(String deviceName) {
    indoorslocatorJNI.RecorderFactory_setDeviceName(cPtr, this, deviceName);
  }

  public void setMobileUID(String mobileUID) {
    indoorslocatorJNI.RecorderFactory_setMobileUID(cPtr, this, mobileUID);
  }

  public void setOSVersion(String osVersion) {
    indoorslocatorJNI.RecorderFactory_setOSVersion(cPtr, this, osVersion);
  }

  public void setSDKVersion(String sdkVersion) {
    indoorslocatorJNI.RecorderFactory_setSDKVersion(cPtr, this, sdkVersion);
  }

  public RecorderFactory(InputManager inputManager, NetworkManager networkManager, String apiKey) {
    // Each manager is passed as a handle together with its Java object. The object stays reachable
    // during the native call, so its finalizer cannot free the handle in the meantime.
    this(indoorslocatorJNI.new_RecorderFactory(InputManager.getCPtr(inputManager), inputManager, NetworkManager.getCPtr(networkManager), networkManager, apiKey), true);
  }
}
