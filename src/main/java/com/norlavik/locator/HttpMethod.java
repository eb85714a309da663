/*
 * Names HTTP request methods with fixed codes 0 to 4, which HttpRequest sends and reads back
 * through swigValue and swigToEnum. Because each code equals its position, swigToEnum finds every
 * valid code by direct index, for example 3 gives HTTP_POST.
 */
package com.norlavik.locator;

public enum HttpMethod {
  HTTP_NO_METHOD(0),
  HTTP_GET(1),
  HTTP_HEAD(2),
  HTTP_POST(3),
  HTTP_PUT(4);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes outside 0 to 4 fail the index check, find no match in the scan, and throw
   * IllegalArgumentException.
   */
  public static HttpMethod swigToEnum(int swigValue) {
    HttpMethod[] swigValues = HttpMethod.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (HttpMethod swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + HttpMethod.class + " with value " + swigValue);
  }

  private HttpMethod(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.setNext(swigValue+1);
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next;

    public static int setNext(int value) {
      next = value;
      return value;
    }
  }
}
