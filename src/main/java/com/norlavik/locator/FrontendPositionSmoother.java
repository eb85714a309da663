/*
 * Wraps a position-smoothing object reached through the handle swigCPtr, and every method forwards
 * that handle and this wrapper to indoorslocatorJNI. Callers build it with a receiver, push
 * positions with setTo or animTo, read back the aim position, current position and accuracy, and
 * can halt it with stop. The handle stays usable until delete runs, either called directly or from
 * finalize.
 */
package com.norlavik.locator;

public class FrontendPositionSmoother {
  /**
   * True while this wrapper must free the underlying object. delete clears it before freeing, so a
   * second call frees nothing.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FrontendPositionSmoother(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FrontendPositionSmoother obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize and an explicit call cannot both free the object. Afterwards the
   * handle is 0, and equals compares against that 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_FrontendPositionSmoother(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes both the receiver's handle and the receiver itself, and a null target is sent as handle
   * 0. The new wrapper owns the object it creates.
   */
  public FrontendPositionSmoother(IFrontendPositionReceiver target) {
    this(indoorslocatorJNI.new_FrontendPositionSmoother(IFrontendPositionReceiver.getCPtr(target), target), true);
  }

  /**
   * Each call returns a new owning Coordinate2D, which is freed by its own delete or finalize.
   */
  public Coordinate2D getAimPosition() {
    return new Coordinate2D(indoorslocatorJNI.FrontendPositionSmoother_getAimPosition(swigCPtr, this), true);
  }

  public Coordinate2D getCurrentPosition() {
    return new Coordinate2D(indoorslocatorJNI.FrontendPositionSmoother_getCurrentPosition(swigCPtr, this), true);
  }

  public float getCurrentAccuracy() {
    return indoorslocatorJNI.FrontendPositionSmoother_getCurrentAccuracy(swigCPtr, this);
  }

  public void setTo(Coordinate2D p, int floor, double accuracy) {
    indoorslocatorJNI.FrontendPositionSmoother_setTo(swigCPtr, this, Coordinate2D.getCPtr(p), p, floor, accuracy);
  }

  public void setJumpThreshold(Distance newJumpThreshold) {
    indoorslocatorJNI.FrontendPositionSmoother_setJumpThreshold(swigCPtr, this, Distance.getCPtr(newJumpThreshold), newJumpThreshold);
  }

  public void animTo(Coordinate2D p, int floor, double accuracy) {
    indoorslocatorJNI.FrontendPositionSmoother_animTo__SWIG_0(swigCPtr, this, Coordinate2D.getCPtr(p), p, floor, accuracy);
  }

  /**
   * The overload taking a vector of points calls the _SWIG_1 entry point, while the single-point
   * overload calls _SWIG_0.
   */
  public void animTo(CppVectorOfCoordinate2D points, int floor, double accuracy) {
    indoorslocatorJNI.FrontendPositionSmoother_animTo__SWIG_1(swigCPtr, this, CppVectorOfCoordinate2D.getCPtr(points), points, floor, accuracy);
  }

  public void stop() {
    indoorslocatorJNI.FrontendPositionSmoother_stop(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FrontendPositionSmoother)
      equal = ((FrontendPositionSmoother)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the handle. This stays consistent with equals, because equal
    // handles always hash alike.
    return (int)swigCPtr;
  }

}
