/*
 * Models a directed, weighted edge between two waypoints. Equality and hashing combine cost, both
 * endpoints and the predefined flag, and compare endpoints through WayPoint.equals, so only their
 * floor and map point matter.
 */
package com.norlavik.model;

import java.io.Serializable;

/**
 * Several waypoints can be connected with a link. Links are directional and
 * also have a cost. Basically a link represents an edge in a graph.
 */
public class WaypointLink implements Serializable {
	private static final long serialVersionUID = -6744833462118346224L;

	/**
	 * Left out of equals and hashCode, so a stored link and an unsaved copy of it compare equal.
	 */
	private Long id;
	private WayPoint from;
	private WayPoint to;
	/**
	 * Compared by its raw bit pattern rather than with ==, so NaN equals NaN while 0.0 and -0.0
	 * differ.
	 */
	private double cost;
	private boolean predefined = false;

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
		WaypointLink other = (WaypointLink) obj;
		if (Double.doubleToLongBits(cost) != Double
				.doubleToLongBits(other.cost)) {
			return false;
		}
		if (from == null) {
			if (other.from != null) {
				return false;
			}
		} else if (!from.equals(other.from)) {
			return false;
		}
		if (predefined != other.predefined) {
			return false;
		}
		if (to == null) {
			if (other.to != null) {
				return false;
			}
		} else if (!to.equals(other.to)) {
			return false;
		}
		return true;
	}

	public double getCost() {
		return cost;
	}

	public WayPoint getFrom() {
		return from;
	}

	public Long getId() {
		return id;
	}

	public WayPoint getTo() {
		return to;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(cost);
		// Folds the 64-bit cost bits into an int by xoring the high half onto the low half, the
		// same way Double.hashCode does.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((from == null) ? 0 : from.hashCode());
		// Uses the same 1231 and 1237 constants that Boolean.hashCode gives for true and false.
		result = prime * result + (predefined ? 1231 : 1237);
		result = prime * result + ((to == null) ? 0 : to.hashCode());
		return result;
	}

	public Boolean isPredefined() {
		return predefined;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public void setFrom(WayPoint from) {
		this.from = from;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * A null argument is stored as false.
	 */
	public void setPredefined(Boolean predefined) {
		if (predefined == null) {
			this.predefined = false;
		} else {
			this.predefined = predefined;
		}
	}

	public void setTo(WayPoint to) {
		this.to = to;
	}

	@Override
	public String toString() {
		return "WaypointLink [from=" + from + ", to=" + to + ", cost=" + cost
				+ ", isPredefined=" + predefined + "]";
	}

}
