/*
 * Holds one native address as a long. getCPtr returns that value for an instance, and zero for
 * null or a default-constructed one.
 */
package com.norlavik.locator;

public class SWIGTYPE_p_indoors__StateImpl {
  private transient long cPtr;

  public SWIGTYPE_p_indoors__StateImpl(long cPtr, boolean futureUse) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_indoors__StateImpl impl) {
    return impl == null ? 0L : impl.cPtr;
  }

  public SWIGTYPE_p_indoors__StateImpl() {
    this.cPtr = 0L;
  }
}
