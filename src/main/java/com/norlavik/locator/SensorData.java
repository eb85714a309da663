/*
 * Wraps a native sensor reading that has a type, an accuracy, a timestamp and float values, read
 * and written through the stored handle. Enums cross to native code as their integer codes, and
 * swigToEnum turns them back. The default, copy and four-argument constructors create an owned
 * native object, which delete frees once. The handle-taking constructor lets the caller choose
 * ownership.
 */
package com.norlavik.locator;

public class SensorData {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public SensorData(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(SensorData data) {
    return data == null ? 0L : data.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        indoorslocatorJNI.delete_SensorData(this.cPtr);
      }

      this.cPtr = 0L;
    }

  }

  public boolean equals(Object other) {
    return other instanceof SensorData && ((SensorData)other).cPtr == this.cPtr;
  }

  public void finalize() {
    this.delete();
  }

  public SensorAccuracy getAccuracy() {
    // An accuracy code outside 3 to -1 makes swigToEnum throw IllegalArgumentException.
    return SensorAccuracy.swigToEnum(indoorslocatorJNI.SensorData_accuracy_get(this.cPtr, this));
  }

  public Time getTimestamp() {
    long ptr = indoorslocatorJNI.SensorData_timestamp_get(this.cPtr, this);
    // A zero address gives null. Otherwise the timestamp wrapper gets ownership flag false, so
    // delete there only clears its handle.
    return ptr == 0L ? null : new Time(ptr, false);
  }

  public SensorType getType() {
    return SensorType.swigToEnum(indoorslocatorJNI.SensorData_type_get(this.cPtr, this));
  }

  public CppVectorOfFloats getValues() {
    long ptr = indoorslocatorJNI.SensorData_values_get(this.cPtr, this);
    return ptr == 0L ? null : new CppVectorOfFloats(ptr, false);
  }

  public int hashCode() {
    return (int)this.cPtr;
  }

  public void setAccuracy(SensorAccuracy accuracy) {
    // A null accuracy throws NullPointerException before any native call.
    indoorslocatorJNI.SensorData_accuracy_set(this.cPtr, this, accuracy.swigValue());
  }

  public void setTimestamp(Time time) {
    indoorslocatorJNI.SensorData_timestamp_set(this.cPtr, this, Time.getCPtr(time), time);
  }

  public void setType(SensorType type) {
    indoorslocatorJNI.SensorData_type_set(this.cPtr, this, type.swigValue());
  }

  public void setValues(CppVectorOfFloats values) {
    indoorslocatorJNI.SensorData_values_set(this.cPtr, this, CppVectorOfFloats.getCPtr(values), values);
  }

  public SensorData() {
    this(indoorslocatorJNI.new_SensorData__SWIG_0(), true);
  }

  public SensorData(SensorData data) {
    // A null source passes handle zero to the native copy.
    this(indoorslocatorJNI.new_SensorData__SWIG_1(getCPtr(data), data), true);
  }

  public SensorData(SensorType type, SensorAccuracy accuracy, Time time, CppVectorOfFloats values) {
    this(indoorslocatorJNI.new_SensorData__SWIG_2(type.swigValue(), accuracy.swigValue(), Time.getCPtr(time), time, CppVectorOfFloats.getCPtr(values), values), true);
  }
}
