/*
 * Describes one placement of a label on a map: position, scale, translation, rotation, and whether
 * it shows on all levels.
 */
package com.zentario.jmapandroidsdk.components;

public class MapLabelInstance {
	private Boolean allLevels;

	private Integer id;

	private Integer mapId;

	private String name;

	private Float[] position;

	private int rotation;

	private Float[] scale;

	private Float[] trans;

	public MapLabelInstance() {
	}

	public Boolean getAllLevels() {
		return allLevels;
	}

	public Integer getId() {
		return id;
	}

	public Integer getMapId() {
		return mapId;
	}

	public String getName() {
		return name;
	}

	public Float[] getPosition() {
		return position;
	}

	public int getRotation() {
		return rotation;
	}

	public Float[] getScale() {
		return scale;
	}

	public Float[] getTrans() {
		return trans;
	}

	/**
	 * Prints only the first two position values, so position must have at least two elements;
	 * scale is appended as the array object.
	 */
	@Override
	public String toString() {
		String str = "";
		str = str + "id = ";
		str = new StringBuilder(str).append(id).append(", name = ")
				.append(name).append(", mapId = ").append(mapId)
				.append(", position = ").append(position[0]).append(", ")
				.append(position[1]).append(", scale = ").append(scale)
				.append(", rotation = ").append(rotation)
				.append(", allLevels = ").append(allLevels).toString();

		return str;
	}
}
