/*
 * Java handle to a native controller that scans for beacons and records them against positions.
 * Every call forwards the native pointer together with this object to indoorstoolkitJNI, and
 * results come back either as ErrorStatus or as owned wrappers around native containers. Unlike
 * the other handles, the ownership flag is private, so only the constructor decides whether delete
 * frees the native controller.
 */
package com.norlavik.locator;

public class BeaconMeasureController {
	private transient long cPtr;
	private transient boolean memOwn;

	public BeaconMeasureController(long cPtr, boolean memOwn) {
		this.memOwn = memOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(BeaconMeasureController obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	public ErrorStatus addBeaconAt(Position pos, Beacon beacon) {
		// Each argument is passed both as its native pointer, which is 0 when the argument is
		// null, and as the Java object.
		return ErrorStatus.swigToEnum(indoorstoolkitJNI.BeaconMeasureController_addBeaconAt(cPtr, this, Position.getCPtr(pos), pos, Beacon.getCPtr(beacon), beacon));
	}

	/**
	 * Reports its result as a plain boolean, not as an ErrorStatus like the other mutators.
	 */
	public boolean addStrongestBeaconAt(Position pos) {
		return indoorstoolkitJNI.BeaconMeasureController_addStrongestBeaconAt(cPtr, this, Position.getCPtr(pos), pos);
	}

	public void cancel() {
		indoorstoolkitJNI.BeaconMeasureController_cancel(cPtr, this);
	}

	public synchronized void delete() {
		if (cPtr != 0) {
			if (memOwn) {
				memOwn = false;
				indoorstoolkitJNI.delete_BeaconMeasureController(cPtr);
			}
			cPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BeaconMeasureController && ((BeaconMeasureController) obj).cPtr == this.cPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	/**
	 * The wrapper is created as owner of the returned native list, so deleting or finalizing it
	 * frees that list.
	 */
	public SWIGTYPE_p_std__listT_indoors__Position_t getAllBeaconLocations() {
		return new SWIGTYPE_p_std__listT_indoors__Position_t(indoorstoolkitJNI.BeaconMeasureController_getAllBeaconLocations(cPtr, this), true);
	}

	/**
	 * Each call returns a new owned vector wrapper; the raw variant goes through a separate native
	 * accessor.
	 */
	public CppVectorOfBeacons getLiveBeaconVector() {
		return new CppVectorOfBeacons(indoorstoolkitJNI.BeaconMeasureController_getLiveBeaconVector(cPtr, this), true);
	}

	public CppVectorOfBeacons getRawLiveBeaconVector() {
		return new CppVectorOfBeacons(indoorstoolkitJNI.BeaconMeasureController_getRawLiveBeaconVector(cPtr, this), true);
	}

	@Override
	public int hashCode() {
		return (int) this.cPtr;
	}

	/**
	 * The listener goes to the native side as a pointer; the status code is converted with
	 * ErrorStatus.swigToEnum.
	 */
	public ErrorStatus registerListener(IBeaconMeasureControllerListener listener) {
		return ErrorStatus.swigToEnum(indoorstoolkitJNI.BeaconMeasureController_registerListener(cPtr, this, IBeaconMeasureControllerListener.getCPtr(listener), listener));
	}

	public ErrorStatus removeBeacon(Beacon beacon) {
		return ErrorStatus.swigToEnum(indoorstoolkitJNI.BeaconMeasureController_removeBeacon(cPtr, this, Beacon.getCPtr(beacon), beacon));
	}

	public ErrorStatus startScanning() {
		return ErrorStatus.swigToEnum(indoorstoolkitJNI.BeaconMeasureController_startScanning(cPtr, this));
	}

	public ErrorStatus stopScanning() {
		return ErrorStatus.swigToEnum(indoorstoolkitJNI.BeaconMeasureController_stopScanning(cPtr, this));
	}

	public ErrorStatus unregisterListener(IBeaconMeasureControllerListener listener) {
		return ErrorStatus.swigToEnum(indoorstoolkitJNI.BeaconMeasureController_unregisterListener(cPtr, this, IBeaconMeasureControllerListener.getCPtr(listener), listener));
	}

	public void upload() {
		indoorstoolkitJNI.BeaconMeasureController_upload(cPtr, this);
	}

}
