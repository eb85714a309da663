/*
 * Parcelable value object for one observed beacon: signal strength, name, UUID string, and major
 * and minor numbers, each with a getter and setter. The Parcel constructor reads the five fields
 * back in exactly the order writeToParcel writes them: an int, two strings, then two ints.
 */
package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Beacon implements Parcelable {
	private int rssi;
	private String name;
	private String uuid;
	private int major;
	private int minor;

	/**
	 * Stores the values as given, with no checks; name and uuid may be null, and Parcel string
	 * writes carry null through.
	 */
	public Beacon(int rssi, String name, String uuid, int major, int minor) {
		this.rssi = rssi;
		this.name = name;
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public String getName() {
		return name;
	}

	public int getRssi() {
		return rssi;
	}

	public String getUuid() {
		return uuid;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(rssi);
		dest.writeString(name);
		dest.writeString(uuid);
		dest.writeInt(major);
		dest.writeInt(minor);
	}

	public static final Parcelable.Creator<Beacon> CREATOR = new Parcelable.Creator<Beacon>() {
		public Beacon createFromParcel(Parcel in) {
			return new Beacon(in);
		}

		public Beacon[] newArray(int size) {
			return new Beacon[size];
		}
	};

	/**
	 * Public, and also the path CREATOR uses to rebuild a beacon from a parcel.
	 */
	public Beacon(Parcel in) {
		rssi = in.readInt();
		name = in.readString();
		uuid = in.readString();
		major = in.readInt();
		minor = in.readInt();
	}

}
