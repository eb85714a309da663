/*
 * Holds a native routing object by its handle and asks it for a path between two 3D coordinates.
 * The result comes back as a vector wrapper. The ownership flag set at construction decides
 * whether delete, which finalize also reaches, frees the native object. After delete the handle is
 * zero.
 */
package com.norlavik.locator;

public class RoutingManager {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public RoutingManager(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(RoutingManager manager) {
    return manager == null ? 0L : manager.cPtr;
  }

  /**
   * The returned wrapper is created with its ownership flag set to true. The same flag is what
   * lets delete here free native memory.
   */
  public CppVectorOfCoordinate3D calculatePath(Coordinate3D from, Coordinate3D to) {
    return new CppVectorOfCoordinate3D(indoorslocatorJNI.RoutingManager_calculatePath(this.cPtr, this, Coordinate3D.getCPtr(from), from, Coordinate3D.getCPtr(to), to), true);
  }

  public synchronized void delete() {
    if (this.cPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        indoorslocatorJNI.delete_RoutingManager(this.cPtr);
      }

      this.cPtr = 0L;
    }

  }

  public boolean equals(Object other) {
    return other instanceof RoutingManager && ((RoutingManager)other).cPtr == this.cPtr;
  }

  public void finalize() {
    this.delete();
  }

  public int hashCode() {
    return (int)this.cPtr;
  }

  public RoutingManager(InputManager manager) {
    this(indoorslocatorJNI.new_RoutingManager__SWIG_0(InputManager.getCPtr(manager), manager), true);
  }

  public RoutingManager(InputManager manager, long value) {
    this(indoorslocatorJNI.new_RoutingManager__SWIG_1(InputManager.getCPtr(manager), manager, value), true);
  }
}
