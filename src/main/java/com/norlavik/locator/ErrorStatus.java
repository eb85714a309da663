/*
 * Maps integer status codes to named outcomes. Each constant takes its code from a shared counter
 * while the class initializes, so the codes follow declaration order from 0 (OK) to 9
 * (FAIL_UNKNOWN). swigToEnum turns a code back into its constant.
 */
package com.norlavik.locator;

public enum ErrorStatus {
  OK,
  FAIL_RETRY,
  FAIL_PARAMETERS,
  FAIL_NO_SUCH_TYPE,
  FAIL_NO_AUTH,
  FAIL_NO_CONNECTION,
  FAIL_NOT_IN_CACHE,
  FAIL_PERMANENT,
  FAIL_NOT_INITIALIZED,
  FAIL_UNKNOWN;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code equal to its position, such as 3, returns FAIL_NO_SUCH_TYPE by direct index. Any code
   * outside 0 to 9 throws IllegalArgumentException.
   */
  public static ErrorStatus swigToEnum(int swigValue) {
    ErrorStatus[] swigValues = ErrorStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ErrorStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ErrorStatus.class + " with value " + swigValue);
  }

  private ErrorStatus() {
    this.swigValue = SwigNext.next();
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next;

    public static int next() {
      return next++;
    }
  }
}
