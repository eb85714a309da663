package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Floor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Buildings the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class BuildingCollection {
	private Building[] items;

	/**
	 * The venue's default building: the first one served.
	 */
	public Building getDefault() {
		return items != null && items.length > 0 ? items[0] : null;
	}

	/**
	 * The floors of every building, in building order.
	 */
	public Floor[] getAllFloors() {
		List<Floor> floors = new ArrayList<>();
		if (items != null) {
			for (Building building : items) {
				if (building.getFloors() != null && building.getFloors().getAll() != null) {
					floors.addAll(Arrays.asList(building.getFloors().getAll()));
				}
			}
		}
		return floors.toArray(new Floor[0]);
	}

	public Building[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Building getById(int id) {
		if (items != null) {
			for (Building item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
