/*
 * Stores one native address, with no way to free or inspect it. getCPtr returns that address, or
 * zero for null.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__RadioManager {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__RadioManager(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__RadioManager manager) {
    return manager == null ? 0L : manager.cPtr;
  }

  public SWIGTYPE_p_indoors__RadioManager() {
    this.cPtr = 0L;
  }
}
