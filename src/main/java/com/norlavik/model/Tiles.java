/*
 * Describes one tile set of a DefaultMap: a tile size, counts and pixel sums held as nullable
 * Integers, and a back-reference to the map that holds it. DefaultMap.updateMaxTileSize reads
 * tileSize from each entry to find the largest.
 */
package com.norlavik.model;

import java.io.Serializable;

public class Tiles implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * A primitive int, so it defaults to 0 and is never null, which lets updateMaxTileSize compare
	 * it without a null check.
	 */
	private int tileSize;
	private Integer countHorizontalTiles;
	private Integer countVerticalTiles;
	private Integer sumPixWidth;
	private Integer sumPixHeight;
	private DefaultMap map;

	public Integer getCountHorizontalTiles() {
		return countHorizontalTiles;
	}

	public Integer getCountVerticalTiles() {
		return countVerticalTiles;
	}

	public Long getId() {
		return id;
	}

	public DefaultMap getMap() {
		return map;
	}

	public Integer getSumPixHeight() {
		return sumPixHeight;
	}

	public Integer getSumPixWidth() {
		return sumPixWidth;
	}

	public int getTileSize() {
		return tileSize;
	}

	public void setCountHorizontalTiles(final Integer countHorizontalTiles) {
		this.countHorizontalTiles = countHorizontalTiles;
	}

	public void setCountVerticalTiles(final Integer countVerticalTiles) {
		this.countVerticalTiles = countVerticalTiles;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setMap(final DefaultMap map) {
		this.map = map;
	}

	public void setSumPixHeight(final Integer sumPixHeight) {
		this.sumPixHeight = sumPixHeight;
	}

	public void setSumPixWidth(final Integer sumPixWidth) {
		this.sumPixWidth = sumPixWidth;
	}

	public void setTileSize(final int tileSize) {
		this.tileSize = tileSize;
	}

	@Override
	public String toString() {
		return "Tiles [tileSize=" + tileSize + ", id=" + id
				+ ", countHorizontalTiles=" + countHorizontalTiles
				+ ", countVerticalTiles=" + countVerticalTiles + ", sumPixWidth=" + sumPixWidth
				+ ", sumPixHeight=" + sumPixHeight + "]";
	}
}
