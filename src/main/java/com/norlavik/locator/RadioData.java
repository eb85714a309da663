package com.norlavik.locator;

/**
 * Represents raw data of one radio signal received at a given point in time.
 */
public class RadioData {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public RadioData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(RadioData obj) {
    return (obj == null) ? 0L : obj.cPtr;
  }

  /**
   * Frees the native object only when owned. Zeroing cPtr makes a repeated call, such as the one
   * from finalize, do nothing.
   */
  public synchronized void delete() {
    if (cPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_RadioData(cPtr);
      }
      cPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Two wrappers are equal only when they refer to the same native object, not when their fields
    // match.
    return (obj instanceof RadioData) && (((RadioData) obj).cPtr == cPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Returns the bssid for this radio signal.
   */
  public long getBssid() {
    return indoorslocatorJNI.RadioData_bssid_get(cPtr, this);
  }

  /**
   * Returns the rssi for this radio signal.
   */
  public int getRssi() {
    return indoorslocatorJNI.RadioData_rssi_get(cPtr, this);
  }

  public String getSsid() {
    return indoorslocatorJNI.RadioData_ssid_get(cPtr, this);
  }

  /**
   * Returns the time of measurement for this radio signal.
   */
  public Time getTimestamp() {
    long cPtrResult = indoorslocatorJNI.RadioData_timestamp_get(cPtr, this);
    // Returns a non-owning view of the field, or null for pointer 0. It must not be used after
    // this RadioData is freed.
    return cPtrResult == 0L ? null : new Time(cPtrResult, false);
  }

  @Override
  public int hashCode() {
    // Derived from the pointer to stay consistent with identity-based equals.
    return (int) cPtr;
  }

  /**
   * Sets the bssid for this radio signal instance.
   */
  public void setBssid(long _bssid) {
    indoorslocatorJNI.RadioData_bssid_set(cPtr, this, _bssid);
  }

  /**
   * Sets the ssid as a byte array for this radio signal instance.
   */
  public void setRawByteArray(byte[] ssidRaw, int ssidLength) {
    // ssidLength is passed through unchecked, so keeping it within ssidRaw.length is the caller's
    // job.
    indoorslocatorJNI.RadioData_setRawByteArray(cPtr, this, ssidRaw, ssidLength);
  }

  /**
   * Sets the rssi for this radio signal instance.
   */
  public void setRssi(int _rssi) {
    indoorslocatorJNI.RadioData_rssi_set(cPtr, this, _rssi);
  }

  /**
   * Sets the SSID for this radio signal instance.
   */
  public void setSsid(String _ssid) {
    indoorslocatorJNI.RadioData_ssid_set(cPtr, this, _ssid);
  }

  /**
   * Sets the timestamp for this radio signal instance.
   */
  public void setTimestamp(Time timestamp) {
    indoorslocatorJNI.RadioData_timestamp_set(cPtr, this, Time.getCPtr(timestamp), timestamp);
  }

  public RadioData() {
    this(indoorslocatorJNI.new_RadioData__SWIG_0(), true);
  }

  public RadioData(long bssid, String ssid, Time timestamp, int rssi) {
    // Wraps a new native object owned by this wrapper. A null timestamp is passed as pointer 0.
    this(indoorslocatorJNI.new_RadioData__SWIG_1(bssid, ssid, Time.getCPtr(timestamp), timestamp, rssi), true);
  }

  public RadioData(long bssid, String ssid, Time timestamp, int rssi, int receiverId) {
    // Same as the four-argument form, plus the id of the receiver that saw the signal.
    this(indoorslocatorJNI.new_RadioData__SWIG_2(bssid, ssid, Time.getCPtr(timestamp), timestamp, rssi, receiverId), true);
  }

  /**
   * Marker value for a RadioData field that was not set.
   */
  public final static int VALUE_NOT_SET = -1;
}
