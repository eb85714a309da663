/*
 * Holds a native address for handing to native calls. getCPtr returns zero for null and for
 * default-constructed instances.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_std__string {
  private transient long cPtr;

  public SWIGTYPE_p_std__string(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__string string) {
    return string == null ? 0L : string.cPtr;
  }

  public SWIGTYPE_p_std__string() {
    this.cPtr = 0L;
  }
}
