/*
 * Wraps a native locator object in a Java class. Each instance holds a raw native address in cPtr
 * and forwards its locator operations to static JNI methods in indoorslocatorJNI, passing that
 * address and itself. The (InputManager, CacheManager) constructor creates a new native object and
 * owns it, while the (long, boolean) constructor wraps an existing address with whatever ownership
 * the caller states. Ownership decides whether delete, which finalize also calls, frees the native
 * object; after delete, cPtr is 0. Listeners, clock, strategies, parameter maps and coordinate
 * vectors are passed as native addresses taken through the matching getCPtr.
 */
package com.norlavik.locator;

public class Locator {
  /**
   * Native address of the wrapped object, 0 once deleted; transient, so Java serialization leaves
   * it out and a deserialized copy holds 0.
   */
  private transient long cPtr;
  /**
   * When true, delete frees the native object; it is public, so other code can take over ownership
   * by clearing it.
   */
  public transient boolean swigCMemOwn;
  
  public Locator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so native calls receive a null address instead of failing
   * with a Java NullPointerException here.
   */
  public static long getCPtr(Locator obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Only the listener's address and the Java object reach native code; a null listener arrives as
   * 0. The remove methods below pass the same pair.
   */
  public void addContextListener(IContextListener arg0) {
    indoorslocatorJNI.Locator_addContextListener(cPtr, this, IContextListener.getCPtr(arg0), arg0);
  }

  public void addListener(ILocationListener arg0) {
    indoorslocatorJNI.Locator_addListener(cPtr, this, ILocationListener.getCPtr(arg0), arg0);
  }

  public void addLocatorListener(LocatorListener arg0) {
    indoorslocatorJNI.Locator_addLocatorListener(cPtr, this, LocatorListener.getCPtr(arg0), arg0);
  }

  /**
   * Ownership is cleared before the native free, so a second delete or the later finalize cannot
   * free twice; cPtr is zeroed even for non-owning wrappers. It is synchronized so that two
   * threads cannot both pass the cPtr != 0 check.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_Locator(cPtr);
      }
      cPtr = 0;
    }
  }

  public void disablePredefinedRouteSnapping() {
    indoorslocatorJNI.Locator_disablePredefinedRouteSnapping(cPtr, this);
  }

  public void disableRouteSnapping() {
    indoorslocatorJNI.Locator_disableRouteSnapping(cPtr, this);
  }

  public void enablePredefinedRouteSnapping() {
    indoorslocatorJNI.Locator_enablePredefinedRouteSnapping(cPtr, this);
  }

  public void enableRouteSnapping(CppVectorOfCoordinate3D arg0) {
    indoorslocatorJNI.Locator_enableRouteSnapping(cPtr, this, CppVectorOfCoordinate3D.getCPtr(arg0), arg0);
  }

  /**
   * Identity is the native address alone, so two wrappers over the same object are equal, and so
   * are any two deleted wrappers, whose cPtr is 0.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Locator)
      equal = ((Locator)obj).cPtr == this.cPtr;
    return equal;
  }

  /**
   * Lets garbage collection release an owned native object; after an explicit delete this is a
   * no-op.
   */
  public void finalize() {
    delete();
  }

  public void forceBuilding(long arg0) {
    indoorslocatorJNI.Locator_forceBuilding(cPtr, this, arg0);
  }

  public int getDutyCycle() {
    return indoorslocatorJNI.Locator_getDutyCycle(cPtr, this);
  }

  /**
   * The map wrapper is built with ownership false, so deleting it only clears its pointer and
   * never frees the native map.
   */
  public CppMapOfStringsAndStrings getParameters() {
    return new CppMapOfStringsAndStrings(indoorslocatorJNI.Locator_getParameters(cPtr, this), false);
  }

  /**
   * Unlike getParameters, the vector wrapper owns its native memory and frees it on delete or
   * finalize.
   */
  public CppVectorOfILocatorStrategyPtrs getStrategies() {
    return new CppVectorOfILocatorStrategyPtrs(indoorslocatorJNI.Locator_getStrategies(cPtr, this), true);
  }

  /**
   * Truncates the address to its low 32 bits: 0x100000010 and 0x10 both give 16. Equal wrappers
   * share an address, so they always hash alike.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isPredefinedRouteSnappingEnabled() {
    return indoorslocatorJNI.Locator_isPredefinedRouteSnappingEnabled(cPtr, this);
  }

  public boolean isRunning() {
    return indoorslocatorJNI.Locator_isRunning(cPtr, this);
  }

  public void join() {
    indoorslocatorJNI.Locator_join(cPtr, this);
  }

  public void onAppPause() {
    indoorslocatorJNI.Locator_onAppPause(cPtr, this);
  }

  public void onAppResume() {
    indoorslocatorJNI.Locator_onAppResume(cPtr, this);
  }

  public void removeContextListener(IContextListener arg0) {
    indoorslocatorJNI.Locator_removeContextListener(cPtr, this, IContextListener.getCPtr(arg0), arg0);
  }

  public void removeListener(ILocationListener arg0) {
    indoorslocatorJNI.Locator_removeListener(cPtr, this, ILocationListener.getCPtr(arg0), arg0);
  }

  public void removeLocatorListener(LocatorListener arg0) {
    indoorslocatorJNI.Locator_removeLocatorListener(cPtr, this, LocatorListener.getCPtr(arg0), arg0);
  }

  public void setClock(IClock arg0) {
    indoorslocatorJNI.Locator_setClock(cPtr, this, IClock.getCPtr(arg0), arg0);
  }

  public void setDutyCycle(int arg0) {
    indoorslocatorJNI.Locator_setDutyCycle(cPtr, this, arg0);
  }

  public void setParameter(String arg0, String arg1) {
    indoorslocatorJNI.Locator_setParameter(cPtr, this, arg0, arg1);
  }

  public void setParameters(CppMapOfStringsAndStrings arg0) {
    indoorslocatorJNI.Locator_setParameters(cPtr, this, CppMapOfStringsAndStrings.getCPtr(arg0), arg0);
  }

  public void setPredefinedRouteSnappingThreshold(double arg0) {
    indoorslocatorJNI.Locator_setPredefinedRouteSnappingThreshold(cPtr, this, arg0);
  }

  public void setRecorderFactory(RecorderFactory arg0) {
    indoorslocatorJNI.Locator_setRecorderFactory(cPtr, this, RecorderFactory.getCPtr(arg0), arg0);
  }

  public void setRouteSnappingThreshold(double arg0) {
    indoorslocatorJNI.Locator_setRouteSnappingThreshold(cPtr, this, arg0);
  }

  public void setStrategies(CppVectorOfILocatorStrategyPtrs arg0) {
    indoorslocatorJNI.Locator_setStrategies(cPtr, this, CppVectorOfILocatorStrategyPtrs.getCPtr(arg0), arg0);
  }

  public void start() {
    indoorslocatorJNI.Locator_start(cPtr, this);
  }

  /**
   * The two stop overloads reach different native entry points, __SWIG_0 with the flag and
   * __SWIG_1 without it.
   */
  public void stop(boolean arg0) {
    indoorslocatorJNI.Locator_stop__SWIG_0(cPtr, this, arg0);
  }

  public void useRealClock() {
    indoorslocatorJNI.Locator_useRealClock(cPtr, this);
  }

  public void stop() {
    indoorslocatorJNI.Locator_stop__SWIG_1(cPtr, this);
  }

  /**
   * Builds the native locator from the two managers' addresses and marks the new wrapper as its
   * owner.
   */
  public Locator(InputManager arg0, CacheManager arg1) {
    this(indoorslocatorJNI.new_Locator(InputManager.getCPtr(arg0), arg0, CacheManager.getCPtr(arg1), arg1), true);
  }

}
