/*
 * Links one map id with the waypoint ids on that map; getWaypointIds returns a fresh empty array
 * when none are set.
 */
package com.zentario.jmapandroidsdk.components;

public class Location {
	private int mapId;

	private Integer[] waypointIds;

	public Location() {
	}

	public Integer getMapId() {
		return mapId;
	}

	public Integer[] getWaypointIds() {
		if (waypointIds != null) {
			return waypointIds;
		} else {
			return new Integer[] {};
		}
	}
}
