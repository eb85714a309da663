/*
 * Result codes for a login, each tied to an int code for native code. Codes come from a shared
 * counter, so they follow declaration order: LOGIN_SUCCESS 0, LOGIN_FAILED 1, REQUEST_FAILED 2.
 */
package com.norlavik.locator;

public enum LoginResult {
  LOGIN_SUCCESS,
  LOGIN_FAILED,
  REQUEST_FAILED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * First tries the code as an array index and then scans all constants. A code such as 3 or -1
   * matches none and throws IllegalArgumentException.
   */
  public static LoginResult swigToEnum(int swigValue) {
    LoginResult[] swigValues = LoginResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LoginResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LoginResult.class + " with value " + swigValue);
  }

  private LoginResult() {
    this.swigValue = SwigNext.next();
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    public static int next() {
      return next++;
    }
  }
}
