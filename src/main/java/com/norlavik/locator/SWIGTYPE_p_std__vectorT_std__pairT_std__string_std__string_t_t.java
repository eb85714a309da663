/*
 * Keeps an opaque native address. The constructor stores it, ignoring the boolean argument, and
 * getCPtr returns it. A null reference and the no-argument constructor both give zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t {
  private transient long cPtr;

  public SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t pairs) {
    return pairs == null ? 0L : pairs.cPtr;
  }

  public SWIGTYPE_p_std__vectorT_std__pairT_std__string_std__string_t_t() {
    this.cPtr = 0L;
  }
}
