/*
 * Wraps native HTTP header descriptors. Four static getters return fixed headers as non-owning
 * wrappers, or null when the native pointer is zero, and getName reads a header's name from native
 * code.
 */
package com.norlavik.locator;

public class IndoorsHttpHeader {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public IndoorsHttpHeader(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IndoorsHttpHeader obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * An owning wrapper cannot be freed from Java. The flag is cleared and the exception is thrown
	 * before swigCPtr is reset, so a second call sees the flag false and only zeroes the pointer.
	 */
	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				throw new UnsupportedOperationException("C++ destructor does not have public access");			}			swigCPtr = 0;		}
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof IndoorsHttpHeader) && ((IndoorsHttpHeader) obj).swigCPtr == swigCPtr;
	}

	public static IndoorsHttpHeader getAPI_KEY() {
    	long cPtr = indoorslocatorJNI.IndoorsHttpHeader_API_KEY_get();
     	return (cPtr == 0) ? null : new IndoorsHttpHeader(cPtr, false);
	}

	public static IndoorsHttpHeader getCLIENT_TIME() {
    	long cPtr = indoorslocatorJNI.IndoorsHttpHeader_CLIENT_TIME_get();
     	return (cPtr == 0) ? null : new IndoorsHttpHeader(cPtr, false);
	}

	public static IndoorsHttpHeader getMOBILE_UID() {
    	long cPtr = indoorslocatorJNI.IndoorsHttpHeader_MOBILE_UID_get();
     	return (cPtr == 0) ? null : new IndoorsHttpHeader(cPtr, false);
	}

	public static IndoorsHttpHeader getREQUEST_UUID() {
    	long cPtr = indoorslocatorJNI.IndoorsHttpHeader_REQUEST_UUID_get();
     	return (cPtr == 0) ? null : new IndoorsHttpHeader(cPtr, false);
	}

	public String getName() {		return indoorslocatorJNI.IndoorsHttpHeader_getName(swigCPtr, this);
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	/**
	 * This overload is chosen when the argument's static type is IndoorsHttpHeader, and it
	 * compares natively. Through equals(Object), only the raw pointers are compared.
	 */
	public boolean equals(IndoorsHttpHeader other) {		return indoorslocatorJNI.IndoorsHttpHeader_equals(swigCPtr, this, IndoorsHttpHeader.getCPtr(other), other);
	}
}
