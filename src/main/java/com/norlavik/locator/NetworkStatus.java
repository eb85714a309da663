package com.norlavik.locator;

/**
 * Numeric values follow declaration order through SwigNext, so NETWORK_OK is 0 and
 * NETWORK_RESPONSE_FAIL is 4. Inserting or reordering constants shifts them.
 */
public enum NetworkStatus {
  /*! \brief returned when the request worked fine.
      */
  NETWORK_OK,
  /*! \brief currently there is no internet connection.
      */
  NETWORK_NO_CONNECTION,
  /*! \brief a request error occurred.
      */
  NETWORK_REQUEST_FAIL,
  /*! \brief the request was canceled.
      */
  NETWORK_REQUEST_CANCELED,
  /*! \brief the server sent back an error.
      */
  NETWORK_RESPONSE_FAIL;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Direct index lookup first, then a full scan. A value with no constant throws
   * IllegalArgumentException.
   */
  public static NetworkStatus swigToEnum(int swigValue) {
    NetworkStatus[] swigValues = NetworkStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NetworkStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NetworkStatus.class + " with value " + swigValue);
  }

  private NetworkStatus() {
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
