/*
 * Wraps the native input manager, which combines radio, optional sensor and location providers
 * with a cache manager and a network manager. It exposes the sub-managers and a string-keyed
 * settings store. The two provider constructors create a native object this wrapper owns, while
 * getInstance() returns a non-owning wrapper. The sub-manager getters return non-owning wrappers,
 * whereas getEmulatedScanRate returns an owned Time, and each typed readSetting overload calls its
 * own native variant.
 */
package com.norlavik.locator;

import java.math.BigInteger;

public class InputManager {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public InputManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(InputManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_InputManager(swigCPtr);			}			swigCPtr = 0;		}
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof InputManager) && ((InputManager) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	/**
	 * The returned pointer is wrapped as non-owning, so deleting the wrapper leaves the building
	 * manager in place.
	 */
	public SWIGTYPE_p_indoors__BuildingManager getBuildingManager() {		return new SWIGTYPE_p_indoors__BuildingManager(indoorslocatorJNI.InputManager_getBuildingManager(swigCPtr, this), false);
	}

	/**
	 * Returns null instead of a wrapper when the native side reports pointer zero.
	 */
	public ICacheManager getCacheManager() {
    	long cPtr = indoorslocatorJNI.InputManager_getCacheManager(swigCPtr, this);
     	return (cPtr == 0) ? null : new ICacheManager(cPtr, false);
	}

	/**
	 * The result is marked owned, so the returned Time is freed by its own delete or finalizer,
	 * independently of this manager.
	 */
	public Time getEmulatedScanRate() {		return new Time(indoorslocatorJNI.InputManager_getEmulatedScanRate(swigCPtr, this), true);
	}

	public SWIGTYPE_p_indoors__LocationManager getLocationManager() {		return new SWIGTYPE_p_indoors__LocationManager(indoorslocatorJNI.InputManager_getLocationManager(swigCPtr, this), false);
	}

	public NetworkManager getNetworkManager() {
    	long cPtr = indoorslocatorJNI.InputManager_getNetworkManager(swigCPtr, this);
     	return (cPtr == 0) ? null : new NetworkManager(cPtr, false);
	}

	public SWIGTYPE_p_indoors__RadioManager getRadioManager() {		return new SWIGTYPE_p_indoors__RadioManager(indoorslocatorJNI.InputManager_getRadioManager(swigCPtr, this), false);
	}

	public SWIGTYPE_p_indoors__SensorManager getSensorManager() {		return new SWIGTYPE_p_indoors__SensorManager(indoorslocatorJNI.InputManager_getSensorManager(swigCPtr, this), false);
	}

	/**
	 * Non-owning: deleting the returned map wrapper does not free the native map.
	 */
	public CppMapOfStringsAndStrings getSettings() {		return new CppMapOfStringsAndStrings(indoorslocatorJNI.InputManager_getSettings(swigCPtr, this), false);
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void init() {		indoorslocatorJNI.InputManager_init(swigCPtr, this);
	}

	/**
	 * Single-key form with no default. Each typed overload below passes a default instead and maps
	 * to a separate native variant.
	 */
	public String readSetting(String key) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_0(swigCPtr, this, key);
	}

	public void setEmulatedScanRate(Time emulatedScanRate) {		indoorslocatorJNI.InputManager_setEmulatedScanRate(swigCPtr, this, Time.getCPtr(emulatedScanRate), emulatedScanRate);
	}

	public void setSettings(CppMapOfStringsAndStrings _settings) {		indoorslocatorJNI.InputManager_setSettings(swigCPtr, this, CppMapOfStringsAndStrings.getCPtr(_settings), _settings);
	}

	public void useSensors(boolean use) {		indoorslocatorJNI.InputManager_useSensors(swigCPtr, this, use);
	}

	public void writeSetting(String key, String value) {		indoorslocatorJNI.InputManager_writeSetting(swigCPtr, this, key, value);
	}

	public String readSetting(String key, String defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_1(swigCPtr, this, key, defaultValue);
	}

	/**
	 * Overloads are resolved at compile time by the static type of the default. readSetting(k, 2)
	 * calls the int variant, readSetting(k, 2L) the long one, readSetting(k, 2.0) the double one
	 * and readSetting(k, 2.0f) the float one.
	 */
	public double readSetting(String key, double defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_3(swigCPtr, this, key, defaultValue);
	}

	/**
	 * Each provider and manager is passed as a pointer plus a reference, and a null argument
	 * becomes pointer zero. The resulting native object is owned by this wrapper.
	 */
	public InputManager(IRadioProvider radioProvider, ISensorProvider sensorProvider, ILocationProvider locationProvider, ICacheManager cacheManager, NetworkManager networkManager) {		this(indoorslocatorJNI.new_InputManager__SWIG_0(IRadioProvider.getCPtr(radioProvider), radioProvider, ISensorProvider.getCPtr(sensorProvider), sensorProvider, ILocationProvider.getCPtr(locationProvider), locationProvider, ICacheManager.getCPtr(cacheManager), cacheManager, NetworkManager.getCPtr(networkManager), networkManager), true);	}

	public float readSetting(String key, float defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_4(swigCPtr, this, key, defaultValue);
	}

	public boolean readSetting(String key, boolean defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_5(swigCPtr, this, key, defaultValue);
	}

	public BigInteger readSetting(String key, BigInteger defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_9(swigCPtr, this, key, defaultValue);
	}

	public int readSetting(String key, int defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_6(swigCPtr, this, key, defaultValue);
	}

	/**
	 * Same as the five-argument constructor, but without a sensor provider.
	 */
	public InputManager(IRadioProvider radioProvider, ILocationProvider locationProvider, ICacheManager cacheManager, NetworkManager networkManager) {		this(indoorslocatorJNI.new_InputManager__SWIG_1(IRadioProvider.getCPtr(radioProvider), radioProvider, ILocationProvider.getCPtr(locationProvider), locationProvider, ICacheManager.getCPtr(cacheManager), cacheManager, NetworkManager.getCPtr(networkManager), networkManager), true);	}

	public long readSetting(String key, long defaultValue) {		return indoorslocatorJNI.InputManager_readSetting__SWIG_7(swigCPtr, this, key, defaultValue);
	}

	/**
	 * Returns a non-owning wrapper around the native instance, or null when the native pointer is
	 * zero. Deleting the wrapper only zeroes its own pointer.
	 */
	public static InputManager getInstance() {
    	long cPtr = indoorslocatorJNI.InputManager_getInstance();
     	return (cPtr == 0) ? null : new InputManager(cPtr, false);
	}
}
