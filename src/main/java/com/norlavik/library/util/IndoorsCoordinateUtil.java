package com.norlavik.library.util;

import android.location.Location;

import com.norlavik.library.model.Building;
import com.norlavik.shared.Coordinate;

/**
 * Converts building coordinates (millimetres from the building's origin, turned by its rotation)
 * to geographic positions.
 */
public final class IndoorsCoordinateUtil {

	private static final double METRES_PER_DEGREE_LATITUDE = 111_320d;

	private IndoorsCoordinateUtil() {
	}

	/**
	 * Null when there is no coordinate or no building to place it in.
	 */
	public static Location toGeoLocation(Coordinate coordinate, Building building) {
		if (coordinate == null || building == null) {
			return null;
		}
		final double rotation = Math.toRadians(building.getRotation());
		final double east = (coordinate.x * Math.cos(rotation) - coordinate.y * Math.sin(rotation)) / 1000d;
		final double south = (coordinate.x * Math.sin(rotation) + coordinate.y * Math.cos(rotation)) / 1000d;
		final double latitude = building.getLatOrigin() - south / METRES_PER_DEGREE_LATITUDE;
		final double longitude = building.getLonOrigin()
				+ east / (METRES_PER_DEGREE_LATITUDE * Math.cos(Math.toRadians(building.getLatOrigin())));
		final Location location = new Location("indoors");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}
}
