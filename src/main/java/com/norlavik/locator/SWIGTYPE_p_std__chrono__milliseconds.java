/*
 * Records a native address as a long without reading or freeing it. getCPtr hands it back, and
 * returns zero for null or default instances.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__chrono__milliseconds {
  private transient long cPtr;

  public SWIGTYPE_p_std__chrono__milliseconds(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__chrono__milliseconds milliseconds) {
    return milliseconds == null ? 0L : milliseconds.cPtr;
  }

  public SWIGTYPE_p_std__chrono__milliseconds() {
    this.cPtr = 0L;
  }
}
