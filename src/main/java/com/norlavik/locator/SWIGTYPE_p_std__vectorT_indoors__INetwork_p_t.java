/*
 * Stores a native address set at construction, and no method here frees it. getCPtr reads it back,
 * and maps a null reference to zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__vectorT_indoors__INetwork_p_t {
  private transient long cPtr;

  public SWIGTYPE_p_std__vectorT_indoors__INetwork_p_t(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__vectorT_indoors__INetwork_p_t networks) {
    return networks == null ? 0L : networks.cPtr;
  }

  public SWIGTYPE_p_std__vectorT_indoors__INetwork_p_t() {
    this.cPtr = 0L;
  }
}
