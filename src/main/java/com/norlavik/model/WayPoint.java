/*
 * Models one node of the waypoint graph: a map position on a floor, plus the set of WaypointLink
 * edges it holds. Equality and hashing rest only on floor and map point, so the id, the predefined
 * flag and the link set never affect them.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * a waypoint defines a point on your map where it is possible for the
 * pedestrian to be located. A waypoint holds zero or more connections to other
 * waypoints and thus forms a graph.
 */
public class WayPoint implements Serializable {
	private static final long serialVersionUID = 2083241530579582791L;

	private Long id;
	private MapPoint mapPoint;
	/**
	 * A mutable HashSet handed out by reference through getConnections and replaced whole by
	 * setConnections. Link hashing calls WayPoint.hashCode, which leaves this set out, so hashing
	 * a link never recurses back into it.
	 */
	private Set<WaypointLink> connections = new HashSet<WaypointLink>();
	private Floor floor;
	
	/**
	 * A primitive, so it is never null; setPredefined stores a null Boolean as false.
	 */
	private boolean predefined = false;

	/**
	 * Waypoints with the same floor and map point are equal even when ids or links differ, e.g. a
	 * stored one with id 5 equals an unsaved copy with a null id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		WayPoint other = (WayPoint) obj;

		if (floor == null) {
			if (other.floor != null) {
				return false;
			}
		} else if (!floor.equals(other.floor)) {
			return false;
		}
		if (mapPoint == null) {
			if (other.mapPoint != null) {
				return false;
			}
		} else if (!mapPoint.equals(other.mapPoint)) {
			return false;
		}
		return true;
	}

	public Set<WaypointLink> getConnections() {
		return connections;
	}

	public Floor getFloor() {
		return floor;
	}

	public Long getId() {
		return id;
	}

	public MapPoint getMapPoint() {
		return mapPoint;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((floor == null) ? 0 : floor.hashCode());
		result = prime * result
				+ ((mapPoint == null) ? 0 : mapPoint.hashCode());
		return result;
	}
	
	

	public Boolean isPredefined() {
		return predefined;
	}

	public void setConnections(Set<WaypointLink> connections) {
		this.connections = connections;
	}

	public void setFloor(Floor floor) {
		this.floor = floor;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMapPoint(MapPoint mapPoint) {
		this.mapPoint = mapPoint;
	}
	
	

	public void setPredefined(Boolean predefined) {
		if (predefined == null) {
			this.predefined = false;
		} else {
			this.predefined = predefined;
		}
	}

	@Override
	public String toString() {
		return "[point=" + mapPoint + ", floor=" + floor + ", cons=" + connections.size() + "]";
	}

}
