package com.norlavik.coordinates;

import java.io.Serializable;

/**
 * A coordinate given by its raw components, one per dimension.
 */
public interface CoordinateData extends Serializable {
	double[] getCoordinateData();
}
