package com.norlavik.library.callbacks;

import com.norlavik.library.IndoorsException;
import com.norlavik.shared.Coordinate;

import java.util.ArrayList;

/**
 * Receives the route the service computed between two points.
 */
public interface RoutingCallback {

	void setRoute(ArrayList<Coordinate> route);

	void onError(IndoorsException exception);
}
