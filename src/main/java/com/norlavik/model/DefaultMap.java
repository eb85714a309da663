/*
 * Describes a floor's base map: a numeric base value, a map of Tiles entries, and a cached largest
 * tile size derived from those entries. The cache is not refreshed when the tiles map changes, so
 * updateMaxTileSize has to be run after editing it.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DefaultMap implements Serializable {

	private static final long serialVersionUID = 6972502753478182587L;
	private Long id;
	private Floor floor;
	private Double mmPerPixelBase;
	private Integer maxTileSize;
	private Map<Integer, Tiles> tiles = new HashMap<Integer, Tiles>();

	/**
	 * Rebuilds maxTileSize from scratch: it resets the value to null, and the first tile then sets
	 * it while later tiles replace it only when larger. For example, sizes 256, 1024 and 512 give
	 * 1024, and an empty map leaves it null.
	 */
	public void updateMaxTileSize() {
		this.maxTileSize = null;
		for (Tiles tiles : getTiles().values()) {
			if (this.maxTileSize == null || tiles.getTileSize() > this.maxTileSize) {
				setMaxTileSize(tiles.getTileSize());
			}
		}
	}

	public Floor getFloor() {
		return floor;
	}

	public Long getId() {
		return id;
	}

	public Integer getMaxTileSize() {
		return maxTileSize;
	}

	public Double getMmPerPixelBase() {
		return mmPerPixelBase;
	}

	public Map<Integer, Tiles> getTiles() {
		return tiles;
	}

	public void setFloor(final Floor floor) {
		this.floor = floor;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setMaxTileSize(final Integer maxTileSize) {
		this.maxTileSize = maxTileSize;
	}

	public void setMmPerPixelBase(final Double mmPerPixelBase) {
		this.mmPerPixelBase = mmPerPixelBase;
	}

	public void setTiles(final Map<Integer, Tiles> tiles) {
		this.tiles = tiles;
	}

	@Override
	public String toString() {
		return "id = " + this.id + ", mmPerPixelBase = " + this.mmPerPixelBase
				+ ", maxTileSize = " + this.maxTileSize;
	}
}
