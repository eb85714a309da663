/*
 * Wraps a native wall record whose only exposed property is its database id, read and written
 * through indoorslocatorJNI on the held pointer. delete() frees the native wall only when owned
 * and then delegates to INativeObject.
 */
package com.norlavik.locator;

public class IWall extends INativeObject {
	private transient long swigCPtr;
	
	public IWall(long cPtr, boolean cMemoryOwn) {
		super(indoorslocatorJNI.IWall_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IWall obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_IWall(swigCPtr);			}			swigCPtr = 0;		}		super.delete();
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof IWall) && ((IWall) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	public long getDBId() {		return indoorslocatorJNI.IWall_getDBId(swigCPtr, this);
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void setDBId(long _DBId) {		indoorslocatorJNI.IWall_setDBId(swigCPtr, this, _DBId);
	}
}
