/*
 * Maps three radio-priority levels to the integers 0, 1 and 2 in declaration order, using the
 * SwigNext counter. swigToEnum() turns an integer back into a constant and throws
 * IllegalArgumentException when no constant matches.
 */
package com.norlavik.locator;

public enum RadioPriority {
  RADIO_PRIORITY_OFF,
  RADIO_PRIORITY_NORMAL,
  RADIO_PRIORITY_HIGH;

  public final int swigValue() {
    return swigValue;
  }

  public static RadioPriority swigToEnum(int swigValue) {
    RadioPriority[] swigValues = RadioPriority.class.getEnumConstants();
    // Values match positions, so 2 returns RADIO_PRIORITY_HIGH at once, while 3 fails both lookups
    // and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RadioPriority swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RadioPriority.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RadioPriority() {
    // Reordering the constants changes their integers, because each value comes from the counter.
    this.swigValue = SwigNext.next();
  }

  private final int swigValue;

  /**
   * Hands out consecutive values to the constants in declaration order.
   */
  public static class SwigNext {
    private static int next = 0;

    public static int next() {
      return next++;
    }
  }
}
