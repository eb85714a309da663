/*
 * Lists the length units, each carrying an integer code that Distance passes to native code. Codes
 * are assigned from a counter, and swigToEnum maps a code back to its constant.
 */
package com.norlavik.locator;

public enum DistanceUnit {
  m(0),
  mm,
  km;

  public final int swigValue() {
    return swigValue;
  }

  public static DistanceUnit swigToEnum(int swigValue) {
    DistanceUnit[] swigValues = DistanceUnit.class.getEnumConstants();
    // Codes here equal declaration positions, so codes 0 to 2 resolve directly. Any other code
    // falls through the loop to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DistanceUnit swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DistanceUnit.class + " with value " + swigValue);
  }

  private DistanceUnit() {
    // Takes the next code from the counter. After m(0) sets it to 1, mm receives 1 and km receives
    // 2.
    this.swigValue = SwigNext.next++;
  }

  private DistanceUnit(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is kept in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next;
  }
}
