/*
 * Wraps a native zone record and forwards each property access to indoorslocatorJNI using the held
 * pointer: id, name, description, floor id, floor level and speed. Name and description are passed
 * as Java strings on both get and set. Construction passes an upcast pointer to INativeObject, and
 * delete() frees the zone only when owned before handing off to the base.
 */
package com.norlavik.locator;

public class IZone extends INativeObject {
	private transient long swigCPtr;
	
	public IZone(long cPtr, boolean cMemoryOwn) {
		super(indoorslocatorJNI.IZone_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IZone obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_IZone(swigCPtr);			}			swigCPtr = 0;		}		super.delete();
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof IZone) && ((IZone) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	public long getDBId() {		return indoorslocatorJNI.IZone_getDBId(swigCPtr, this);
	}

	public String getDescription() {		return indoorslocatorJNI.IZone_getDescription(swigCPtr, this);
	}

	public long getFloorDBId() {		return indoorslocatorJNI.IZone_getFloorDBId(swigCPtr, this);
	}

	public int getFloorLevel() {		return indoorslocatorJNI.IZone_getFloorLevel(swigCPtr, this);
	}

	public String getName() {		return indoorslocatorJNI.IZone_getName(swigCPtr, this);
	}

	public double getSpeed() {		return indoorslocatorJNI.IZone_getSpeed(swigCPtr, this);
	}

	/**
	 * Casting the 64-bit pointer to int keeps its low 32 bits. Wrappers around the same pointer
	 * are equal under equals() and so share a hash, but different pointers can collide:
	 * 0x100000010 and 0x10 both give 16.
	 */
	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void setDBId(long _DBId) {		indoorslocatorJNI.IZone_setDBId(swigCPtr, this, _DBId);
	}

	public void setDescription(String _description) {		indoorslocatorJNI.IZone_setDescription(swigCPtr, this, _description);
	}

	public void setFloorDBId(long _floorDBId) {		indoorslocatorJNI.IZone_setFloorDBId(swigCPtr, this, _floorDBId);
	}

	public void setFloorLevel(int _floorLevel) {		indoorslocatorJNI.IZone_setFloorLevel(swigCPtr, this, _floorLevel);
	}

	public void setName(String _name) {		indoorslocatorJNI.IZone_setName(swigCPtr, this, _name);
	}

	public void setSpeed(double _speed) {		indoorslocatorJNI.IZone_setSpeed(swigCPtr, this, _speed);
	}
}
