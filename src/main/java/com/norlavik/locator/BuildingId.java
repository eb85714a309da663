/*
 * Java handle to a native building identifier, built and freed through indoorslocatorJNI rather
 * than the toolkit library used by the neighbouring classes. The handle holds the native pointer
 * and an ownership flag; delete and finalize free the native object only when owned. Equality and
 * hashing compare pointer addresses, not id values, so two handles built from the same BigInteger
 * are not equal.
 */
package com.norlavik.locator;

import java.math.BigInteger;

public class BuildingId {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	public BuildingId(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(BuildingId obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * Both static accessors read values straight from the native library without any handle.
	 */
	public static BigInteger getNoIPSBuildingId() {
		return indoorslocatorJNI.BuildingId_getNoIPSBuildingId();
	}

	public static String getNoIPSString() {
		return indoorslocatorJNI.BuildingId_getNoIPSString();
	}

	public synchronized void delete() {
		if (this.cPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				indoorslocatorJNI.delete_BuildingId(this.cPtr);
			}
			this.cPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BuildingId && ((BuildingId) obj).cPtr == this.cPtr);
	}

	@Override
	public void finalize() {
		this.delete();
	}

	@Override
	public int hashCode() {
		return (int) this.cPtr;
	}

	public BuildingId() {
		this(indoorslocatorJNI.new_BuildingId__SWIG_0(), true);
	}

	public BuildingId(BigInteger id) {
		this(indoorslocatorJNI.new_BuildingId__SWIG_1(id), true);
	}

	/**
	 * Creates a separate, owned native copy from other's pointer, so deleting either handle leaves
	 * the other usable.
	 */
	public BuildingId(BuildingId other) {
		this(indoorslocatorJNI.new_BuildingId__SWIG_2(BuildingId.getCPtr(other), other), true);
	}

}
