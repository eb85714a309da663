/*
 * Parcelable list of string key/value pairs kept in two parallel lists, where index i of keys
 * pairs with index i of values. addData and writeToParcel synchronize on the instance, so a parcel
 * written during concurrent adds holds matching pairs.
 */
package com.norlavik.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DebugInfo implements Parcelable {

	public List<String> keys = new ArrayList<String>();
	public List<String> values = new ArrayList<String>();

	public synchronized void addData(String key, String value) {
		keys.add(key);
		values.add(value);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DebugInfo [");
		for (int i = 0; i < keys.size(); i++) {
			builder.append(keys.get(i) + "=");
			builder.append(values.get(i) + ",");
		}
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public synchronized void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(keys);
		dest.writeStringList(values);
	}

	public static final Parcelable.Creator<DebugInfo> CREATOR = new Parcelable.Creator<DebugInfo>() {
		public DebugInfo createFromParcel(Parcel in) {
			return new DebugInfo(in);
		}

		public DebugInfo[] newArray(int size) {
			return new DebugInfo[size];
		}
	};

	public DebugInfo() {
	}

	/**
	 * The field initializers have already created empty lists, which readStringList fills in the
	 * same order they were written.
	 */
	private DebugInfo(Parcel in) {
		this();
		in.readStringList(keys);
		in.readStringList(values);
	}

}
