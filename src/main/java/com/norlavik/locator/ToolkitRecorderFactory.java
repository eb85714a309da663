package com.norlavik.locator;

/**
   Class allowing to get the available BeaconMeasureController or OnDemandRecorder.
 */
public class ToolkitRecorderFactory {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public ToolkitRecorderFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(ToolkitRecorderFactory obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_ToolkitRecorderFactory(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof ToolkitRecorderFactory) return ((ToolkitRecorderFactory)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
     Return the API key.
   */
  public String getAPIKey() {
    // Each getter returns a new Java String, read from the native object on every call.
    return indoorstoolkitJNI.ToolkitRecorderFactory_getAPIKey(cPtr, this);
  }

  /**
     Return the beacon measure controller, or null if there is none.
   */
  public BeaconMeasureController getBeaconMeasureController() {
    // The local cPtr shadows the field, which is read as this.cPtr. The result is null when there
    // is no controller. Otherwise the caller owns it, and deleting it frees the native object.
    // This differs from the non-owning field getters elsewhere.
    long cPtr = indoorstoolkitJNI.ToolkitRecorderFactory_getBeaconMeasureController(this.cPtr, this);
    return (cPtr == 0) ? null : new BeaconMeasureController(cPtr, true);
  }

  /**
     Return the device name.
   */
  public String getDeviceName() {
    return indoorstoolkitJNI.ToolkitRecorderFactory_getDeviceName(cPtr, this);
  }

  /**
     Return the mobile UID.
   */
  public String getMobileUID() {
    return indoorstoolkitJNI.ToolkitRecorderFactory_getMobileUID(cPtr, this);
  }

  /**
     Return the OS version.
   */
  public String getOSVersion() {
    return indoorstoolkitJNI.ToolkitRecorderFactory_getOSVersion(cPtr, this);
  }

  /**
     Return the on-demand recorder, or null if there is none.
   */
  public OnDemandRecorder getOnDemandRecorder() {
    // Same pattern as getBeaconMeasureController: null for a zero pointer, otherwise an owning
    // wrapper that the caller must delete or leave to finalize().
    long cPtr = indoorstoolkitJNI.ToolkitRecorderFactory_getOnDemandRecorder(this.cPtr, this);
    return (cPtr == 0) ? null : new OnDemandRecorder(cPtr, true);
  }

  /**
     Return the SDK version.
   */
  public String getSDKVersion() {
    return indoorstoolkitJNI.ToolkitRecorderFactory_getSDKVersion(cPtr, this);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  /**
     Set the API key.
   */
  public void setAPIKey(String newAPIkey) {
    // Setters change the native object in place. Later getters return the new value.
    indoorstoolkitJNI.ToolkitRecorderFactory_setAPIKey(cPtr, this, newAPIkey);
  }

  /**
     Set the device name.
   */
  public void setDeviceName(String newDeviceName) {
    indoorstoolkitJNI.ToolkitRecorderFactory_setDeviceName(cPtr, this, newDeviceName);
  }

  /**
     Set the mobile UID.
   */
  public void setMobileUID(String newMobileUid) {
    indoorstoolkitJNI.ToolkitRecorderFactory_setMobileUID(cPtr, this, newMobileUid);
  }

  /**
     Set the OS version.
   */
  public void setOSVersion(String newOSVersion) {
    indoorstoolkitJNI.ToolkitRecorderFactory_setOSVersion(cPtr, this, newOSVersion);
  }

  /**
     Set the SDK version.
   */
  public void setSDKVersion(String newSDKVersion) {
    indoorstoolkitJNI.ToolkitRecorderFactory_setSDKVersion(cPtr, this, newSDKVersion);
  }

  /**
     Construct the object.
   */
  public ToolkitRecorderFactory(InputManager inputManager, NetworkManager networkManager, String apiKey) {
    // Both managers are passed by address, and their wrappers are passed with them. A null manager
    // passes pointer 0. The factory owns the new native object.
    this(indoorstoolkitJNI.new_ToolkitRecorderFactory(InputManager.getCPtr(inputManager), inputManager, NetworkManager.getCPtr(networkManager), networkManager, apiKey), true);
  }

}
