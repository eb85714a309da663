package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.PathType;

/**
 * The PathTypes the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class PathTypeCollection {
	private PathType[] items;

	public PathType[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public PathType getById(int id) {
		if (items != null) {
			for (PathType item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
