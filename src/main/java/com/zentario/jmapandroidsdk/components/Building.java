/*
 * Describes a building with a name, venue id, bounding coordinates and floors. Its floors and
 * default floor id are usually copied from another Building through loadFloors. getDefaultFloor
 * then picks a floor from them.
 */
package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.FloorCollection;

public class Building extends BaseModel {
	private Integer defaultFloorId;

	private FloorCollection floors;

	private String name;

	private String venueId;

	private Coordinates coordinates;

	public Building() {
	}

	public Coordinates getBuildingCoordinates() {
		return coordinates;
	}

	/**
	 * With no default id, returns the first floor in the collection; otherwise returns the floor
	 * whose id equals defaultFloorId. Returns null when floors is missing or no id matches.
	 */
	public Floor getDefaultFloor() {
		if (defaultFloorId == null) {
			if (floors != null) {
				return floors.getAll()[0];
			}
		}

		if (floors != null) {
			for (Floor floor : floors.getAll()) {
				if (floor.getId() == defaultFloorId) {
					return floor;
				}
			}
		}

		return null;
	}

	public FloorCollection getFloors() {
		return floors;
	}

	public String getName() {
		return name;
	}

	public String getVenueId() {
		return venueId;
	}

	/**
	 * Shares the source's FloorCollection object instead of copying it, so the
	 * sanitizeLevelSequence call acts on the source's floors too; a null source changes nothing.
	 */
	public void loadFloors(Building source) {
		if (source == null) {
			return;
		}
		defaultFloorId = source.defaultFloorId;
		floors = source.floors;
		floors.sanitizeLevelSequence();
	}

	@Override
	public String toString() {
		String str = "";
		str = str + "Floor\n";
		str = str + "=====\n";
		str = str + "name = ";
		str = new StringBuilder(str).append(getName()).append("\n")
				.toString();
		str = str + "building coordinates = ";
		str = new StringBuilder(str).append(getBuildingCoordinates())
				.append("\n").toString();
		str = new StringBuilder(str).append("floor count = ")
				.append(getFloors() != null ? (Object) getFloors().getCount()
						: "0\n").toString();
		return str;
	}
}
