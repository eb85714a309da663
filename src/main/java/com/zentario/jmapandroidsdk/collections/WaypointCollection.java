package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Waypoint;

/**
 * The Waypoints the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class WaypointCollection {
	private Waypoint[] items;

	public Waypoint[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Waypoint getById(int id) {
		if (items != null) {
			for (Waypoint item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
