package com.zentario.jmapandroidsdk.collections;

import com.zentario.jmapandroidsdk.components.MapLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * The MapLabels the venue server sends, deserialized from {"items": [...]} like
 * MapLabelInstanceCollection. getAll returns that array itself, or null when it is absent.
 */
public class MapLabelCollection {
	private MapLabel[] items;

	/**
	 * Labels that carry an SVG image.
	 */
	public MapLabel[] getWithImage() {
		List<MapLabel> labels = new ArrayList<>();
		if (items != null) {
			for (MapLabel label : items) {
				if (label.getSvg() != null) {
					labels.add(label);
				}
			}
		}
		return labels.toArray(new MapLabel[0]);
	}

	/**
	 * Labels that are text only.
	 */
	public MapLabel[] getWithoutImage() {
		List<MapLabel> labels = new ArrayList<>();
		if (items != null) {
			for (MapLabel label : items) {
				if (label.getSvg() == null) {
					labels.add(label);
				}
			}
		}
		return labels.toArray(new MapLabel[0]);
	}

	public MapLabel[] getAll() {
		return items;
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	/**
	 * The item with the given id, or null.
	 */
	public MapLabel getById(int id) {
		if (items != null) {
			for (MapLabel item : items) {
				if (item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}
}
