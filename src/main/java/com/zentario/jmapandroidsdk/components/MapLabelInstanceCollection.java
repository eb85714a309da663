/*
 * Wraps the array of label instances; getAll returns that array itself, null when none is set.
 */
package com.zentario.jmapandroidsdk.components;

public class MapLabelInstanceCollection {
	private MapLabelInstance[] items;

	public MapLabelInstance[] getAll() {
		return items;
	}
}
