/*
 * Wraps a native network provider that a Java subclass can implement. The no-argument constructor
 * creates the native object and connects it back to this Java instance. httpRequest passes the
 * request, response, progress listener and result holder together with their native pointers, and
 * returns a long. cancelRequest takes a long request id. Ownership can move between Java and
 * native code through the take and release methods.
 */
package com.norlavik.locator;

public class INetworkProvider {
  private transient long nativePtr;
  public transient boolean swigCMemOwn;

  public INetworkProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(INetworkProvider obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_INetworkProvider(nativePtr);
      }
      nativePtr=0;
    }
  }

  public INetworkProvider() {
    this(indoorslocatorJNI.new_INetworkProvider(), true);
    // Connects this Java instance to the new native object, so native calls can be dispatched to
    // methods overridden in a Java subclass. It has to follow construction, because it needs the
    // pointer.
    indoorslocatorJNI.INetworkProvider_director_connect(this, nativePtr, swigCMemOwn, true);
  }

  public long httpRequest(HttpRequest request, HttpResponse response, IProgressListener listener, CppAsyncResultOfNetworkStatus result) {
    // Every argument is sent both as a native pointer from its getCPtr and as the Java object, and
    // getCPtr gives 0 for a null listener.
    return indoorslocatorJNI.INetworkProvider_httpRequest(nativePtr, this, HttpRequest.getCPtr(request), request, HttpResponse.getCPtr(response), response, IProgressListener.getCPtr(listener), listener, CppAsyncResultOfNetworkStatus.getCPtr(result), result);
  }

  public void cancelRequest(long requestId) {
    indoorslocatorJNI.INetworkProvider_cancelRequest(nativePtr, this, requestId);
  }

  public boolean checkInternetConnectivity() {
    return indoorslocatorJNI.INetworkProvider_checkInternetConnectivity(nativePtr, this);
  }

  /**
   * Dropping ownership before delete means the pointer is cleared without the native object being
   * freed.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates both the Java flag and the native side, so finalize and delete will no longer free the
   * object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    indoorslocatorJNI.INetworkProvider_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    indoorslocatorJNI.INetworkProvider_change_ownership(this, nativePtr, true);
  }

  public boolean equals(Object o) {
    if(o instanceof INetworkProvider) {
      return ((INetworkProvider)o).nativePtr == this.nativePtr;
    } else {
      return false;
    }
  }

  
  public void finalize() {
    delete();
  }
  
  public int hashCode() {
    return (int)this.nativePtr;
  }

}
