/*
 * Places a Network at a MapPoint on a Floor. Equality and hashing use only the floor and the
 * point, leaving out the id and the network back-reference. Two networks placed at the same point
 * on floors of equal level therefore give equal locations.
 */
package com.norlavik.model;

import java.io.Serializable;

public class NetworkLocation implements Serializable {

	private static final long serialVersionUID = 1762903352530766214L;
	private Long id;
	private MapPoint mapPoint;
	private Floor floor;
	private Network network;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final NetworkLocation other = (NetworkLocation) obj;
		// Floors are compared through Floor.equals, which checks the level only, and a null floor
		// matches only another null floor.
		if (this.floor == null) {
			if (other.floor != null) {
				return false;
			}
		} else if (!this.floor.equals(other.floor)) {
			return false;
		}
		if (this.mapPoint == null) {
			if (other.mapPoint != null) {
				return false;
			}
		} else if (!this.mapPoint.equals(other.mapPoint)) {
			return false;
		}
		return true;
	}

	public Floor getFloor() {
		return this.floor;
	}

	public Long getId() {
		return this.id;
	}

	public MapPoint getMapPoint() {
		return this.mapPoint;
	}

	public Network getNetwork() {
		return this.network;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.floor == null ? 0 : this.floor.hashCode());
		result = prime * result + (this.mapPoint == null ? 0 : this.mapPoint.hashCode());
		return result;
	}

	public void setFloor(final Floor floor) {
		this.floor = floor;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setMapPoint(final MapPoint mapPoint) {
		this.mapPoint = mapPoint;
	}

	public void setNetwork(final Network network) {
		this.network = network;
	}

}
