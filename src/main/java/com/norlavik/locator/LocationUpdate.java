/*
 * Extends Position with zone lists. The native update is built from a Position and a ZoneUpdate,
 * and the current, new and left zones come back as string vectors. Each getter returns an owned
 * CppVectorOfStrings, so the returned wrapper frees its vector on delete or finalize.
 */
package com.norlavik.locator;

public class LocationUpdate extends Position {
	private transient long swigCPtr;
	
	public LocationUpdate(long cPtr, boolean cMemoryOwn) {
		super(indoorslocatorJNI.LocationUpdate_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(LocationUpdate obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * swigCMemOwn is the flag inherited from Position. Clearing it before super.delete() keeps a
	 * base delete guarded by that flag from freeing the update a second time.
	 */
	@Override
	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_LocationUpdate(swigCPtr);			}			swigCPtr = 0;		}		super.delete();
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof LocationUpdate) && ((LocationUpdate) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	public CppVectorOfStrings getCurrentZones() {		return new CppVectorOfStrings(indoorslocatorJNI.LocationUpdate_getCurrentZones(swigCPtr, this), true);
	}

	public CppVectorOfStrings getLeftZones() {		return new CppVectorOfStrings(indoorslocatorJNI.LocationUpdate_getLeftZones(swigCPtr, this), true);
	}

	public CppVectorOfStrings getNewZones() {		return new CppVectorOfStrings(indoorslocatorJNI.LocationUpdate_getNewZones(swigCPtr, this), true);
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public LocationUpdate(Position position, ZoneUpdate zoneUpdate) {		this(indoorslocatorJNI.new_LocationUpdate(Position.getCPtr(position), position, ZoneUpdate.getCPtr(zoneUpdate), zoneUpdate), true);	}
}
