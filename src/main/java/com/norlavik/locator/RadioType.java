/*
 * Maps radio types to fixed integers that are not consecutive (0, 4, 5, 6). Because of the gaps,
 * swigToEnum() needs both its index shortcut and its scan.
 */
package com.norlavik.locator;

public enum RadioType {
  RADIO_WIFI(0),
  RADIO_BLUETOOTH_LE(4),
  RADIO_IBEACON(5),
  RADIO_UNDEFINED(6);

  public final int swigValue() {
    return swigValue;
  }

  public static RadioType swigToEnum(int swigValue) {
    RadioType[] swigValues = RadioType.class.getEnumConstants();
    // For 0, index 0 holds value 0, so it is found directly. For 5, the index is out of range for
    // a 4-element array, so the scan returns RADIO_IBEACON. For 1, index 1 holds 4, and the scan
    // finds no match.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RadioType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RadioType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RadioType(int swigValue) {
    this.swigValue = swigValue;
    // After RADIO_UNDEFINED is built, next holds 7.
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
