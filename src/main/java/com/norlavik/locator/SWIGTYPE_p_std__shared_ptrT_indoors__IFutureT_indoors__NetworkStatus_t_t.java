/*
 * Keeps a native address as a long, ignoring the constructor's boolean argument. getCPtr returns
 * that address, or zero for a null reference. A default-constructed instance also holds zero, and
 * nothing here frees memory.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__NetworkStatus_t_t {
  private transient long cPtr;

  public SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__NetworkStatus_t_t(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__NetworkStatus_t_t future) {
    return future == null ? 0L : future.cPtr;
  }

  public SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__NetworkStatus_t_t() {
    this.cPtr = 0L;
  }
}
