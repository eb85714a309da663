/*
 * One vertex of an Edge: a MapPoint position, a sortOrder and a back-reference to its edge.
 * Equality and hashing use only the position and sortOrder. The id and the edge are ignored, so
 * comparing two edges does not recurse back into the edges through their points.
 */
package com.norlavik.model;

import java.io.Serializable;

public class EdgePoint implements Serializable {

	private Long id;
	private Integer sortOrder;
	private MapPoint mapPoint;
	private Edge edge;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof EdgePoint)) {
			return false;
		}
		final EdgePoint other = (EdgePoint) obj;
		if (this.mapPoint == null) {
			if (other.mapPoint != null) {
				return false;
			}
		} else if (!this.mapPoint.equals(other.mapPoint)) {
			return false;
		}
		if (this.sortOrder == null) {
			if (other.sortOrder != null) {
				return false;
			}
		} else if (!this.sortOrder.equals(other.sortOrder)) {
			return false;
		}
		return true;
	}

	public Edge getEdge() {
		return edge;
	}

	public Long getId() {
		return id;
	}

	public MapPoint getMapPoint() {
		return mapPoint;
	}

	/**
	 * @return the sortOrder
	 */
	public Integer getSortOrder() {
		return sortOrder;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Mixes the same two fields that equals compares; for example, a mapPoint with hash 1026
		// and sortOrder 0 gives 31 * (31 + 1026) + 0 = 32767.
		result = prime * result + (mapPoint == null ? 0 : mapPoint.hashCode());
		result = prime * result + (sortOrder == null ? 0 : sortOrder.hashCode());
		return result;
	}

	public void setEdge(final Edge edge) {
		this.edge = edge;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setMapPoint(final MapPoint mapPoint) {
		this.mapPoint = mapPoint;
	}

	/**
	 * @param sortOrder
	 *            the sortOrder to set
	 */
	public void setSortOrder(final Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	@Override
	public String toString() {
		return "EdgePoint [sortOrder=" + sortOrder + ", mapPoint=" + mapPoint.getX() + ";"
				+ mapPoint.getY() + "]";
	}
}
