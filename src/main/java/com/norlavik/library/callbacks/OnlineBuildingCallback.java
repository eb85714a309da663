package com.norlavik.library.callbacks;

import com.norlavik.library.model.Building;

import java.util.ArrayList;

/**
 * Receives the buildings available online for the licence (empty on any error).
 */
public interface OnlineBuildingCallback {

	void setOnlineBuildings(ArrayList<Building> buildings);
}
