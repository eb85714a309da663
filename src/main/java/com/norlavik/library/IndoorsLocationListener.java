/*
 * Contract for positioning events: context, position and orientation changes, floor changes,
 * building load, release and cancel, zone entries, loading progress and errors. Implementations
 * must define every method.
 */
package com.norlavik.library;

import com.norlavik.library.callbacks.LoadingBuildingStatus;
import com.norlavik.library.model.Building;
import com.norlavik.library.model.Zone;
import com.norlavik.locator.ContextType;
import com.norlavik.shared.Coordinate;

import java.util.List;

/**
 * Receives the positioning results of {@link Indoors}; {@link IndoorsLocationAdapter} delivers
 * them on the main thread.
 */
public interface IndoorsLocationListener {

   void contextUpdated(ContextType contextType);

   void positionUpdated(Coordinate coordinate, int accuracy);

   void orientationUpdated(float value);

   void changedFloor(int newLevelNumber, String newLevelName);

   void buildingLoaded(Building building);

   void buildingReleased(Building building);

   /**
    * Deprecated but still abstract, so implementers must still define it.
    */
   @Deprecated
   void leftBuilding(Building building);

   void enteredZones(List<Zone> zones);

   void loadingBuilding(LoadingBuildingStatus status);

   void onError(IndoorsException e);

   void buildingLoadingCanceled();
}
