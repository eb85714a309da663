/*
 * Integer x/y position used by edge points, portals and network locations, with equality based on
 * both coordinates.
 */
package com.norlavik.model;

import java.io.Serializable;

public class MapPoint implements Serializable {

	private static final long serialVersionUID = -8206362433295003964L;
	private int x;
	private int y;

	/**
	 * The no-argument constructor leaves both coordinates at 0.
	 */
	public MapPoint() {

	}

	public MapPoint(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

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
		final MapPoint other = (MapPoint) obj;
		if (this.x != other.x) {
			return false;
		}
		return this.y == other.y;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds x and then y with 31, so order matters: (2,3) gives 31 * 33 + 3 = 1026, while
		// (3,2) gives 31 * 34 + 2 = 1056.
		result = prime * result + this.x;
		result = prime * result + this.y;
		return result;
	}

	public void setX(final int x) {
		this.x = x;
	}

	public void setY(final int y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return "x=" + this.x + ", y=" + this.y;
	}
}
