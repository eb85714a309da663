/*
 * Describes one floor: level, elevation, building id, name, short name, preference and its map.
 * level is the only field with a setter.
 */
package com.zentario.jmapandroidsdk.components;

public class Floor extends BaseModel {
	private Float elevation;

	private Integer level;

	private Integer buildingId;

	private Map map;

	private String name;

	private Integer preference;

	private String shortName;

	public Floor() {
	}

	/**
	 * Returns the same value as getElevation; both give 0 when no elevation is set.
	 */
	public float getAltitude() {
		return elevation != null ? elevation : 0;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public float getElevation() {
		return elevation != null ? elevation : 0;
	}

	public int getLevel() {
		return level;
	}

	public Map getMap() {
		return map;
	}

	public String getName() {
		return name;
	}

	public int getPreference() {
		return preference;
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * The only setter here; it replaces the level number.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String toString() {
		String str = "";
		str = str + "id = ";
		str = new StringBuilder(str).append(id).append(", name = ")
				.append(name).append(", level = ").append(level)
				.append(", shortName = ").append(shortName).toString();

		return str;
	}
}
