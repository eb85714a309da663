/*
 * Wraps a native position record that extends Coordinate3D with timestamps, variances, quality
 * figures, a network count and a Source tag. Every getter and setter forwards to indoorslocatorJNI
 * with this object's own handle. The parent class is built from an upcast handle. The constructors
 * create the native record and take ownership of it, and delete() releases this level before the
 * parent's delete runs.
 */
package com.norlavik.locator;

/**
 * a Position contains 3D coordinates and additionally a flag on which process
 * source the position is created (e.g. APPLE) 
 */
public class Position extends Coordinate3D {
  /**
   * This is the handle as a Position, kept apart from the parent's handle because the two can
   * differ after the upcast.
   */
  private transient long cPtr;

  public Position(long cPtr, boolean cMemoryOwn) {
    // The parent receives the handle converted by Position_SWIGUpcast, and the same ownership
    // flag, so both levels refer to one native record.
    super(indoorslocatorJNI.Position_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(Position obj) {
    return (obj == null) ? 0L : obj.cPtr;
  }

  @Override
  public synchronized void delete() {
    // Sets the inherited ownership flag to false before the native Position is freed. Because of
    // that, the parent's delete below sees this object as not owning.
    if (cPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_Position(cPtr);
      }
      cPtr = 0L;
    }
    // Runs even when cPtr was already 0, so the parent's handle is cleared as well.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof Position) && (((Position) obj).cPtr == cPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public Distance getAccuracy() {
    // Unlike getRadius in PolarCoordinate2D, the Distance returned here is built with ownership
    // true. The caller's object frees its own native copy on delete or finalize.
    return new Distance(indoorslocatorJNI.Position_getAccuracy(cPtr, this), true);
  }

  public double getCircularVar() {
    return indoorslocatorJNI.Position_getCircularVar(cPtr, this);
  }

  public double getCov_xy() {
    return indoorslocatorJNI.Position_cov_xy_get(cPtr, this);
  }

  public double getFlip_error() {
    return indoorslocatorJNI.Position_flip_error_get(cPtr, this);
  }

  public long getFlip_lenObs() {
    return indoorslocatorJNI.Position_flip_lenObs_get(cPtr, this);
  }

  public double getFlip_maxWeight() {
    return indoorslocatorJNI.Position_flip_maxWeight_get(cPtr, this);
  }

  public double getFloor_confidence() {
    return indoorslocatorJNI.Position_floor_confidence_get(cPtr, this);
  }

  public double getGnss_error() {
    return indoorslocatorJNI.Position_gnss_error_get(cPtr, this);
  }

  public boolean getIsInterpolated() {
    return indoorslocatorJNI.Position_isInterpolated_get(cPtr, this);
  }

  public long getNetworks() {
    return indoorslocatorJNI.Position_networks_get(cPtr, this);
  }

  public Source getSource() {
    // Throws IllegalArgumentException if the native side returns an integer outside 0 to 5.
    return Source.swigToEnum(indoorslocatorJNI.Position_source_get(cPtr, this));
  }

  public Time getTCreated() {
    long cPtrResult = indoorslocatorJNI.Position_tCreated_get(cPtr, this);
    // A 0 handle gives null. Otherwise the Time does not own its native memory, so deleting it
    // frees nothing.
    return cPtrResult == 0L ? null : new Time(cPtrResult, false);
  }

  public Time getTEst() {
    long cPtrResult = indoorslocatorJNI.Position_tEst_get(cPtr, this);
    return cPtrResult == 0L ? null : new Time(cPtrResult, false);
  }

  public double getVar_x() {
    return indoorslocatorJNI.Position_var_x_get(cPtr, this);
  }

  public double getVar_y() {
    return indoorslocatorJNI.Position_var_y_get(cPtr, this);
  }

  public boolean hasT() {
    return indoorslocatorJNI.Position_hasT(cPtr, this);
  }

  @Override
  public int hashCode() {
    return (int) cPtr;
  }

  public void set2D(Coordinate2D c) {
    indoorslocatorJNI.Position_set2D(cPtr, this, Coordinate2D.getCPtr(c), c);
  }

  public void set3D(Coordinate3D c) {
    indoorslocatorJNI.Position_set3D(cPtr, this, Coordinate3D.getCPtr(c), c);
  }

  public void setAccuracy(Distance r) {
    indoorslocatorJNI.Position_setAccuracy__SWIG_0(cPtr, this, Distance.getCPtr(r), r);
  }

  /**
   * This overload takes another Position instead of a Distance. Passing null sends the handle 0L
   * through getCPtr.
   */
  public void setAccuracy(Position locationResult) {
    indoorslocatorJNI.Position_setAccuracy__SWIG_1(cPtr, this, Position.getCPtr(locationResult), locationResult);
  }

  public void setCov_xy(double cov_xy) {
    indoorslocatorJNI.Position_cov_xy_set(cPtr, this, cov_xy);
  }

  public void setFlip_error(double flip_error) {
    indoorslocatorJNI.Position_flip_error_set(cPtr, this, flip_error);
  }

  public void setFlip_lenObs(long flip_lenObs) {
    indoorslocatorJNI.Position_flip_lenObs_set(cPtr, this, flip_lenObs);
  }

  public void setFlip_maxWeight(double flip_maxWeight) {
    indoorslocatorJNI.Position_flip_maxWeight_set(cPtr, this, flip_maxWeight);
  }

  public void setFloor_confidence(double floor_confidence) {
    indoorslocatorJNI.Position_floor_confidence_set(cPtr, this, floor_confidence);
  }

  public void setGnss_error(double gnss_error) {
    indoorslocatorJNI.Position_gnss_error_set(cPtr, this, gnss_error);
  }

  public void setIsInterpolated(boolean isInterpolated) {
    indoorslocatorJNI.Position_isInterpolated_set(cPtr, this, isInterpolated);
  }

  public void setNetworks(long networks) {
    indoorslocatorJNI.Position_networks_set(cPtr, this, networks);
  }

  public void setSource(Source _pos_source) {
    // A null Source throws NullPointerException before any native call, because swigValue() is
    // called on it.
    indoorslocatorJNI.Position_source_set(cPtr, this, _pos_source.swigValue());
  }

  public void setTCreated(Time tpositionCreated) {
    indoorslocatorJNI.Position_tCreated_set(cPtr, this, Time.getCPtr(tpositionCreated), tpositionCreated);
  }

  public void setTEst(Time tpositionEst) {
    indoorslocatorJNI.Position_tEst_set(cPtr, this, Time.getCPtr(tpositionEst), tpositionEst);
  }

  public void setVar1d(double var) {
    indoorslocatorJNI.Position_setVar1d(cPtr, this, var);
  }

  public void setVar_x(double var_x) {
    indoorslocatorJNI.Position_var_x_set(cPtr, this, var_x);
  }

  public void setVar_y(double var_y) {
    indoorslocatorJNI.Position_var_y_set(cPtr, this, var_y);
  }

  public Position() {
    // Each public constructor asks the native side for a new record and passes true, so this
    // wrapper owns it and delete() frees it.
    this(indoorslocatorJNI.new_Position__SWIG_0(), true);
  }

  /**
   * This overload is separate from equals(Object): it compares the records on the native side,
   * while equals(Object) compares handles only. Which one runs depends on the declared type of the
   * argument.
   */
  public boolean equals(Position locationResult) {
    return indoorslocatorJNI.Position_equals(cPtr, this, Position.getCPtr(locationResult), locationResult);
  }

  public Position(Coordinate3D coordinate3D) {
    this(indoorslocatorJNI.new_Position__SWIG_1(Coordinate3D.getCPtr(coordinate3D), coordinate3D), true);
  }

  public Position(Coordinate3D coordinate3D, Time tpositionCreated, Time tpositionEst) {
    this(indoorslocatorJNI.new_Position__SWIG_2(Coordinate3D.getCPtr(coordinate3D), coordinate3D, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst), true);
  }

  public Position(Distance x, Distance y, int level, Time tpositionCreated, Time tpositionEst) {
    this(indoorslocatorJNI.new_Position__SWIG_3(Distance.getCPtr(x), x, Distance.getCPtr(y), y, level, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst), true);
  }

  public Position(Distance x, Distance y, int level, Time tpositionCreated, Time tpositionEst, double var) {
    this(indoorslocatorJNI.new_Position__SWIG_4(Distance.getCPtr(x), x, Distance.getCPtr(y), y, level, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst, var), true);
  }

  public Position(Distance x, Distance y, int level, Time tpositionCreated, Time tpositionEst, double var_x, double var_y, double cov_xy) {
    this(indoorslocatorJNI.new_Position__SWIG_5(Distance.getCPtr(x), x, Distance.getCPtr(y), y, level, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst, var_x, var_y, cov_xy), true);
  }

  public Position(Distance x, Distance y, int level, Time tpositionCreated, Time tpositionEst, double var_x, double var_y, double cov_xy, double gnss_error) {
    this(indoorslocatorJNI.new_Position__SWIG_6(Distance.getCPtr(x), x, Distance.getCPtr(y), y, level, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst, var_x, var_y, cov_xy, gnss_error), true);
  }

  public Position(Distance x, Distance y, int level, Time tpositionCreated, Time tpositionEst, double var_x, double var_y, double cov_xy, double gnss_error, long networks) {
    this(indoorslocatorJNI.new_Position__SWIG_7(Distance.getCPtr(x), x, Distance.getCPtr(y), y, level, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst, var_x, var_y, cov_xy, gnss_error, networks), true);
  }

  public Position(Source _pos_source, Distance x, Distance y, int level, Time tpositionCreated, Time tpositionEst, double var_x, double var_y, double cov_xy, double gnss_error, long networks) {
    // The Source is turned into its integer first, so a null Source fails here with
    // NullPointerException.
    this(indoorslocatorJNI.new_Position__SWIG_8(_pos_source.swigValue(), Distance.getCPtr(x), x, Distance.getCPtr(y), y, level, Time.getCPtr(tpositionCreated), tpositionCreated, Time.getCPtr(tpositionEst), tpositionEst, var_x, var_y, cov_xy, gnss_error, networks), true);
  }

  /**
   * Constants get 0 to 5 from SwigNext in declaration order, so UNKNOWN is 0 and APPLE is 5.
   * Inserting or reordering a constant shifts the integers exchanged with the native side.
   */
  public enum Source {
    UNKNOWN,
    WIFI,
    BLE,
    WIFI_BLE,
    GPS,
    APPLE;

    public final int swigValue() {
      return swigValue;
    }

    public static Source swigToEnum(int swigValue) {
      Source[] swigValues = Source.class.getEnumConstants();
      // Because the values are consecutive from 0, every valid integer is found by index and the
      // loop below never matches.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Source swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Source.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Source() {
      // Enum constants are built in declaration order, so each call here takes the next counter
      // value.
      this.swigValue = SwigNext.next();
    }

    private final int swigValue;

    /**
     * Hands out consecutive values to the constants in declaration order.
     */
    public static class SwigNext {
      /**
       * Starts at 0 when first accessed, which happens while the first constant is being built.
       */
      private static int next = 0;

      public static int next() {
        return next++;
      }
    }
  }
}
