/*
 * Describes one path: an ordered list of waypoint ids, a path type id and a direction; direction
 * starts at 0 when the data gives none.
 */
package com.zentario.jmapandroidsdk.components;

public class Path extends BaseModel {
	private Integer direction = 0;

	private String name;

	private Integer pathTypeId;

	private Integer[] waypointIds;

	public Path() {
	}

	public int getDirection() {
		return direction;
	}

	public String getName() {
		return name;
	}

	public int getPathTypeId() {
		return pathTypeId;
	}

	/**
	 * Returns array of Waypoint identifiers of this path.
	 */
	public Integer[] getWaypointIds() {
		return waypointIds;
	}
}
