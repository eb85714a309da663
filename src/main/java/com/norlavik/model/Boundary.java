/*
 * An Edge that adds a duration and overrides the floor accessors so they use a field of this
 * class.
 */
package com.norlavik.model;

import java.io.Serializable;

public class Boundary extends Edge implements Serializable {

	private static final long serialVersionUID = 8221458456170712055L;
	/**
	 * Read and written by getFloor and setFloor here, in place of the floor field held privately
	 * by Edge.
	 */
	private Floor floor2;
	private double duration;

	public double getDuration() {
		return duration;
	}

	@Override
	public Floor getFloor() {
		return floor2;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	@Override
	public void setFloor(Floor floor) {
		this.floor2 = floor;
	}
}
