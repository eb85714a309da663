/*
 * Names four time units, each with an integer index sent to native code when a unit is passed, as
 * in the Time constructors.
 */
package com.norlavik.locator;

/**
   Time units.
 */
public enum TimeUnit {
  /** Nanoseconds */
  ns,
  /** Milliseconds */
  ms,
  /** Seconds */
  s,
  /** Minutes */
  min;

  public final int swigValue() {
    return swigIndex;
  }

  public static TimeUnit swigToEnum(int swigValue) {
    TimeUnit[] swigValues = TimeUnit.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigIndex == swigValue)
      return swigValues[swigValue];
    for (TimeUnit swigEnum : swigValues)
      if (swigEnum.swigIndex == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TimeUnit.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TimeUnit() {
    // Indexes follow declaration order from a counter starting at 0: ns 0, ms 1, s 2, min 3.
    // swigToEnum(4) finds no match and throws.
    this.swigIndex = SwigNextValue.nextValue();
  }

  private final int swigIndex;

  public static class SwigNextValue {
    private static int nextValue = 0;

    public static int nextValue() {
      return nextValue++;
    }
  }

}
