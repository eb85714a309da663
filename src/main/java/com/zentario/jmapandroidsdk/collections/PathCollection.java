package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Path;

/**
 * The Paths the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class PathCollection {
	private Path[] items;

	public Path[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Path getById(int id) {
		if (items != null) {
			for (Path item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
