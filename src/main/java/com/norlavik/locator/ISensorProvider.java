/*
 * Wraps a native sensor provider that a Java subclass can implement through a director connection.
 * initialize takes an ISensorProviderListener. Sensors are enabled per SensorType with a sample
 * rate and transaction size, disabled one at a time or all at once, and queried with hasSensor.
 * Status-returning calls convert the native int to a SensorStatus through swigToEnum. The take and
 * release methods move ownership.
 */
package com.norlavik.locator;

public class ISensorProvider {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public ISensorProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(ISensorProvider obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_ISensorProvider(nativePtr);
      }
      nativePtr=0;
    }
  }

  public ISensorProvider() {
    this(indoorslocatorJNI.new_ISensorProvider(), true);
    // Connects the Java instance after the native object exists, so native calls can be dispatched
    // to methods overridden in Java.
    indoorslocatorJNI.ISensorProvider_director_connect(this, nativePtr, swigCMemOwn, true);
  }

  public SensorStatus initialize(ISensorProviderListener listener) {
    // The listener is passed as its native pointer and Java object; a null listener is sent as
    // pointer 0.
    return SensorStatus.swigToEnum(indoorslocatorJNI.ISensorProvider_initialize(nativePtr, this, ISensorProviderListener.getCPtr(listener), listener));
  }

  public SensorStatus enableSensor(SensorType type, int sampleRate, int transactionSize) {
    // sampleRate and transactionSize are passed through unchanged; their units and valid range are
    // not checked here.
    return SensorStatus.swigToEnum(indoorslocatorJNI.ISensorProvider_enableSensor(nativePtr, this, type.swigValue(), sampleRate, transactionSize));
  }

  public SensorStatus disableSensor(SensorType type) {
    return SensorStatus.swigToEnum(indoorslocatorJNI.ISensorProvider_disableSensor(nativePtr, this, type.swigValue()));
  }

  public SensorStatus disableAllSensors() {
    // Has the same status conversion as disableSensor, but takes no type.
    return SensorStatus.swigToEnum(indoorslocatorJNI.ISensorProvider_disableAllSensors(nativePtr, this));
  }

  public SensorStatus removeListener(ISensorProviderListener listener) {
    return SensorStatus.swigToEnum(indoorslocatorJNI.ISensorProvider_removeListener(nativePtr, this, ISensorProviderListener.getCPtr(listener), listener));
  }

  public boolean hasSensor(SensorType type) {
    // Unlike the other calls, this returns the native boolean directly, with no status enum.
    return indoorslocatorJNI.ISensorProvider_hasSensor(nativePtr, this, type.swigValue());
  }

  /**
   * Clearing swigCMemOwn first stops delete from freeing the native provider.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.ISensorProvider_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.ISensorProvider_change_ownership(this, nativePtr, true);
  }

  public boolean equals(Object o) {
    if(o instanceof ISensorProvider) {
      return ((ISensorProvider)o).nativePtr == this.nativePtr;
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
