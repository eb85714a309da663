/*
 * Java handle to a native Beacon record whose fields are read and written through
 * indoorstoolkitJNI. It has no Java-side state except the pointer and the ownership flag. delete
 * and finalize free the native object only when it is owned, and equality follows the pointer
 * address.
 */
package com.norlavik.locator;

public class Beacon {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	/**
	 * Wraps an existing native object; with cMemoryOwn false, delete only zeroes the pointer and
	 * leaves the memory to its owner.
	 */
	public Beacon(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(Beacon obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * The flag is cleared before the native free and the pointer is zeroed afterwards, so later
	 * calls, including finalize, do nothing.
	 */
	public synchronized void delete() {
		if (this.cPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				indoorstoolkitJNI.delete_Beacon(this.cPtr);
			}
			this.cPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Beacon && ((Beacon) obj).cPtr == this.cPtr);
	}

	@Override
	public void finalize() {
		this.delete();
	}

	public int getMajor_value() {
		return indoorstoolkitJNI.Beacon_major_value_get(this.cPtr, this);
	}

	public int getMinor_value() {
		return indoorstoolkitJNI.Beacon_minor_value_get(this.cPtr, this);
	}

	public String getName() {
		return indoorstoolkitJNI.Beacon_name_get(this.cPtr, this);
	}

	/**
	 * The native value is an int that RadioType.swigToEnum maps back to the Java enum.
	 */
	public RadioType getRadio_type() {
		return RadioType.swigToEnum(indoorstoolkitJNI.Beacon_radio_type_get(this.cPtr, this));
	}

	public int getRssi() {
		return indoorstoolkitJNI.Beacon_rssi_get(this.cPtr, this);
	}

	public String getUuid() {
		return indoorstoolkitJNI.Beacon_uuid_get(this.cPtr, this);
	}

	@Override
	public int hashCode() {
		return (int) this.cPtr;
	}

	public void setMajor_value(int major_value) {
		indoorstoolkitJNI.Beacon_major_value_set(this.cPtr, this, major_value);
	}

	public void setMinor_value(int minor_value) {
		indoorstoolkitJNI.Beacon_minor_value_set(this.cPtr, this, minor_value);
	}

	public void setName(String name) {
		indoorstoolkitJNI.Beacon_name_set(this.cPtr, this, name);
	}

	public void setRadio_type(RadioType radio_type) {
		// A null radio_type throws NullPointerException at swigValue before any native call.
		indoorstoolkitJNI.Beacon_radio_type_set(this.cPtr, this, radio_type.swigValue());
	}

	public void setRssi(int rssi) {
		indoorstoolkitJNI.Beacon_rssi_set(this.cPtr, this, rssi);
	}

	public void setUuid(String uuid) {
		indoorstoolkitJNI.Beacon_uuid_set(this.cPtr, this, uuid);
	}

	public Beacon() {
		this(indoorstoolkitJNI.new_Beacon__SWIG_0(), true);
	}

	/**
	 * Builds a new native beacon that this handle owns and frees on delete.
	 */
	public Beacon(int major_value, int minor_value, String name, String uuid, int rssi) {
		this(indoorstoolkitJNI.new_Beacon__SWIG_1(major_value, minor_value, name, uuid, rssi), true);
	}

}
