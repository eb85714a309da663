/*
 * Follows one building's load through progress, success, cancellation or error, using the same
 * method names as IndoorsLocationListener.
 */
package com.norlavik.library.callbacks;

import com.norlavik.library.IndoorsException;
import com.norlavik.library.model.Building;

/**
 * Follows the loading of one building.
 */
public interface LoadingBuildingCallback {

	void loadingBuilding(LoadingBuildingStatus status);

	void buildingLoaded(Building building);

	void buildingLoadingCanceled();

	void onError(IndoorsException exception);
}
