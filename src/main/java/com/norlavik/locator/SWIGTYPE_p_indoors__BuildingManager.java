/*
 * Carries an opaque native address and nothing else. getCPtr returns it, or zero for a null
 * reference, and the no-argument constructor stores zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__BuildingManager {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__BuildingManager(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__BuildingManager manager) {
    return manager == null ? 0L : manager.cPtr;
  }

  public SWIGTYPE_p_indoors__BuildingManager() {
    this.cPtr = 0L;
  }
}
