package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Amenity;

/**
 * The Amenitys the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class AmenityCollection {
	private Amenity[] items;

	public Amenity[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Amenity getById(int id) {
		if (items != null) {
			for (Amenity item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
