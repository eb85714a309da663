/*
 * Maps five radio status results to the integers 0 to 4 in declaration order, so RADIO_OK is 0 and
 * RADIO_FAIL_PERMANENT is 4. swigToEnum() converts a returned integer back and throws
 * IllegalArgumentException for anything else.
 */
package com.norlavik.locator;

public enum RadioStatus {
  RADIO_OK,
  RADIO_FAIL_NOT_INITIALIZED,
  RADIO_FAIL_NO_SUCH_RADIO,
  RADIO_FAIL_ILLEGAL_PARAMETER,
  RADIO_FAIL_PERMANENT;

  public final int swigValue() {
    return swigValue;
  }

  public static RadioStatus swigToEnum(int swigValue) {
    RadioStatus[] swigValues = RadioStatus.class.getEnumConstants();
    // Values match array positions, so every valid status is found by index. An input of 5 or a
    // negative number falls through to the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RadioStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RadioStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RadioStatus() {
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
