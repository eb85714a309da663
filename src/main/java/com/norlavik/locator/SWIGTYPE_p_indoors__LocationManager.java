/*
 * Stores the long given at construction unchanged. getCPtr reads it back, and a null argument
 * there yields zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__LocationManager {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__LocationManager(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__LocationManager manager) {
    return manager == null ? 0L : manager.cPtr;
  }

  public SWIGTYPE_p_indoors__LocationManager() {
    this.cPtr = 0L;
  }
}
