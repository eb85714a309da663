/*
 * Wraps a native profiler that reports elapsed time as Time objects and prints it, optionally with
 * a context string and a minimum printable delta. The four constructors differ only in whether a
 * timer name and a minimum delta are supplied. Each constructor owns its new handle.
 */
package com.norlavik.locator;

public class TimeProfiler {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public TimeProfiler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(TimeProfiler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_TimeProfiler(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof TimeProfiler) return ((TimeProfiler)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * Returns a new owning Time on every call. The caller releases it with delete or leaves it to
   * finalize.
   */
  public Time getLapTime() {
    return new Time(indoorslocatorJNI.TimeProfiler_getLapTime(cPtr, this), true);
  }

  public Time getTimeFromStart() {
    return new Time(indoorslocatorJNI.TimeProfiler_getTimeFromStart(cPtr, this), true);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  /**
   * Sends the context string with the call. The no-argument overload below uses a separate native
   * entry that takes no string.
   */
  public void printAndRestartLapTime(String context) {
    indoorslocatorJNI.TimeProfiler_printAndRestartLapTime__SWIG_0(cPtr, this, context);
  }

  public void printTimeFromStart(String context) {
    indoorslocatorJNI.TimeProfiler_printTimeFromStart__SWIG_0(cPtr, this, context);
  }

  public void resetMinPrintableDeltaTime() {
    indoorslocatorJNI.TimeProfiler_resetMinPrintableDeltaTime(cPtr, this);
  }

  /**
   * Passes the Time's handle, with 0 for a null argument.
   */
  public void setMinPrintableDeltaTime(Time minPrintableDeltaTime) {
    indoorslocatorJNI.TimeProfiler_setMinPrintableDeltaTime(cPtr, this, Time.getCPtr(minPrintableDeltaTime), minPrintableDeltaTime);
  }

  public void printAndRestartLapTime() {
    indoorslocatorJNI.TimeProfiler_printAndRestartLapTime__SWIG_1(cPtr, this);
  }

  public void printTimeFromStart() {
    indoorslocatorJNI.TimeProfiler_printTimeFromStart__SWIG_1(cPtr, this);
  }

  public TimeProfiler(String timer_name) {
    this(indoorslocatorJNI.new_TimeProfiler__SWIG_0(timer_name), true);
  }

  /**
   * With no arguments, neither a timer name nor a minimum delta is passed to the native side.
   */
  public TimeProfiler() {
    this(indoorslocatorJNI.new_TimeProfiler__SWIG_1(), true);
  }

  public TimeProfiler(Time minPrintableDeltaTime, String timer_name) {
    this(indoorslocatorJNI.new_TimeProfiler__SWIG_2(Time.getCPtr(minPrintableDeltaTime), minPrintableDeltaTime, timer_name), true);
  }

  public TimeProfiler(Time minPrintableDeltaTime) {
    this(indoorslocatorJNI.new_TimeProfiler__SWIG_3(Time.getCPtr(minPrintableDeltaTime), minPrintableDeltaTime), true);
  }

}
