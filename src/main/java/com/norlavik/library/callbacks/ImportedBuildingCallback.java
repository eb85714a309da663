package com.norlavik.library.callbacks;

import com.norlavik.library.model.Building;

import java.util.ArrayList;

/**
 * Receives the buildings imported on this device.
 */
public interface ImportedBuildingCallback {

	void setImportedBuildings(ArrayList<Building> buildings);
}
