/*
 * Java handle to a native building unique identifier built through indoorslocatorJNI, either from
 * a BigInteger or by copying another handle. delete and finalize free the native object only when
 * owned, then zero the pointer. Equality follows the pointer address, so separate handles holding
 * the same id compare unequal.
 */
package com.norlavik.locator;

import java.math.BigInteger;

public class BuildingUid {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	public BuildingUid(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(BuildingUid obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	public synchronized void delete() {
		if (this.cPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				indoorslocatorJNI.delete_BuildingUid(this.cPtr);
			}
			this.cPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BuildingUid && ((BuildingUid) obj).cPtr == this.cPtr);
	}

	@Override
	public void finalize() {
		this.delete();
	}

	@Override
	public int hashCode() {
		return (int) this.cPtr;
	}

	public BuildingUid(BigInteger id) {
		this(indoorslocatorJNI.new_BuildingUid__SWIG_0(id), true);
	}

	/**
	 * Produces a new owned native copy, independent of other's lifetime.
	 */
	public BuildingUid(BuildingUid other) {
		this(indoorslocatorJNI.new_BuildingUid__SWIG_1(BuildingUid.getCPtr(other), other), true);
	}

}
