/*
 * Maps each location-selector setting to a fixed integer for the indoorslocatorJNI layer and back.
 * Each constant stores the integer given in its declaration, swigValue() returns it, and
 * swigToEnum() resolves an integer to its constant.
 */
package com.norlavik.locator;

public enum ParamsLocationSelector {
  PARAMS_KNN_ONLY(0),
  PARAMS_GPS_FALLBACK(1),
  PARAMS_WITCHA(2);

  public final int swigValue() {
    return swigValue;
  }

  public static ParamsLocationSelector swigToEnum(int swigValue) {
    ParamsLocationSelector[] swigValues = ParamsLocationSelector.class.getEnumConstants();
    // The values 0 to 2 equal each constant's position in the array, so any valid input is found
    // by index. An input such as 3 falls out of range, the scan finds nothing, and the exception
    // is thrown.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ParamsLocationSelector swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ParamsLocationSelector.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ParamsLocationSelector(int swigValue) {
    this.swigValue = swigValue;
    // Records value plus one, so after the last constant is built next holds 3.
    SwigNext.set(swigValue+1);
  }

  private final int swigValue;

  /**
   * Holds the value following the last declared constant.
   */
  public static class SwigNext {
    private static int next = 0;

    public static int set(int value) {
      next = value;
      return value;
    }
  }
}
