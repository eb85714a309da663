/*
 * Pairs a color string with a name, plus the id fields from BaseModel.
 */
package com.zentario.jmapandroidsdk.components;

public class MapProfile extends BaseModel {
	private String color;

	private String name;

	public MapProfile() {
	}

	public String getColor() {
		return color;
	}

	public String getName() {
		return name;
	}
}
