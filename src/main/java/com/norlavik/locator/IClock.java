/*
 * Wraps a clock handle that reports the current time as a Time and gives its clock name.
 */
package com.norlavik.locator;

/**
 * This class provides the current time and the name of the clock in use.
 */
@SuppressWarnings({"hiding","javadoc"})
public class IClock {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public IClock(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(IClock obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IClock(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public Time now() {
    // The true flag marks the returned Time as owner of the handle it receives.
    return new Time(indoorslocatorJNI.IClock_now(nativeCPtr, this), true);
  }

  public String getClockName() {
    return indoorslocatorJNI.IClock_getClockName(nativeCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IClock)
      equal = ((IClock) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    // Truncates the handle to its low 32 bits; equal handles always give equal hashes, and two
    // deleted clocks, both with handle 0, compare equal.
    return (int) nativeCPtr;
  }
}
