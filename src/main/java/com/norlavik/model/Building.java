/*
 * Root of the model: a building holds its floors, networks, metadata and notes in collections that
 * start empty, plus an origin and a rotation. The getters return the live collections, so callers
 * add and remove entries directly, and the setters replace a collection with the given reference.
 * Floor, Network and BuildingMetadata each carry a reference back to a Building, and nothing here
 * sets those references.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Building implements Serializable {

	private static final long serialVersionUID = -4699272488312345608L;
	/**
	 * Starts at 1 rather than null, so every new instance reports id 1 until setId is called.
	 */
	private Long id = 1L;
	private String name;
	private Double lonOrigin;
	private Double latOrigin;
	private Float rotation;
	private String description;
	private Map<Integer, Floor> floors = new HashMap<Integer, Floor>();
	private Map<Long, Network> networks = new HashMap<Long, Network>();
	/**
	 * The key is chosen by whoever puts the entry; nothing here ties it to the entry's own name.
	 */
	private Map<String, BuildingMetadata> metadata = new HashMap<String, BuildingMetadata>();
	private List<Note> notes = new ArrayList<Note>();
	/**
	 * Defaults to false, but setDeleted accepts null, which getDeleted then returns as is.
	 */
	private Boolean deleted = false;

	public Boolean getDeleted() {
		return deleted;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	public Map<Integer, Floor> getFloors() {
		return floors;
	}

	public Long getId() {
		return id;
	}

	/**
	 * A null origin reads as 0.0 here, while toString prints the raw field and shows null for the
	 * same state.
	 */
	public double getLatOrigin() {
		return latOrigin == null ? 0d : latOrigin;
	}

	public double getLonOrigin() {
		return lonOrigin == null ? 0d : lonOrigin;
	}

	public Map<String, BuildingMetadata> getMetadata() {
		return metadata;
	}

	public String getName() {
		return name;
	}

	public Map<Long, Network> getNetworks() {
		return networks;
	}

	/**
	 * @return the notes
	 */
	public List<Note> getNotes() {
		return notes;
	}

	public Float getRotation() {
		return rotation;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public void setFloors(Map<Integer, Floor> floors) {
		this.floors = floors;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Takes a primitive, so once an origin is set it can not be put back to null through this
	 * setter.
	 */
	public void setLatOrigin(double latOrigin) {
		this.latOrigin = latOrigin;
	}

	public void setLonOrigin(double lonOrigin) {
		this.lonOrigin = lonOrigin;
	}

	public void setMetadata(Map<String, BuildingMetadata> metadata) {
		this.metadata = metadata;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetworks(Map<Long, Network> networks) {
		this.networks = networks;
	}

	/**
	 * @param notes
	 *            the notes to set
	 */
	public void setNotes(List<Note> notes) {
		this.notes = notes;
	}

	public void setRotation(Float rotation) {
		this.rotation = rotation;
	}

	@Override
	public String toString() {
		return id + ": " + name + ", lonOrigin = " + lonOrigin + ", latOrigin = " + latOrigin +
				", rotation = " + rotation + ", description = '" + description + "'";
	}
}
