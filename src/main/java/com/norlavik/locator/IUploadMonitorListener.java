/*
 * Java side of an upload callback whose native counterpart is created and linked by the
 * no-argument constructor. startedUpload and finishedUpload forward to the native implementation.
 * The ownership methods move responsibility for the native object between Java and native code,
 * and delete() frees it only while Java owns it.
 */
package com.norlavik.locator;

public class IUploadMonitorListener {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public IUploadMonitorListener(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IUploadMonitorListener obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorstoolkitJNI.delete_IUploadMonitorListener(swigCPtr);			}			swigCPtr = 0;		}
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof IUploadMonitorListener) && ((IUploadMonitorListener) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	public void finishedUpload(long building_id, boolean success) {		indoorstoolkitJNI.IUploadMonitorListener_finishedUpload(swigCPtr, this, building_id, success);
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void startedUpload(long building_id) {		indoorstoolkitJNI.IUploadMonitorListener_startedUpload(swigCPtr, this, building_id);
	}

	/**
	 * Ownership is cleared first, so the following delete() only zeroes the pointer and leaves the
	 * native object alive.
	 */
	public void swigDirectorDisconnect() {		swigCMemOwn = false;		delete();	}

	public void swigReleaseOwnership() {		swigCMemOwn = false;		indoorstoolkitJNI.IUploadMonitorListener_change_ownership(this, swigCPtr, false);	}

	public void swigTakeOwnership() {		swigCMemOwn = true;		indoorstoolkitJNI.IUploadMonitorListener_change_ownership(this, swigCPtr, true);	}

	/**
	 * Creates an owned native object, then connects it to this Java instance. The connect call
	 * reads swigCPtr and swigCMemOwn, so it can only run after this(...) has set them.
	 */
	public IUploadMonitorListener() {		this(indoorstoolkitJNI.new_IUploadMonitorListener(), true);		indoorstoolkitJNI.IUploadMonitorListener_director_connect(this, swigCPtr, swigCMemOwn, true);	}
}
