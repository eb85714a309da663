/*
 * Wraps a native toolkit built from a NetworkManager. It lists applications and performs login,
 * mapping the native integer result to a LoginResult constant.
 */
package com.norlavik.locator;

/**
   Entry point for managing the registered applications.
 */
public class Toolkit {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public Toolkit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(Toolkit obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Zeroes cPtr after the optional native delete, so a later call from code or from finalize has
   * no effect.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_Toolkit(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof Toolkit) return ((Toolkit)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
     Get all registered applications.
   */
  public CppVectorOfApplications getApplications() {
    // Every call returns a new vector wrapper that owns its handle.
    return new CppVectorOfApplications(indoorstoolkitJNI.Toolkit_getApplications(cPtr, this), true);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  /**
     Log in to the toolkit with the given credentials.
   */
  public LoginResult login(String username, String password) {
    // The native call returns an integer, which LoginResult.swigToEnum turns into a constant.
    return LoginResult.swigToEnum(indoorstoolkitJNI.Toolkit_login(cPtr, this, username, password));
  }

  /**
     Construct the object
   */
  public Toolkit(NetworkManager networkManager) {
    this(indoorstoolkitJNI.new_Toolkit(NetworkManager.getCPtr(networkManager), networkManager), true);
  }

}
