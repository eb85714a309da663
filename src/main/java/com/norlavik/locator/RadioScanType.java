package com.norlavik.locator;

/**
 * Represents the possible radio scanning types provided by a receiver.
 */
public enum RadioScanType {
  RADIO_NO_SCANS,
  RADIO_ESTIMATED_SCANS,
  RADIO_PLATFORM_SCANS;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values equal ordinals, 0 to 2, so valid values resolve by index. Other values throw
   * IllegalArgumentException.
   */
  public static RadioScanType swigToEnum(int swigValue) {
    RadioScanType[] swigValues = RadioScanType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RadioScanType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RadioScanType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RadioScanType() {
    // Declaration order fixes the numbers: NO_SCANS = 0, ESTIMATED_SCANS = 1, PLATFORM_SCANS = 2.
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
