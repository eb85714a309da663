/*
 * Holds one location record in an underlying object addressed by swigCPtr. The record has
 * latitude, longitude, altitude, heading, speed, their accuracies, a timestamp and a floor, and
 * each getter or setter reads or writes one field through indoorslocatorJNI. Primitive fields pass
 * by value, while accuracy and timestamp come back as non-owning wrappers. Two wrappers compare
 * equal only when they share one handle.
 */
package com.norlavik.locator;

public class GlobalLocation {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public GlobalLocation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GlobalLocation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_GlobalLocation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh owned record. The (long, boolean) constructor instead adopts an existing
   * handle with the ownership it is given.
   */
  public GlobalLocation() {
    this(indoorslocatorJNI.new_GlobalLocation(), true);
  }

  public void setLatpos(double latpos) {
    indoorslocatorJNI.GlobalLocation_latpos_set(swigCPtr, this, latpos);
  }

  public double getLatpos() {
    return indoorslocatorJNI.GlobalLocation_latpos_get(swigCPtr, this);
  }

  public void setLongpos(double longpos) {
    indoorslocatorJNI.GlobalLocation_longpos_set(swigCPtr, this, longpos);
  }

  public double getLongpos() {
    return indoorslocatorJNI.GlobalLocation_longpos_get(swigCPtr, this);
  }

  public void setAltitude(double alt) {
    indoorslocatorJNI.GlobalLocation_altitude_set(swigCPtr, this, alt);
  }

  public double getAltitude() {
    return indoorslocatorJNI.GlobalLocation_altitude_get(swigCPtr, this);
  }

  public void setHeading(double heading) {
    indoorslocatorJNI.GlobalLocation_heading_set(swigCPtr, this, heading);
  }

  public double getHeading() {
    return indoorslocatorJNI.GlobalLocation_heading_get(swigCPtr, this);
  }

  public void setSpeed(double speed) {
    indoorslocatorJNI.GlobalLocation_speed_set(swigCPtr, this, speed);
  }

  public double getSpeed() {
    return indoorslocatorJNI.GlobalLocation_speed_get(swigCPtr, this);
  }

  /**
   * Passes the Distance's handle along with the object, and a null accuracy is sent as handle 0.
   */
  public void setAccuracy(Distance accuracy) {
    indoorslocatorJNI.GlobalLocation_accuracy_set(swigCPtr, this, Distance.getCPtr(accuracy), accuracy);
  }

  /**
   * Returns null when the handle is 0. Otherwise the Distance does not own its memory, so its
   * delete only clears its own handle and frees nothing.
   */
  public Distance getAccuracy() {
    long cPtr = indoorslocatorJNI.GlobalLocation_accuracy_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Distance(cPtr, false);
  }

  public void setAltitudeAccuracy(double altitudeAccuracy) {
    indoorslocatorJNI.GlobalLocation_altitudeAccuracy_set(swigCPtr, this, altitudeAccuracy);
  }

  public double getAltitudeAccuracy() {
    return indoorslocatorJNI.GlobalLocation_altitudeAccuracy_get(swigCPtr, this);
  }

  public void setSpeedAccuracy(double speedAccuracy) {
    indoorslocatorJNI.GlobalLocation_speedAccuracy_set(swigCPtr, this, speedAccuracy);
  }

  public double getSpeedAccuracy() {
    return indoorslocatorJNI.GlobalLocation_speedAccuracy_get(swigCPtr, this);
  }

  public void setTimestamp(Time timestamp) {
    indoorslocatorJNI.GlobalLocation_timestamp_set(swigCPtr, this, Time.getCPtr(timestamp), timestamp);
  }

  /**
   * Follows the same pattern as getAccuracy: null for handle 0, otherwise a non-owning Time.
   */
  public Time getTimestamp() {
    long cPtr = indoorslocatorJNI.GlobalLocation_timestamp_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Time(cPtr, false);
  }

  public void setFloor(int floor) {
    indoorslocatorJNI.GlobalLocation_floor_set(swigCPtr, this, floor);
  }

  public int getFloor() {
    return indoorslocatorJNI.GlobalLocation_floor_get(swigCPtr, this);
  }

  /**
   * Static, so it can be read without any GlobalLocation instance.
   */
  public static int getFloorNanValue() {
    return indoorslocatorJNI.GlobalLocation_getFloorNanValue();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof GlobalLocation)
      equal = ((GlobalLocation)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
