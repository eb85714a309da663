/*
 * Describes one kind of path: its weights, vertical weight, accessibility, direction, max floors,
 * locations and waypoints. It also defines five int constants, 1 to 5, named for normal path,
 * elevator, escalator, stairs and moving walkway. ActiveVenue passes every path type to ASGrid
 * when it builds the routing grid.
 */
package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.UriCollection;

public class PathType extends BaseModel {
	public static final int PATH_TYPE_NORMAL_PATH = 1;

	public static final int PATH_TYPE_ELEVATOR = 2;

	public static final int PATH_TYPE_ESCALATOR = 3;

	public static final int PATH_TYPE_STAIR_CASE = 4;

	public static final int PATH_TYPE_MOVING_WALKWAY = 5;

	private Integer accessibility;

	private String description;

	private Integer direction;

	private Location[] locations;

	private Integer maxFloors;

	private String name;

	private String svg;

	private UriCollection uris;

	private Integer verticalWeight;

	private Waypoint[] waypoints;

	private Integer weight;

	public PathType() {
	}

	public int getAccessibility() {
		return accessibility;
	}

	public String getDescription() {
		return description;
	}

	public int getDirection() {
		return direction;
	}

	/**
	 * Replaces a missing array with an empty one and stores it; getWaypoints follows the same
	 * rule.
	 */
	public Location[] getLocations() {
		if (locations == null) {
			locations = new Location[] {};
		}
		return locations;
	}

	public int getMaxFloors() {
		return maxFloors;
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

	public int getVerticalWeight() {
		return verticalWeight;
	}

	public Waypoint[] getWaypoints() {
		if (waypoints == null) {
			waypoints = new Waypoint[] {};
		}
		return waypoints;
	}

	public int getWeight() {
		return weight;
	}

	public void loadWaypoints(Waypoint[] waypoints) {
		this.waypoints = waypoints;
	}

	/**
	 * Adds accessibility and verticalWeight only when they are set, but always adds weight, which
	 * prints "null" when missing.
	 */
	@Override
	public String toString() {
		String str = "";
		str = str + "id = ";
		str = new StringBuilder(str).append(id).append(", name = ")
				.append(name).append(", description = ").append(description)
				.toString();
		if (accessibility != null) {
			str = new StringBuilder(str).append(", accessibility = ")
					.append(accessibility).toString();
		}
		if (verticalWeight != null) {
			str = new StringBuilder(str).append(", verticalWeight = ")
					.append(verticalWeight).toString();
		}
		str = new StringBuilder(str).append(", weight = ").append(weight)
				.toString();
		return str;
	}
}
