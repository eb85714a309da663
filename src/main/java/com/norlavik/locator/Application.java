/*
 * Java handle to a native Application object that is created and read through indoorstoolkitJNI.
 * The handle holds the native pointer and an ownership flag; delete, which finalize also calls,
 * frees the native object only when the handle owns it and then zeroes the pointer. Equality and
 * hashing use the pointer, so two handles wrapping one native object are equal.
 */
package com.norlavik.locator;

public class Application {

	private transient long cPtr;

	public transient boolean swigCMemOwn;

	public Application(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public Application(int id, String apiKey, String name) {
		this(indoorstoolkitJNI.new_Application__SWIG_1(id, apiKey, name), true);
	}

	/**
	 * Yields 0 for a null handle, which the native side receives as a null pointer.
	 */
	public static long getCPtr(Application obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	public synchronized void delete() {
		if (this.cPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				indoorstoolkitJNI.delete_Application(this.cPtr);
			}
			this.cPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Application && ((Application) obj).cPtr == this.cPtr);
	}

	@Override
	public void finalize() {
		this.delete();
	}

	public String getApiKey() {
		return indoorstoolkitJNI.Application_getApiKey(this.cPtr, this);
	}

	public int getId() {
		return indoorstoolkitJNI.Application_getId(this.cPtr, this);
	}

	public String getName() {
		return indoorstoolkitJNI.Application_getName(this.cPtr, this);
	}

	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the pointer.
		return (int) this.cPtr;
	}

	public Application() {
		this(indoorstoolkitJNI.new_Application__SWIG_0(), true);
	}

}
