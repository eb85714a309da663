package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Venue;

/**
 * The Venues the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class VenueCollection {
	private Venue[] items;

	public Venue[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Venue getById(int id) {
		if (items != null) {
			for (Venue item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
