/*
 * Wraps a native network manager that is configured with a base URL, an optional provider and
 * default credentials. The constructors create an owned native object. init attaches a provider
 * afterwards and returns the native result, and the setDefault methods pass their strings straight
 * to native code.
 */
package com.norlavik.locator;

public class NetworkManager {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public NetworkManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(NetworkManager obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_NetworkManager(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof NetworkManager && ((NetworkManager) obj).cPtr == cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    return (int) cPtr;
  }

  public boolean init(INetworkProvider provider) {
    // Passes both the provider's native pointer and the provider object itself. A null provider
    // gives pointer 0.
    return indoorslocatorJNI.NetworkManager_init(cPtr, this, INetworkProvider.getCPtr(provider), provider);
  }

  public void setDefaultBaseUrl(String baseUrl) {
    indoorslocatorJNI.NetworkManager_setDefaultBaseUrl(cPtr, this, baseUrl);
  }

  public void setDefaultUID(String uid) {
    indoorslocatorJNI.NetworkManager_setDefaultUID(cPtr, this, uid);
  }

  public void setDefaultApiKey(String apiKey) {
    indoorslocatorJNI.NetworkManager_setDefaultApiKey(cPtr, this, apiKey);
  }

  public void setDefaultAuth(String username, String password) {
    // The username and password go to native code together in a single call.
    indoorslocatorJNI.NetworkManager_setDefaultAuth(cPtr, this, username, password);
  }

  public NetworkManager(String baseUrl) {
    this(indoorslocatorJNI.new_NetworkManager__SWIG_0(baseUrl), true);
  }

  /**
   * Works like the one-argument constructor but hands over the provider at creation. A null
   * provider maps to pointer 0.
   */
  public NetworkManager(String baseUrl, INetworkProvider provider) {
    this(indoorslocatorJNI.new_NetworkManager__SWIG_1(baseUrl, INetworkProvider.getCPtr(provider), provider), true);
  }

}
