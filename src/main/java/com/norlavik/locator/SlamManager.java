/*
 * Wraps a native handle whose methods forward to indoorstoolkitJNI. The wrapper built from an
 * InputManager, a NetworkManager and a project id owns its handle, and delete or finalize releases
 * it at most once.
 */
package com.norlavik.locator;

public class SlamManager {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public SlamManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(SlamManager obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Clears cPtr even when the handle is not owned, so a second call does nothing. Only an owning
   * wrapper reaches the native delete, and it drops swigCMemOwn first.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_SlamManager(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof SlamManager) return ((SlamManager)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * Wraps the result with ownership true, so each call yields a new object responsible for its own
   * handle.
   */
  public com.norlavik.locator.SWIGTYPE_p_indoors__SlamJob getLatestSlamJob() {
    return new com.norlavik.locator.SWIGTYPE_p_indoors__SlamJob(indoorstoolkitJNI.SlamManager_getLatestSlamJob(cPtr, this), true);
  }

  public boolean getSlamJobsList() {
    return indoorstoolkitJNI.SlamManager_getSlamJobsList(cPtr, this);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  public boolean startSlamJob() {
    return indoorstoolkitJNI.SlamManager_startSlamJob(cPtr, this);
  }

  public SlamManager(InputManager map_inputManager, NetworkManager networkManager, int projectId) {
    this(indoorstoolkitJNI.new_SlamManager(InputManager.getCPtr(map_inputManager), map_inputManager, NetworkManager.getCPtr(networkManager), networkManager, projectId), true);
  }

}
