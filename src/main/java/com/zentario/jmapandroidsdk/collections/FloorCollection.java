package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The Floors the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class FloorCollection {
	private Floor[] items;

	/**
	 * The floor whose map is the given map, or null.
	 */
	public Floor getByMap(Map map) {
		if (items != null && map != null) {
			for (Floor floor : items) {
				if (floor.getMap() != null && floor.getMap().getId() == map.getId()) {
					return floor;
				}
			}
		}
		return null;
	}

	/**
	 * Numbers the floors 0, 1, 2... from the lowest elevation up, so levels follow the building's
	 * floor order whatever levels the server sent. The items array keeps its order.
	 */
	public void sanitizeLevelSequence() {
		if (items == null) {
			return;
		}
		Floor[] sorted = items.clone();
		Arrays.sort(sorted, new Comparator<Floor>() {
			@Override
			public int compare(Floor first, Floor second) {
				return Float.compare(first.getElevation(), second.getElevation());
			}
		});
		for (int i = 0; i < sorted.length; i++) {
			sorted[i].setLevel(i);
		}
	}

	public Floor[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Floor getById(int id) {
		if (items != null) {
			for (Floor item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
