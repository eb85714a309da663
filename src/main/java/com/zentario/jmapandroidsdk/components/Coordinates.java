/*
 * Holds a bounding box as two corners, topLeft and bottomRight, each a Double array; ActiveVenue
 * and Building each expose one.
 */
package com.zentario.jmapandroidsdk.components;

public class Coordinates {
	private Double[] bottomRight;

	private Double[] topLeft;

	public Coordinates() {
	}

	public Double[] getBottomRight() {
		return bottomRight;
	}

	public Double[] getTopLeft() {
		return topLeft;
	}
}
