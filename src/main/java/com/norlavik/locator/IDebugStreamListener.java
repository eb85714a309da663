/*
 * Callback wrapper that receives debugging data as key/value string pairs through valueAdded.
 * Instances made with the no-argument constructor own a new object and are connected to it. Those
 * made from a handle only wrap it, with the ownership flag as given.
 */
package com.norlavik.locator;

/**
 * By inheriting from this {@link IDebugStreamListener} class you get informed whenever debugging data
 * is received as a key/value pair of strings.
 */
@SuppressWarnings({"hiding","javadoc"})
public class IDebugStreamListener {
  public transient boolean swigCMemOwn;
  private transient long nativeCPtr;

  public IDebugStreamListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativeCPtr = cPtr;
  }

  public static long getCPtr(IDebugStreamListener obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IDebugStreamListener(nativeCPtr);
      }
      nativeCPtr = 0;
    }
  }

  public void valueAdded(String key, String value) {
    // After delete this passes handle 0, since delete zeroes nativeCPtr.
    indoorslocatorJNI.IDebugStreamListener_valueAdded(nativeCPtr, this, key, value);
  }

  public IDebugStreamListener() {
    this(indoorslocatorJNI.new_IDebugStreamListener(), true);
    indoorslocatorJNI.IDebugStreamListener_director_connect(this, nativeCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Sets the Java flag to false before calling change_ownership, so a later delete or finalize
    // does not call delete_IDebugStreamListener.
    indoorslocatorJNI.IDebugStreamListener_change_ownership(this, nativeCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.IDebugStreamListener_change_ownership(this, nativeCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDebugStreamListener)
      equal = ((IDebugStreamListener) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits, e.g. 0x100000001 becomes 1.
    return (int) nativeCPtr;
  }
}
