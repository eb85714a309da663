/*
 * Keeps one native address for passing between native calls. No method releases it, and getCPtr
 * yields zero for null or default-constructed holders.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__listT_indoors__Position_t {
  private transient long cPtr;

  public SWIGTYPE_p_std__listT_indoors__Position_t(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__listT_indoors__Position_t positions) {
    return positions == null ? 0L : positions.cPtr;
  }

  public SWIGTYPE_p_std__listT_indoors__Position_t() {
    this.cPtr = 0L;
  }
}
