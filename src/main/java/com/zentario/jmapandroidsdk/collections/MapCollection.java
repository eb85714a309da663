package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Path;
import com.zentario.jmapandroidsdk.components.Waypoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Maps the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class MapCollection {
	private Map[] items;

	public MapCollection(Map[] items) {
		this.items = items;
	}

	/**
	 * The waypoints of every map, in map order.
	 */
	public Waypoint[] getAllWaypoints() {
		List<Waypoint> waypoints = new ArrayList<>();
		if (items != null) {
			for (Map map : items) {
				if (map.getWaypoints() != null && map.getWaypoints().getAll() != null) {
					waypoints.addAll(Arrays.asList(map.getWaypoints().getAll()));
				}
			}
		}
		return waypoints.toArray(new Waypoint[0]);
	}

	/**
	 * The paths of every map, in map order.
	 */
	public Path[] getAllPaths() {
		List<Path> paths = new ArrayList<>();
		if (items != null) {
			for (Map map : items) {
				if (map.getPaths() != null && map.getPaths().getAll() != null) {
					paths.addAll(Arrays.asList(map.getPaths().getAll()));
				}
			}
		}
		return paths.toArray(new Path[0]);
	}

	public Map[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Map getById(int id) {
		if (items != null) {
			for (Map item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * The destination's waypoints (on every map), or an empty array.
	 */
	public com.zentario.jmapandroidsdk.components.Waypoint[] getWaypointsByDestination(com.zentario.jmapandroidsdk.components.Destination destination) {
		return destination == null ? new com.zentario.jmapandroidsdk.components.Waypoint[] {} : destination.getWaypoints();
	}
}
