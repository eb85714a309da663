/*
 * Wraps a native duration built from a count in a TimeUnit, from static factories or by default,
 * then read back in several units or changed through the setters. Every factory and constructor
 * returns a wrapper that owns its new handle. Equality comes in two forms: equals(Object) compares
 * handles, while equals(Time) asks the native side to compare.
 */
package com.norlavik.locator;

public class Time {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public Time(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(Time obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Factories with an _i suffix take whole counts as long, while the unsuffixed inMinutes and
   * inSeconds take fractional doubles.
   */
  public static Time inMilliseconds(long ms) {
    return new Time(indoorslocatorJNI.Time_inMilliseconds(ms), true);
  }

  public static Time inMinutes(double timeInMinutes) {
    return new Time(indoorslocatorJNI.Time_inMinutes(timeInMinutes), true);
  }

  public static Time inMinutes_i(long timeInMinutes) {
    return new Time(indoorslocatorJNI.Time_inMinutes_i(timeInMinutes), true);
  }

  public static Time inNanoseconds(long ns) {
    return new Time(indoorslocatorJNI.Time_inNanoseconds(ns), true);
  }

  public static Time inSeconds(double timeInSeconds) {
    return new Time(indoorslocatorJNI.Time_inSeconds(timeInSeconds), true);
  }

  public static Time inSeconds_i(long timeInSeconds) {
    return new Time(indoorslocatorJNI.Time_inSeconds_i(timeInSeconds), true);
  }

  public static Time max() {
    return new Time(indoorslocatorJNI.Time_max(), true);
  }

  public static Time min() {
    return new Time(indoorslocatorJNI.Time_min(), true);
  }

  public static Time nan() {
    return new Time(indoorslocatorJNI.Time_nan(), true);
  }

  public static Time zero() {
    return new Time(indoorslocatorJNI.Time_zero(), true);
  }

  /**
   * Each call returns a new owning wrapper, so repeated calls create separate handles to release.
   */
  public SWIGTYPE_p_std__chrono__milliseconds chronoMs() {
    return new SWIGTYPE_p_std__chrono__milliseconds(indoorslocatorJNI.Time_chronoMs(cPtr, this), true);
  }

  public SWIGTYPE_p_std__chrono__seconds chronoS() {
    return new SWIGTYPE_p_std__chrono__seconds(indoorslocatorJNI.Time_chronoS(cPtr, this), true);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_Time(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof Time) return ((Time)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) cPtr;
  }

  public boolean isNegative() {
    return indoorslocatorJNI.Time_isNegative(cPtr, this);
  }

  public boolean isPositive() {
    return indoorslocatorJNI.Time_isPositive(cPtr, this);
  }

  public boolean isZero() {
    return indoorslocatorJNI.Time_isZero(cPtr, this);
  }

  public double minutes() {
    return indoorslocatorJNI.Time_minutes(cPtr, this);
  }

  public long ms() {
    return indoorslocatorJNI.Time_ms(cPtr, this);
  }

  public long ns() {
    return indoorslocatorJNI.Time_ns(cPtr, this);
  }

  public double s() {
    return indoorslocatorJNI.Time_s(cPtr, this);
  }

  public void setMilliseconds(long ms) {
    indoorslocatorJNI.Time_setMilliseconds(cPtr, this, ms);
  }

  public void setMinutes(double timeInMinutes) {
    indoorslocatorJNI.Time_setMinutes(cPtr, this, timeInMinutes);
  }

  public void setNanoseconds(long ns) {
    indoorslocatorJNI.Time_setNanoseconds(cPtr, this, ns);
  }

  public void setSeconds(double timeInSeconds) {
    indoorslocatorJNI.Time_setSeconds(cPtr, this, timeInSeconds);
  }

  public void setZero() {
    indoorslocatorJNI.Time_setZero(cPtr, this);
  }

  /**
   * Overload resolution picks this method only when the argument's static type is Time. A Time
   * held in an Object variable goes to equals(Object) instead, so two separate Times compare
   * unequal there.
   */
  public boolean equals(Time other) {
    return indoorslocatorJNI.Time_equals(cPtr, this, Time.getCPtr(other), other);
  }

  public Time() {
    this(indoorslocatorJNI.new_Time__SWIG_0(), true);
  }

  /**
   * Java picks the constructor by argument type. new Time(5, TimeUnit.s) widens the int to long
   * and reaches new_Time__SWIG_2, while new Time(1.5, TimeUnit.min) reaches new_Time__SWIG_1. A
   * null unit throws NullPointerException at swigValue.
   */
  public Time(double d, TimeUnit time_unit) {
    this(indoorslocatorJNI.new_Time__SWIG_1(d, time_unit.swigValue()), true);
  }

  public Time(long d, TimeUnit time_unit) {
    this(indoorslocatorJNI.new_Time__SWIG_2(d, time_unit.swigValue()), true);
  }

}
