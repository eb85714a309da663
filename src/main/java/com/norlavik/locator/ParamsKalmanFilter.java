/*
 * Choice of Kalman filter, with explicit int codes 0 to 3 used when values cross into and out of
 * native code.
 */
package com.norlavik.locator;

public enum ParamsKalmanFilter {
  //! \brief Uses no Kalman filter at all.
  PARAMS_NO_FILTER(0),
  //! \brief The simple combiner.
  PARAMS_SIMPLE_COMBINER(1),
  //! \brief The AKF.
  PARAMS_AKF(2),
  //! \brief The GKF.
  PARAMS_GKF(3);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path uses the code as an index: 2 gives swigValues[2], PARAMS_AKF, whose code is 2.
   * Otherwise all constants are scanned, and an unknown code throws.
   */
  public static ParamsKalmanFilter swigToEnum(int swigValue) {
    ParamsKalmanFilter[] swigValues = ParamsKalmanFilter.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ParamsKalmanFilter swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ParamsKalmanFilter.class + " with value " + swigValue);
  }

  /**
   * Each constant stores its given code and records code plus one in SwigNext. For example,
   * PARAMS_GKF(3) leaves next at 4.
   */
  private ParamsKalmanFilter(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.set(swigValue+1);
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next;

    public static int set(int value) {
      next = value;
      return value;
    }
  }
}
