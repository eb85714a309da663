/*
 * Maps device orientations to fixed integers for native code, with UNKNOWN at -1 and the rest
 * numbered 0 to 3. swigToEnum turns such an integer back into a constant and throws for values
 * with no match.
 */
package com.norlavik.locator;

public enum DeviceOrientation {
  UNKNOWN(-1),
  PORTRAIT(0),
  LANDSCAPE_RIGHT(1),
  UPSIDE_DOWN(2),
  LANDSCAPE_LEFT(3);

  public final int swigValue() {
    return swigValue;
  }

  public static DeviceOrientation swigToEnum(int swigValue) {
    DeviceOrientation[] swigValues = DeviceOrientation.class.getEnumConstants();
    // Only indexes by value when the constant at that position carries that value. Here 0 is
    // rejected because position 0 holds UNKNOWN (-1), so PORTRAIT is found by the loop instead. -1
    // fails the bounds check and is also found by the loop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DeviceOrientation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DeviceOrientation.class + " with value " + swigValue);
  }

  private DeviceOrientation(int swigValue) {
    this.swigValue = swigValue;
    // Records the value after the last explicit one; after LANDSCAPE_LEFT it holds 4.
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next;
  }
}
