package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.Locale;

/**
 * The Locales the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class LocaleCollection {
	private Locale[] items;

	public Locale[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public Locale getById(int id) {
		if (items != null) {
			for (Locale item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
