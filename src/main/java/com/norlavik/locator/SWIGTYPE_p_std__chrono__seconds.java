/*
 * Holds a native address set at construction. getCPtr returns it, and a null reference or the
 * no-argument constructor gives zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__chrono__seconds {
  private transient long cPtr;

  public SWIGTYPE_p_std__chrono__seconds(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__chrono__seconds seconds) {
    return seconds == null ? 0L : seconds.cPtr;
  }

  public SWIGTYPE_p_std__chrono__seconds() {
    this.cPtr = 0L;
  }
}
