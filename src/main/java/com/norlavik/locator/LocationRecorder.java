/*
 * Forwards a building id, an upload interval and start/stop commands to a native recorder through
 * indoorslocatorJNI. The ownership flag is private here, and delete() frees the native recorder
 * only while the flag is set.
 */
package com.norlavik.locator;

public class LocationRecorder {
	private transient long swigCPtr;
	private transient boolean swigCMemOwn;
	
	public LocationRecorder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(LocationRecorder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_LocationRecorder(swigCPtr);			}			swigCPtr = 0;		}
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof LocationRecorder) && ((LocationRecorder) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void setBuildingID(long _buildingID) {		indoorslocatorJNI.LocationRecorder_setBuildingID(swigCPtr, this, _buildingID);
	}

	/**
	 * A null Time is passed to native code as pointer zero.
	 */
	public void setUploadInterval(Time time) {		indoorslocatorJNI.LocationRecorder_setUploadInterval(swigCPtr, this, Time.getCPtr(time), time);
	}

	public void start() {		indoorslocatorJNI.LocationRecorder_start(swigCPtr, this);
	}

	public void stop() {		indoorslocatorJNI.LocationRecorder_stop(swigCPtr, this);
	}
}
