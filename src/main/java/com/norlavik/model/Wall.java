/*
 * An Edge subclass whose floor accessors only delegate to the field held in Edge.
 */
package com.norlavik.model;

public class Wall extends Edge {

	@Override
	public Floor getFloor() {
		return super.getFloor();
	}

	@Override
	public void setFloor(final Floor floor) {
		super.setFloor(floor);
	}
}
