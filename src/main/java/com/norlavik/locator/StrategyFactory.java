/*
 * Offers static lookups that turn an InputManager into a CppVectorOfILocatorStrategyPtrs through
 * indoorslocatorJNI. It also has the owning-handle lifecycle shared with the other wrappers. The
 * static methods need no instance, and a null InputManager is sent as handle 0.
 */
package com.norlavik.locator;

public class StrategyFactory {
  public transient boolean swigCMemOwn;
  private transient long cPtr;

  public StrategyFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(StrategyFactory obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Each call returns a fresh vector wrapper marked as owning its handle.
   */
  public static CppVectorOfILocatorStrategyPtrs getBufferCombinerStrategies(InputManager _input) {
    return new CppVectorOfILocatorStrategyPtrs(indoorslocatorJNI.StrategyFactory_getBufferCombinerStrategies(InputManager.getCPtr(_input), _input), true);
  }

  public static CppVectorOfILocatorStrategyPtrs getEvaluationStrategy(InputManager _input) {
    return new CppVectorOfILocatorStrategyPtrs(indoorslocatorJNI.StrategyFactory_getEvaluationStrategy(InputManager.getCPtr(_input), _input), true);
  }

  public static CppVectorOfILocatorStrategyPtrs getProximityStrategies(InputManager _input) {
    return new CppVectorOfILocatorStrategyPtrs(indoorslocatorJNI.StrategyFactory_getProximityStrategies(InputManager.getCPtr(_input), _input), true);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_StrategyFactory(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Compares handles only, so two wrappers around the same native object are equal, while wrappers
   * around different objects are not, whatever they hold.
   */
  public boolean equals(Object o) {
    if (o instanceof StrategyFactory) return ((StrategyFactory)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * Keeps the low 32 bits of the handle, so wrappers equal by handle always hash alike. Distinct
   * handles may still collide.
   */
  public int hashCode() {
    return (int) cPtr;
  }

  public StrategyFactory() {
    this(indoorslocatorJNI.new_StrategyFactory(), true);
  }

}
