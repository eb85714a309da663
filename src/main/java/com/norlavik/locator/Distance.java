/*
 * Represents a native length value that can be built, read and set in metres, millimetres or
 * kilometres, or in a DistanceUnit passed as its integer code. The static factories and the public
 * constructors create owned native objects that delete and finalize free. Two equality checks
 * exist: equals(Object) compares native addresses, while equals(Distance) asks the native side to
 * compare values.
 */
package com.norlavik.locator;

public class Distance {
  public transient boolean swigCMemOwn;
  private transient long cPtr;
  
  public Distance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(Distance obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Each factory wraps a newly returned native Distance with ownership true, so the caller's
   * wrapper is responsible for freeing it.
   */
  public static Distance inKilometers(double km) {
    return new Distance(indoorslocatorJNI.Distance_inKilometers(km), true);
  }

  public static Distance inMeters(double m) {
    return new Distance(indoorslocatorJNI.Distance_inMeters(m), true);
  }

  public static Distance inMillimeters(double mm) {
    return new Distance(indoorslocatorJNI.Distance_inMillimeters(mm), true);
  }

  public static Distance nan() {
    return new Distance(indoorslocatorJNI.Distance_nan(), true);
  }

  public static Distance zero() {
    return new Distance(indoorslocatorJNI.Distance_zero(), true);
  }

  /**
   * Clearing ownership before the native free and zeroing cPtr afterwards make repeat calls and
   * the later finalize harmless.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_Distance(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Identity on native address. A call whose argument has static type Distance picks the
   * value-based overload below instead, while collections and Object-typed calls use this one.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Distance)
      equal = (((Distance)obj).cPtr == this.cPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double get(DistanceUnit unit) {
    // The unit crosses as its integer code from swigValue. A null unit throws NullPointerException
    // before any native call.
    return indoorslocatorJNI.Distance_get(cPtr, this, unit.swigValue());
  }

  /**
   * Keeps the low 32 bits of the address, consistent with equals(Object) but not with
   * equals(Distance).
   */
  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isNan() {
    return indoorslocatorJNI.Distance_isNan(cPtr, this);
  }

  public boolean isZero() {
    return indoorslocatorJNI.Distance_isZero(cPtr, this);
  }

  public double km() {
    return indoorslocatorJNI.Distance_km(cPtr, this);
  }

  public double m() {
    return indoorslocatorJNI.Distance_m(cPtr, this);
  }

  public double mm() {
    return indoorslocatorJNI.Distance_mm(cPtr, this);
  }

  public void set(double value, DistanceUnit unit) {
    // Like get, this sends the unit's integer code, so the code must match what the native side
    // expects for that unit.
    indoorslocatorJNI.Distance_set(cPtr, this, value, unit.swigValue());
  }

  public void setKilometers(double km) {
    indoorslocatorJNI.Distance_setKilometers(cPtr, this, km);
  }

  public void setMeters(double m) {
    indoorslocatorJNI.Distance_setMeters(cPtr, this, m);
  }

  public void setMillimeters(double mm) {
    indoorslocatorJNI.Distance_setMillimeters(cPtr, this, mm);
  }

  public boolean equals(Distance dist) {
    // Compares through native code using both addresses; a null dist is sent as address 0.
    return indoorslocatorJNI.Distance_equals(cPtr, this, Distance.getCPtr(dist), dist);
  }

  public Distance() {
    this(indoorslocatorJNI.new_Distance__SWIG_0(), true);
  }

  public Distance(double aValue, DistanceUnit u) {
    // Builds an owned native Distance from a value and the unit's code. A null unit throws before
    // the native constructor runs.
    this(indoorslocatorJNI.new_Distance__SWIG_1(aValue, u.swigValue()), true);
  }

}
