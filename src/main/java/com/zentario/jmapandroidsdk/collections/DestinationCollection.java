package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Destination;

/**
 * The Destinations the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class DestinationCollection {
	private Destination[] items;

	public Destination[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Destination getById(int id) {
		if (items != null) {
			for (Destination item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
