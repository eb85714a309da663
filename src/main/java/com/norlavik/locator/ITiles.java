/*
 * Wraps a native tiles record through a raw pointer and forwards each getter and setter to
 * indoorslocatorJNI, passing both the pointer and this wrapper. The constructor gives
 * INativeObject an upcast pointer and keeps its own typed pointer, so the base and this class each
 * hold one. delete() frees the native record only when this wrapper owns it, then zeroes the
 * pointer and hands off to the base; finalize() runs the same path.
 */
package com.norlavik.locator;

public class ITiles extends INativeObject {
	private transient long swigCPtr;
	
	public ITiles(long cPtr, boolean cMemoryOwn) {
		super(indoorslocatorJNI.ITiles_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(ITiles obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * The ownership flag is cleared before the native delete and before super.delete(). A base
	 * delete guarded by the same flag therefore does not free the record a second time. A repeated
	 * call finds swigCPtr already zero and goes straight to the base.
	 */
	@Override
	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_ITiles(swigCPtr);			}			swigCPtr = 0;		}		super.delete();
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof ITiles) && ((ITiles) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	public int getCountHorizontalTiles() {		return indoorslocatorJNI.ITiles_getCountHorizontalTiles(swigCPtr, this);
	}

	public int getCountVerticalTiles() {		return indoorslocatorJNI.ITiles_getCountVerticalTiles(swigCPtr, this);
	}

	public long getDBId() {		return indoorslocatorJNI.ITiles_getDBId(swigCPtr, this);
	}

	public int getSumPixHeight() {		return indoorslocatorJNI.ITiles_getSumPixHeight(swigCPtr, this);
	}

	public int getSumPixWidth() {		return indoorslocatorJNI.ITiles_getSumPixWidth(swigCPtr, this);
	}

	public int getTileSize() {		return indoorslocatorJNI.ITiles_getTileSize(swigCPtr, this);
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void setCountHorizontalTiles(int _countHorizontalTiles) {		indoorslocatorJNI.ITiles_setCountHorizontalTiles(swigCPtr, this, _countHorizontalTiles);
	}

	public void setCountVerticalTiles(int _countVerticalTiles) {		indoorslocatorJNI.ITiles_setCountVerticalTiles(swigCPtr, this, _countVerticalTiles);
	}

	public void setDBId(long _DBId) {		indoorslocatorJNI.ITiles_setDBId(swigCPtr, this, _DBId);
	}

	public void setSumPixHeight(int _sumPixHeight) {		indoorslocatorJNI.ITiles_setSumPixHeight(swigCPtr, this, _sumPixHeight);
	}

	public void setSumPixWidth(int _sumPixWidth) {		indoorslocatorJNI.ITiles_setSumPixWidth(swigCPtr, this, _sumPixWidth);
	}

	public void setTileSize(int _tileSize) {		indoorslocatorJNI.ITiles_setTileSize(swigCPtr, this, _tileSize);
	}
}
