package com.norlavik.coordinates;

public class GeoCoordinate extends CoordinateND {

	private static final long serialVersionUID = -652892848368761913L;

	public GeoCoordinate() {
		super(3);
	}

	/**
	 * @param coordinateData
	 */
	public GeoCoordinate(double... coordinateData) {
		// Dimension is fixed at 3; extra components are dropped, and two components leave altitude
		// at 0.
		super(3, coordinateData);
	}
	
	/**
	 * @param latitudeE6
	 * @param longitudeE6
	 * @param altitude
	 */
	public GeoCoordinate(int latitudeE6, int longitudeE6, double altitude) {
		// E6 values are degrees times one million, so 52520000 becomes 52.52.
		super(3, new double[] {latitudeE6 * .000001, longitudeE6 * .000001, altitude});
	}

	/**
	 * @param copy
	 */
	public GeoCoordinate(CoordinateND copy) {
		// Copies the components, so the new coordinate does not share the source's array.
		this(copy.coordinateData);
	}

	/**
	 * @return the altitude
	 */
	public double getAltitude() {
		return coordinateData[2];
	}

	/**
	 * @return the latitude
	 */
	public double getLatitude() {
		return coordinateData[0];
	}

	/**
	 * @return the latitude in degrees multiplied by 1e6
	 */
	public int getLatitudeE6() {
		// The cast truncates toward zero, and float error can lose one unit after a round trip
		// through setLatitudeE6.
		return (int)(coordinateData[0] * 1E6);
	}

	/**
	 * @return the longitude
	 */
	public double getLongitude() {
		return coordinateData[1];
	}

	/**
	 * @return the longitude in degrees multiplied by 1e6
	 */
	public int getLongitudeE6() {
		return (int)(coordinateData[1] * 1E6);
	}

	/**
	 * @param altitude
	 *            the altitude to set
	 */
	public void setAltitude(double altitude) {
		coordinateData[2] = altitude;
	}

	/**
	 * @param latitude
	 *            the latitude to set
	 */
	public void setLatitude(double latitude) {
		coordinateData[0] = latitude;
	}

	/**
	 * @param latitudeE6
	 *            the latitude in degrees multiplied by 1e6
	 */
	public void setLatitudeE6(int latitudeE6) {
		coordinateData[0] = latitudeE6 * 0.000001;
	}

	/**
	 * @param longitude
	 *            the longitude to set
	 */
	public void setLongitude(double longitude) {
		coordinateData[1] = longitude;
	}

	/**
	 * @param longitudeE6
	 *            the longitude in degrees multiplied by 1e6
	 */
	public void setLongitudeE6(int longitudeE6) {
		coordinateData[1] = longitudeE6 * 0.000001;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("GeoCoordinate ").append("[latitude, longitude, altitude = (").append(getLatitude()).append(", ").append(getLongitude()).append(", ")
				.append(getAltitude()).append(")]").toString();
	}
	
	
}
