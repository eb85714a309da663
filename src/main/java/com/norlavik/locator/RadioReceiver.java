/*
 * Wraps a native radio receiver record with a radio type, a scan type, a numeric id and a name.
 * Enum fields cross the JNI boundary as integers: setters send swigValue() and getters convert the
 * result back through swigToEnum(). The default constructor creates and owns the native record,
 * and delete() frees it.
 */
package com.norlavik.locator;

/**
 * This class represents a piece of hardware capable to receive (visible) radio signal.
 */
public class RadioReceiver {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public RadioReceiver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(RadioReceiver obj) {
    return (obj == null) ? 0L : obj.cPtr;
  }

  /**
   * Sets the ownership flag to false before the native free, so a later delete or finalize does
   * not free the record again.
   */
  public synchronized void delete() {
    if (cPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_RadioReceiver(cPtr);
      }
      cPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof RadioReceiver) && (((RadioReceiver) obj).cPtr == cPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public RadioType getRadioType() {
    // RadioType values are 0, 4, 5 and 6. A native value such as 2 matches no constant, so this
    // getter throws IllegalArgumentException.
    return RadioType.swigToEnum(indoorslocatorJNI.RadioReceiver_radioType_get(cPtr, this));
  }

  public int getReceiverId() {
    return indoorslocatorJNI.RadioReceiver_receiverId_get(cPtr, this);
  }

  public String getReceiverName() {
    return indoorslocatorJNI.RadioReceiver_receiverName_get(cPtr, this);
  }

  public RadioScanType getScanType() {
    return RadioScanType.swigToEnum(indoorslocatorJNI.RadioReceiver_scanType_get(cPtr, this));
  }

  @Override
  public int hashCode() {
    return (int) cPtr;
  }

  public void setRadioType(RadioType _radioType) {
    // A null argument throws NullPointerException before the native setter is reached.
    indoorslocatorJNI.RadioReceiver_radioType_set(cPtr, this, _radioType.swigValue());
  }

  public void setReceiverId(int _reveiverId) {
    indoorslocatorJNI.RadioReceiver_receiverId_set(cPtr, this, _reveiverId);
  }

  public void setReceiverName(String _receiverName) {
    indoorslocatorJNI.RadioReceiver_receiverName_set(cPtr, this, _receiverName);
  }

  public void setScanType(RadioScanType _scanType) {
    indoorslocatorJNI.RadioReceiver_scanType_set(cPtr, this, _scanType.swigValue());
  }

  public RadioReceiver() {
    // Passes true, so the native receiver belongs to this object and is freed by delete() or
    // finalize().
    this(indoorslocatorJNI.new_RadioReceiver(), true);
  }
}
