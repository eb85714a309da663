/*
 * Names three results, Deferred, Ready and Timeout, numbered 0, 1 and 2 by a shared counter in
 * declaration order. swigToEnum finds each of them by direct index and throws
 * IllegalArgumentException for any other number.
 */
package com.norlavik.locator;

public enum FutureStatus {
  Deferred,
  Ready,
  Timeout;

  public final int swigValue() {
    return swigValue;
  }

  public static FutureStatus swigToEnum(int swigValue) {
    FutureStatus[] swigValues = FutureStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FutureStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FutureStatus.class + " with value " + swigValue);
  }

  private FutureStatus() {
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
