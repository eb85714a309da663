/*
 * Keeps the native address passed in at construction. No method frees it, and getCPtr gives zero
 * when handed null.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__SignalType {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__SignalType(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__SignalType type) {
    return type == null ? 0L : type.cPtr;
  }

  public SWIGTYPE_p_indoors__SignalType() {
    this.cPtr = 0L;
  }
}
