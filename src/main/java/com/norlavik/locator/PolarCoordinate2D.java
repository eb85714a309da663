/*
 * Holds a handle to a native polar coordinate, made of a Distance radius and a double angle. All
 * field access and the Cartesian conversion are forwarded to indoorslocatorJNI together with this
 * object. The native memory is freed once through delete(), either called directly or run by
 * finalize().
 */
package com.norlavik.locator;

public class PolarCoordinate2D {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public PolarCoordinate2D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(PolarCoordinate2D obj) {
    return (obj == null) ? 0L : obj.cPtr;
  }

  /**
   * Calling it twice is harmless: the first call zeroes cPtr, so the second call does nothing. The
   * native object is freed only when this wrapper owns it.
   */
  public synchronized void delete() {
    if (cPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_PolarCoordinate2D(cPtr);
      }
      cPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof PolarCoordinate2D) && (((PolarCoordinate2D) obj).cPtr == cPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public double getAngle() {
    return indoorslocatorJNI.PolarCoordinate2D_angle_get(cPtr, this);
  }

  public Distance getRadius() {
    long cPtrResult = indoorslocatorJNI.PolarCoordinate2D_radius_get(cPtr, this);
    // The Distance is built with ownership false, so deleting it never frees the native radius.
    return cPtrResult == 0L ? null : new Distance(cPtrResult, false);
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the handle. Two wrappers around the same native object are
    // equal and share this hash.
    return (int) cPtr;
  }

  public void setAngle(double angle) {
    indoorslocatorJNI.PolarCoordinate2D_angle_set(cPtr, this, angle);
  }

  public void setRadius(Distance radius) {
    indoorslocatorJNI.PolarCoordinate2D_radius_set(cPtr, this, Distance.getCPtr(radius), radius);
  }

  public PolarCoordinate2D() {
    this(indoorslocatorJNI.new_PolarCoordinate2D__SWIG_0(), true);
  }

  public PolarCoordinate2D(Distance _radius, double _angle) {
    this(indoorslocatorJNI.new_PolarCoordinate2D__SWIG_1(Distance.getCPtr(_radius), _radius, _angle), true);
  }

  public void toCartesianCoordinate(Coordinate2D out) {
    // Returns nothing and passes in a Coordinate2D that the caller supplies, so the result arrives
    // through out.
    indoorslocatorJNI.PolarCoordinate2D_toCartesianCoordinate(cPtr, this, Coordinate2D.getCPtr(out), out);
  }
}
