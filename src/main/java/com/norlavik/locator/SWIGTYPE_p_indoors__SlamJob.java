/*
 * Carries a native address: construction stores it and getCPtr returns it. Null or
 * default-constructed instances give zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__SlamJob {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__SlamJob(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__SlamJob job) {
    return job == null ? 0L : job.cPtr;
  }

  public SWIGTYPE_p_indoors__SlamJob() {
    this.cPtr = 0L;
  }
}
