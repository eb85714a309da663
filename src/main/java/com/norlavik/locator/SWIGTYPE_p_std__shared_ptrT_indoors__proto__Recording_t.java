/*
 * Carries one native address, with no methods to inspect or release it. getCPtr returns the
 * address, or zero for null. The default constructor stores zero as well.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__shared_ptrT_indoors__proto__Recording_t {
  private transient long cPtr;

  public SWIGTYPE_p_std__shared_ptrT_indoors__proto__Recording_t(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__shared_ptrT_indoors__proto__Recording_t recording) {
    return recording == null ? 0L : recording.cPtr;
  }

  public SWIGTYPE_p_std__shared_ptrT_indoors__proto__Recording_t() {
    this.cPtr = 0L;
  }
}
