/*
 * Holds a native address to pass to other calls. getCPtr maps a null holder to zero, and the
 * default constructor also stores zero.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__IFilter {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__IFilter(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__IFilter filter) {
    return filter == null ? 0L : filter.cPtr;
  }

  public SWIGTYPE_p_indoors__IFilter() {
    this.cPtr = 0L;
  }
}
