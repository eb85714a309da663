/*
 * Wraps a native MockClock behind the IClock interface. now and getClockName read from the native
 * clock, while setNow, setSpeed, start and stop change its native state. Each instance keeps its
 * own pointer, and IClock receives an upcast one.
 */
package com.norlavik.locator;

public class MockClock extends IClock {
  private transient long cPtr;

  public MockClock(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted to the IClock type, while this class keeps the
    // original pointer for its own native calls. Both levels use the one inherited ownership flag.
    super(indoorslocatorJNI.MockClock_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(MockClock obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_MockClock(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof MockClock && ((MockClock) obj).cPtr == cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    return (int) cPtr;
  }

  public static String getNAME() {
    return indoorslocatorJNI.MockClock_NAME_get();
  }

  @Override
  public Time now() {
    // Returns a new Time wrapper that owns the native result, so each call makes its own object
    // that must be deleted or finalized.
    return new Time(indoorslocatorJNI.MockClock_now(cPtr, this), true);
  }

  @Override
  public String getClockName() {
    return indoorslocatorJNI.MockClock_getClockName(cPtr, this);
  }

  public void setNow(Time now) {
    indoorslocatorJNI.MockClock_setNow(cPtr, this, Time.getCPtr(now), now);
  }

  public void setSpeed(double speed) {
    indoorslocatorJNI.MockClock_setSpeed(cPtr, this, speed);
  }

  /**
   * The no-argument start further down calls a separate native overload instead of passing a speed
   * to this one.
   */
  public void start(double speed) {
    indoorslocatorJNI.MockClock_start__SWIG_0(cPtr, this, speed);
  }

  public void stop() {
    indoorslocatorJNI.MockClock_stop(cPtr, this);
  }

  public void start() {
    indoorslocatorJNI.MockClock_start__SWIG_1(cPtr, this);
  }

  public MockClock(double speed) {
    this(indoorslocatorJNI.new_MockClock__SWIG_0(speed), true);
  }

  public MockClock() {
    this(indoorslocatorJNI.new_MockClock__SWIG_1(), true);
  }

}
