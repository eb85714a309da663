package com.norlavik.coordinates;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public class CoordinateND implements CoordinateData {

	private static final long serialVersionUID = -5520444229248296327L;
	/**
	 * Public and returned as-is by getCoordinateData, so outside writes change this coordinate,
	 * its equality and its hash.
	 */
	public double[] coordinateData;

	private CoordinateND() {
		super();
	}

	/**
	 * allocate a new coordinateData object of specified dimension.
	 * 
	 * @param numDimensions
	 *            the number of dimensions this coordinateData contains (must be > 0)
	 */
	public CoordinateND(int numDimensions) {
		Preconditions.checkArgument(numDimensions > 0, "Number of dimensions %s is not > 0", numDimensions);
		this.coordinateData = new double[numDimensions];
	}

	/**
	 * allocate a new CoordinateND with one dimension per given component.
	 * 
	 * @param newNComponents
	 *            the components to copy
	 */
	public CoordinateND(double... newNComponents) {
		initFromArray(newNComponents.length, newNComponents);
	}

	/**
	 * copy constructor.
	 * 
	 * @param source
	 *            the Source coordinate data.
	 */
	public CoordinateND(CoordinateND source) {
		initFromArray(source.getNDimensions(), source.coordinateData);
	}

	/**
	 * allocate a new CoordinateND with nDimensions initialized from nComponents.
	 * 
	 * @param nDimensions
	 * @param nComponents
	 */
	public CoordinateND(int nDimensions, double... nComponents) {
		initFromArray(nDimensions, nComponents);
	}

	/**
	 * Takes only as many source components as this coordinate already has.
	 */
	public void copyCoordinateData(CoordinateData source) {
		setCoordinateData(source.getCoordinateData());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match: a GeoCoordinate never equals a CoordinateND holding the same values.
		if (getClass() != obj.getClass())
			return false;
		CoordinateND other = (CoordinateND) obj;
		// Arrays.equals compares doubles bitwise, so NaN equals NaN but 0.0 differs from -0.0.
		if (!Arrays.equals(coordinateData, other.coordinateData))
			return false;
		return true;
	}

	/**
	 * Gets the data for a specified component.
	 * 
	 * @param component
	 *            Number of the component to retrieve.
	 * @return The component for the nominated dimension.
	 */
	public double getComponent(int component) {
		Preconditions.checkElementIndex(component, coordinateData.length, new StringBuilder().append("Trying to get component ").append(component).append(" which is out of range [0,").append(coordinateData.length)
				.append("]").toString());
		return coordinateData[component];
	}

	/**
	 * returns the raw data - to be used with care...
	 * 
	 * @return the raw data
	 */
	@Override
	public double[] getCoordinateData() {
		return coordinateData;
	}

	/**
	 * gets the number of dimensions.
	 * 
	 * @return the number of dimensions
	 */
	public int getNDimensions() {
		return this.coordinateData.length;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Follows the array contents; mutating a coordinate stored in a hash set or used as a map
		// key loses it.
		result = prime * result + Arrays.hashCode(coordinateData);
		return result;
	}

	/**
	 * internally init from array.
	 * 
	 * @param numberOfDimensions
	 * @param sourceArray
	 * @throws IndexOutOfBoundsException
	 *             if numberOfDimensions - 1 is greater than sourceArray.length
	 */
	public void initFromArray(int numberOfDimensions, double... sourceArray) {
		Preconditions.checkArgument(numberOfDimensions > 0, "Number of dimensions %s is not > 0", numberOfDimensions);
		int n = numberOfDimensions;
		int sourceLen = sourceArray.length;
		String msg = new StringBuilder().append("Source is coordinateData of size ").append(sourceArray.length).append(" -  must have at least ").append(numberOfDimensions).append(" entries")
				.toString();
		// A source one entry shorter than the dimension passes this check.
		if ((n - 1 < 0) || (n - 1 > sourceLen)) {
			throw new IndexOutOfBoundsException(msg);
		}
		// Always a fresh array: a longer source is cut, a shorter one is zero-padded, e.g. n=3
		// with {1,2} gives {1,2,0}.
		this.coordinateData = Arrays.copyOf(sourceArray, numberOfDimensions);
	}

	/**
	 * Sets the data for a specified component.
	 * 
	 * @param component
	 *            index of the component to set.
	 * @param data
	 *            the new component data
	 */
	public void setComponent(int component, double data) {
		Preconditions.checkElementIndex(component, coordinateData.length, new StringBuilder().append("Trying to set component ").append(component).append(" which is out of range [0,").append(coordinateData.length)
				.append("]").toString());
		coordinateData[component] = data;
	}

	/**
	 * copies the internal CoordinateData. Just a call to
	 * initFromArray(this.coordinateData.length, newData)
	 * 
	 * @param newData
	 *            the new coordinateData
	 */
	public void setCoordinateData(double[] newData) {
		// Keeps the current dimension count and replaces the array, so references from
		// getCoordinateData stop tracking this object.
		initFromArray(getNDimensions(), newData);
	}

	@Override
	public String toString() {
		return new StringBuilder().append("CoordinateND ").append("[").append(coordinateData != null ? new StringBuilder().append("coordinateData=").append(Arrays.toString(coordinateData)).toString() : "").append("]").toString();
	}
}
