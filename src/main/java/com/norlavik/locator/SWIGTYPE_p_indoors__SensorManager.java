/*
 * Wraps a bare native address for handing to native calls. The default constructor stores zero,
 * and getCPtr returns zero for a null reference.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__SensorManager {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__SensorManager(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__SensorManager manager) {
    return manager == null ? 0L : manager.cPtr;
  }

  public SWIGTYPE_p_indoors__SensorManager() {
    this.cPtr = 0L;
  }
}
