package com.norlavik.library.model;

/**
 * One resolution of a floor's map: its tile size, the map's whole size in pixels and the
 * millimetres one pixel spans.
 */
public class Tiles {
	private final com.norlavik.model.Tiles model;
	private final double mmPerPixel;

	public Tiles(com.norlavik.model.Tiles model, double mmPerPixel) {
		this.model = model;
		this.mmPerPixel = mmPerPixel;
	}

	public int getTileSize() {
		return model.getTileSize();
	}

	public double getMmPerPixel() {
		return mmPerPixel;
	}

	public int getCountHorizontalTiles() {
		return model.getCountHorizontalTiles();
	}

	public int getCountVerticalTiles() {
		return model.getCountVerticalTiles();
	}

	public int getSumPixWidth() {
		return model.getSumPixWidth();
	}

	public int getSumPixHeight() {
		return model.getSumPixHeight();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Tiles && ((Tiles) obj).model == model;
	}

	@Override
	public int hashCode() {
		return model.hashCode();
	}

	@Override
	public String toString() {
		return "Tiles [tileSize=" + getTileSize() + ", mmPerPixel=" + mmPerPixel + "]";
	}
}
