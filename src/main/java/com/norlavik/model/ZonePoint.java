/*
 * Models one vertex of a zone outline: a map position, its sortOrder within the zone, and a back
 * reference to the owning Zone. Equality and hashing use only mapPoint and sortOrder.
 */
package com.norlavik.model;

import java.io.Serializable;

/**
 * A location point of the map to help designing zones
 */
public class ZonePoint implements Serializable {
	private static final long serialVersionUID = 385715457879027969L;

	private Long id;
	private Integer sortOrder;
	private MapPoint mapPoint;
	/**
	 * Kept out of equals and hashCode; comparing it would recurse, since Zone equality compares
	 * its ZonePoints.
	 */
	private Zone zone;

	/**
	 * deep equality in this case includes sortOrder
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof ZonePoint)) {
			return false;
		}
		ZonePoint other = (ZonePoint) obj;

		if (mapPoint == null) {
			if (other.mapPoint != null) {
				return false;
			}
		} else if (!mapPoint.equals(other.mapPoint)) {
			return false;
		}
		// Two points at the same map position differ when one has sortOrder 1 and the other
		// sortOrder 2.
		if (sortOrder == null) {
			if (other.sortOrder != null) {
				return false;
			}
		} else if (!sortOrder.equals(other.sortOrder)) {
			return false;
		}
		return true;
	}

	public Long getId() {
		return id;
	}

	/**
	 * the location on the map
	 */
	public MapPoint getMapPoint() {
		return mapPoint;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public Zone getZone() {
		return zone;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((mapPoint == null) ? 0 : mapPoint.hashCode());
		result = prime * result
				+ ((sortOrder == null) ? 0 : sortOrder.hashCode());
		return result;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMapPoint(MapPoint mapPoint) {
		this.mapPoint = mapPoint;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setZone(Zone zone) {
		this.zone = zone;
	}

	@Override
	public String toString() {
		// Prints the coordinates joined by a semicolon, e.g. 3;4 when getX gives 3 and getY gives
		// 4.
		return "ZonePoint [sortOrder=" + sortOrder + ", mapPoint="
				+ mapPoint.getX() + ';' + mapPoint.getY() + "]";
	}

}
