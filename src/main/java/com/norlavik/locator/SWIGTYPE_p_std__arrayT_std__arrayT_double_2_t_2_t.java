/*
 * Passes a native address through Java code untouched. The constructor records it and getCPtr
 * returns it. Both a null reference and the no-argument constructor give zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__arrayT_std__arrayT_double_2_t_2_t {
  private transient long cPtr;

  public SWIGTYPE_p_std__arrayT_std__arrayT_double_2_t_2_t(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__arrayT_std__arrayT_double_2_t_2_t array) {
    return array == null ? 0L : array.cPtr;
  }

  public SWIGTYPE_p_std__arrayT_std__arrayT_double_2_t_2_t() {
    this.cPtr = 0L;
  }
}
