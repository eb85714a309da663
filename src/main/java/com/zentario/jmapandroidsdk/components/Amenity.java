/*
 * Describes an amenity: name, description, keywords, icon svg, uris and locations, plus waypoints
 * that callers attach later with loadWaypoints. It can be passed as a Parcel, but the parcel
 * carries only name, description, keywords and svg, in that order. An amenity rebuilt from a
 * parcel has null id, uris and display order, and empty locations and waypoints.
 */
package com.zentario.jmapandroidsdk.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentario.jmapandroidsdk.collections.UriCollection;

public class Amenity extends BaseModel implements Parcelable {
	private String description;

	private Integer displayOrder;

	private String[] keywords;

	private Location[] locations;

	private String name;

	private String svg;

	private UriCollection uris;

	private Waypoint[] waypoints;

	public Amenity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDescription() {
		return description;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public String[] getKeywords() {
		return keywords;
	}

	/**
	 * Replaces a missing array with an empty one and stores it, so callers can iterate without a
	 * null check.
	 */
	public Location[] getLocations() {
		if (locations == null) {
			locations = new Location[] {};
		}
		return locations;
	}

	public String getName() {
		return name;
	}

	public String getSvg() {
		return svg;
	}

	public UriCollection getUris() {
		return uris;
	}

	/**
	 * Same lazy empty-array rule as getLocations; loadWaypoints can put null back, and the next
	 * call replaces it again.
	 */
	public Waypoint[] getWaypoints() {
		if (waypoints == null) {
			waypoints = new Waypoint[] {};
		}
		return waypoints;
	}

	public void loadWaypoints(Waypoint[] waypoints) {
		this.waypoints = waypoints;
	}

	@Override
	public String toString() {
		String str = "";
		str = str + "id = ";
		str = new StringBuilder(str).append(id).append(", name = ")
				.append(name).append(", description = ").append(description)
				.toString();

		str = str + ", keyword = ";
		for (String keyword : keywords) {
			str = str + keyword + ", ";
		}
		return str;
	}

	/* Parcelable implementation start */
	public static final Parcelable.Creator<Amenity> CREATOR = new Parcelable.Creator<Amenity>() {
		@Override
		public Amenity createFromParcel(Parcel in) {
			return new Amenity(in);
		}

		@Override
		public Amenity[] newArray(int size) {
			return new Amenity[size];
		}
	};

	/**
	 * The write order must match the reads in Amenity(Parcel); adding a field means adding it at
	 * the same spot in both.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.name);
		out.writeString(this.description);
		out.writeStringArray(this.keywords);
		out.writeString(this.svg);
	}

	/**
	 * Reads the four fields in the order writeToParcel wrote them; all other fields keep their
	 * defaults.
	 */
	public Amenity(Parcel parcel) {
		this.name = parcel.readString();
		this.description = parcel.readString();
		this.keywords = parcel.createStringArray();
		this.svg = parcel.readString();
	}
	/* Parcelable implementation end */
}
