/*
 * Holds the id lists of linked destinations and amenities; both getters return a fresh empty array
 * when a list is missing.
 */
package com.zentario.jmapandroidsdk.components;

public class Associations implements java.io.Serializable {
	private Integer[] destinations;

	private Integer[] amenities;

	public Integer[] getAmenityIds() {
		if (amenities != null) {
			return amenities;
		} else {
			return new Integer[] {};
		}
	}

	public Integer[] getDestinationIds() {
		if (destinations != null) {
			return destinations;
		} else {
			return new Integer[] {};
		}
	}
}
