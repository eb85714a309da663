/*
 * Maps the two radio-locator settings to the fixed integers 0 and 1 and back. swigValue() returns
 * a constant's integer, and swigToEnum() resolves an integer by array index first and then by a
 * scan.
 */
package com.norlavik.locator;

public enum ParamsRadioLocator {
  PARAMS_FOOTRULE(0),
  PARAMS_FLIP(1);

  public final int swigValue() {
    return swigValue;
  }

  public static ParamsRadioLocator swigToEnum(int swigValue) {
    ParamsRadioLocator[] swigValues = ParamsRadioLocator.class.getEnumConstants();
    // For 1, index 1 holds PARAMS_FLIP with value 1, so the direct hit returns it. For -1, the
    // bounds check and the scan both fail, so the method throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ParamsRadioLocator swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ParamsRadioLocator.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ParamsRadioLocator(int swigValue) {
    this.swigValue = swigValue;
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
