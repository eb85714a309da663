/*
 * Describes a destination: name, description, unit number, display mode, keywords, tags, svg,
 * uris, primary uri id and locations. Its waypoints are attached later through loadWaypoints.
 * toString gives a one-line summary of the text fields.
 */
package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.UriCollection;

public class Destination extends BaseModel {
	private String description;

	private int displayMode;

	private String[] keywords;

	private Location[] locations;

	private String name;

	private Integer primaryUriId;

	private String svg;

	private String[] tags;

	private UriCollection uris;

	private Waypoint[] waypoints;

	private String unitNumber;

	public Destination() {
	}

	public String getDescription() {
		return description;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public String[] getKeywords() {
		return keywords;
	}

	/**
	 * Returns a new empty array on every call when locations is missing and does not store it,
	 * unlike getWaypoints.
	 */
	public Location[] getLocations() {
		if (locations != null) {
			return locations;
		} else {
			return new Location[] {};
		}
	}

	public String getName() {
		return name;
	}

	public int getPrimaryUriId() {
		return primaryUriId;
	}

	public String getSvg() {
		return svg;
	}

	public String[] getTags() {
		return tags;
	}

	public String getUnitNumber() {
		return unitNumber;
	}

	public UriCollection getUris() {
		return uris;
	}

	/**
	 * Stores the empty array on first use, so later calls return that same array.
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

	/**
	 * Reports only whether svg is present, not its content; each keyword and each tag is followed
	 * by ", ".
	 */
	@Override
	public String toString() {
		String str = "";
		str = str + "id = ";
		str = new StringBuilder(str).append(id).append(", name = ")
				.append(name).append(", description = ").append(description)
				.append(", unitNumber = ").append(unitNumber)
				.append(", displayMode = ").append(displayMode)
				.append(", svg exists = ").append(svg != null ? "true" : "false")
				.toString();

		str = str + ", keyword = ";
		for (String keyword : keywords) {
			str = str + keyword + ", ";
		}

		str = str + ", tag = ";
		for (String tag : tags) {
			str = str + tag + ", ";
		}
		return str;
	}
}
