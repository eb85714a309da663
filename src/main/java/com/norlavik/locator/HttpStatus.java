/*
 * Names common HTTP status codes by their numeric values, from 200 to 504. swigToEnum maps a
 * numeric code back to its constant.
 */
package com.norlavik.locator;

public enum HttpStatus {
  HTTP_STATUS_OK(200),
  HTTP_STATUS_CREATED(201),
  HTTP_STATUS_ACCEPTED(202),
  HTTP_STATUS_MOVED_PERMANENTLY(301),
  HTTP_STATUS_MOVED_TEMPORARILY(302),
  HTTP_STATUS_NOT_MODIFIED(304),
  HTTP_STATUS_BAD_REQUEST(400),
  HTTP_STATUS_UNAUTHORIZED(401),
  HTTP_STATUS_FORBIDDEN(403),
  HTTP_STATUS_NOT_FOUND(404),
  HTTP_STATUS_METHOD_NOT_ALLOWED(405),
  HTTP_STATUS_REQUEST_TIMEOUT(408),
  HTTP_STATUS_INTERNAL_SERVER_ERROR(500),
  HTTP_STATUS_NOT_IMPLEMENTED(501),
  HTTP_STATUS_BAD_GATEWAY(502),
  HTTP_STATUS_SERVICE_UNAVAILABLE(503),
  HTTP_STATUS_GATEWAY_TIMEOUT(504);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * There are 17 constants and every code is 200 or more, so the index check never succeeds and
   * each lookup scans the whole list. For example, 404 returns HTTP_STATUS_NOT_FOUND. A value of 5
   * reaches index 5, which holds code 304, fails the match, scans, finds nothing and throws
   * IllegalArgumentException.
   */
  public static HttpStatus swigToEnum(int swigValue) {
    HttpStatus[] swigValues = HttpStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (HttpStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + HttpStatus.class + " with value " + swigValue);
  }

  private HttpStatus(int swigValue) {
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
