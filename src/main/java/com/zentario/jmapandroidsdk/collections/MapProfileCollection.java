package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.MapProfile;

/**
 * The MapProfiles the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class MapProfileCollection {
	private MapProfile[] items;

	public MapProfile[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public MapProfile getById(int id) {
		if (items != null) {
			for (MapProfile item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
