package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Uri;

/**
 * The Uris the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class UriCollection {
	private Uri[] items;

	public Uri[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Uri getById(int id) {
		if (items != null) {
			for (Uri item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
