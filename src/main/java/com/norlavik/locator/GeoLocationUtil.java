/*
 * Groups static geographic conversions, and each one forwards to indoorslocatorJNI and wraps the
 * result in a new owning object. They cover polar coordinates and east/north offsets, a reference
 * location plus a flat offset and a global location, building coordinates, degrees and radians,
 * and two distance calculations between global locations. Instances hold only a handle and expose
 * nothing beyond their lifecycle.
 */
package com.norlavik.locator;

public class GeoLocationUtil {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public GeoLocationUtil(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GeoLocationUtil obj) {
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
        indoorslocatorJNI.delete_GeoLocationUtil(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates an owned instance, even though every other public method here is static.
   */
  public GeoLocationUtil() {
    this(indoorslocatorJNI.new_GeoLocationUtil(), true);
  }

  /**
   * The returned Coordinate2D owns its memory, so calling delete frees it promptly instead of
   * waiting for finalize.
   */
  public static Coordinate2D toDeltaEastNorth(PolarCoordinate2D dist) {
    return new Coordinate2D(indoorslocatorJNI.GeoLocationUtil_toDeltaEastNorth(PolarCoordinate2D.getCPtr(dist), dist), true);
  }

  public static PolarCoordinate2D toDistanceBearing(Coordinate2D xy) {
    return new PolarCoordinate2D(indoorslocatorJNI.GeoLocationUtil_toDistanceBearing(Coordinate2D.getCPtr(xy), xy), true);
  }

  public static GlobalLocation transformFlat(GlobalLocation reference, Coordinate2D position) {
    return new GlobalLocation(indoorslocatorJNI.GeoLocationUtil_transformFlat(GlobalLocation.getCPtr(reference), reference, Coordinate2D.getCPtr(position), position), true);
  }

  /**
   * Takes the same kind of reference point as transformFlat but has the reverse signature: a
   * GlobalLocation in, a Coordinate2D out.
   */
  public static Coordinate2D retransformFlat(GlobalLocation referencePoint, GlobalLocation convertedPosition) {
    return new Coordinate2D(indoorslocatorJNI.GeoLocationUtil_retransformFlat(GlobalLocation.getCPtr(referencePoint), referencePoint, GlobalLocation.getCPtr(convertedPosition), convertedPosition), true);
  }

  /**
   * The buildingRotation float is passed through unchanged.
   */
  public static Coordinate2D toBuildingCoordinate(GlobalLocation referencePoint, GlobalLocation p, float buildingRotation) {
    return new Coordinate2D(indoorslocatorJNI.GeoLocationUtil_toBuildingCoordinate(GlobalLocation.getCPtr(referencePoint), referencePoint, GlobalLocation.getCPtr(p), p, buildingRotation), true);
  }

  /**
   * This overload takes an explicit origin, rotation, placeType and lat and calls _SWIG_0. The
   * other overload takes an InputManager instead and calls _SWIG_1.
   */
  public static GlobalLocation toGlobalLocation(Coordinate3D position, GlobalLocation globalOrigin, int rotation, int placeType, float lat) {
    return new GlobalLocation(indoorslocatorJNI.GeoLocationUtil_toGlobalLocation__SWIG_0(Coordinate3D.getCPtr(position), position, GlobalLocation.getCPtr(globalOrigin), globalOrigin, rotation, placeType, lat), true);
  }

  public static GlobalLocation toGlobalLocation(Coordinate3D coordLocal, InputManager inputMgr) {
    return new GlobalLocation(indoorslocatorJNI.GeoLocationUtil_toGlobalLocation__SWIG_1(Coordinate3D.getCPtr(coordLocal), coordLocal, InputManager.getCPtr(inputMgr), inputMgr), true);
  }

  public static double toDegrees(double radians) {
    return indoorslocatorJNI.GeoLocationUtil_toDegrees(radians);
  }

  public static double toRadians(double degrees) {
    return indoorslocatorJNI.GeoLocationUtil_toRadians(degrees);
  }

  public static Coordinate2D getRadiiOfCurvature(double latitude) {
    return new Coordinate2D(indoorslocatorJNI.GeoLocationUtil_getRadiiOfCurvature(latitude), true);
  }

  /**
   * Returns an owning Distance. distanceHaversine has the same shape and differs only in the
   * indoorslocatorJNI entry point it calls.
   */
  public static Distance distanceCosine(GlobalLocation p1, GlobalLocation p2) {
    return new Distance(indoorslocatorJNI.GeoLocationUtil_distanceCosine(GlobalLocation.getCPtr(p1), p1, GlobalLocation.getCPtr(p2), p2), true);
  }

  public static Distance distanceHaversine(GlobalLocation p1, GlobalLocation p2) {
    return new Distance(indoorslocatorJNI.GeoLocationUtil_distanceHaversine(GlobalLocation.getCPtr(p1), p1, GlobalLocation.getCPtr(p2), p2), true);
  }

  /**
   * Unlike the other arguments, the two array values pass only their handle and not the wrapper
   * object itself.
   */
  public static GlobalLocation transformCoefficient(Coordinate3D aimPointLocation, SWIGTYPE_p_std__arrayT_std__arrayT_double_2_t_2_t a, SWIGTYPE_p_std__arrayT_double_2_t ABT) {
    return new GlobalLocation(indoorslocatorJNI.GeoLocationUtil_transformCoefficient(Coordinate3D.getCPtr(aimPointLocation), aimPointLocation, SWIGTYPE_p_std__arrayT_std__arrayT_double_2_t_2_t.getCPtr(a), SWIGTYPE_p_std__arrayT_double_2_t.getCPtr(ABT)), true);
  }

  /**
   * This method is static and uses no instance, so whatever it stores is not tied to any
   * GeoLocationUtil object.
   */
  public static void setLastNoIpsPosition(GlobalLocation position) {
    indoorslocatorJNI.GeoLocationUtil_setLastNoIpsPosition(GlobalLocation.getCPtr(position), position);
  }

  /**
   * Each call wraps the result in a new GlobalLocation that owns its memory.
   */
  public static GlobalLocation getLastNoIpsPosition() {
    return new GlobalLocation(indoorslocatorJNI.GeoLocationUtil_getLastNoIpsPosition(), true);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof GeoLocationUtil)
      equal = ((GeoLocationUtil)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
