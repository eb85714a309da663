/*
 * Name/value metadata entry tied to one building, adding an id and the owning Building to the
 * fields inherited from AbstractMetadata.
 */
package com.norlavik.model;

import java.io.Serializable;

public class BuildingMetadata extends AbstractMetadata implements Serializable {

	private static final long serialVersionUID = 1140888125986702719L;

	private Long id;

	private Building building;

	public Building getBuilding() {
		return building;
	}

	public Long getId() {
		return id;
	}

	public void setBuilding(final Building building) {
		this.building = building;
	}

	public void setId(final Long id) {
		this.id = id;
	}

}
