/*
 * One storey of a Building: a level, origin and extent values, an optional DefaultMap, and lists
 * of zones and boundaries. Identity rests on level alone, so equals and hashCode ignore id, name,
 * building and map. Edge, Portal and NetworkLocation all compare floors through this rule, so it
 * decides their equality as well.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class Floor implements Serializable {

	private static final long serialVersionUID = 6730791495115542510L;
	private Long id;
	private String name;
	/**
	 * Primitive ints default to 0, while mmWidth and mmHeight are Integer and stay null until they
	 * are set.
	 */
	private int mmLeftOrigin;
	private int mmTopOrigin;
	private Integer mmWidth;
	private Integer mmHeight;
	private int level;
	private String description;
	private Building building;
	private DefaultMap defaultMap;
	/**
	 * Created empty so a new floor returns usable lists; the getters expose the live lists and the
	 * setters swap in the given reference.
	 */
	private List<Zone> zones = new LinkedList<Zone>();
	private List<Boundary> boundaries = new LinkedList<Boundary>();

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The getClass check means an instance of a subclass never equals a plain Floor.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Floor other = (Floor) obj;
		// Floors with the same level are equal even when they belong to different buildings or
		// have different ids.
		return this.level == other.level;
	}

	public List<Boundary> getBoundaries() {
		return this.boundaries;
	}

	public Building getBuilding() {
		return this.building;
	}

	public DefaultMap getDefaultMap() {
		return this.defaultMap;
	}

	public String getDescription() {
		return this.description;
	}

	public Long getId() {
		return this.id;
	}

	public int getLevel() {
		return this.level;
	}

	public Integer getMmHeight() {
		return this.mmHeight;
	}

	public int getMmLeftOrigin() {
		return this.mmLeftOrigin;
	}

	public int getMmTopOrigin() {
		return this.mmTopOrigin;
	}

	public Integer getMmWidth() {
		return this.mmWidth;
	}

	public String getName() {
		return this.name;
	}

	public List<Zone> getZones() {
		return this.zones;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the level only, in step with equals; level 2 gives 31 + 2 = 33.
		result = prime * result + this.level;
		return result;
	}

	public void setBoundaries(final List<Boundary> boundaries) {
		this.boundaries = boundaries;
	}

	public void setBuilding(final Building building) {
		this.building = building;
	}

	public void setDefaultMap(final DefaultMap defaultMap) {
		this.defaultMap = defaultMap;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	public void setMmHeight(final Integer mmHeight) {
		this.mmHeight = mmHeight;
	}

	public void setMmLeftOrigin(final int mmLeftOrigin) {
		this.mmLeftOrigin = mmLeftOrigin;
	}

	public void setMmTopOrigin(final int mmTopOrigin) {
		this.mmTopOrigin = mmTopOrigin;
	}

	public void setMmWidth(final Integer mmWidth) {
		this.mmWidth = mmWidth;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setZones(final List<Zone> zones) {
		this.zones = zones;
	}

	@Override
	public String toString() {
		return this.level + ": " + this.name + ", id = " + this.id + ", mmLeftOrigin = "
				+ this.mmLeftOrigin + ", mmTopOrigin = " + this.mmTopOrigin + ", mmWidth = "
				+ this.mmWidth + ", mmHeight = " + this.mmHeight + ", level = " + this.level
				+ ", descrition = " + this.description;
	}
}
