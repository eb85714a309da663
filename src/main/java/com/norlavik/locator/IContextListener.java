/*
 * Callback wrapper for context changes: update passes a ContextType as its int value, plus enabled
 * and available flags. The no-argument constructor creates an owned object and connects this
 * instance to it, and the ownership and disconnect methods decide which side deletes that object.
 */
package com.norlavik.locator;

/**
 * The {@link IContextListener} is the recipient of updates regarding whether a {@link ContextType} is enabled and available.
 */
@SuppressWarnings({"hiding","javadoc"})
public class IContextListener {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public IContextListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(IContextListener obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IContextListener(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void update(ContextType type, boolean enabled, boolean available) {
    // type must not be null, since swigValue is called on it before the call.
    indoorslocatorJNI.IContextListener_update(nativeCPtr, this, type.swigValue(), enabled, available);
  }

  public IContextListener() {
    this(indoorslocatorJNI.new_IContextListener(), true);
    // Passes on the handle and ownership flag that this(...) has just set for the new object.
    indoorslocatorJNI.IContextListener_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.IContextListener_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.IContextListener_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first means delete zeroes the handle without calling
    // delete_IContextListener.
    swigCMemOwn = false;
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IContextListener)
      equal = ((IContextListener) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    return (int) nativeCPtr;
  }
}
