package com.norlavik.service;

import com.norlavik.locator.SQLiteDataProvider;
import com.norlavik.model.Building;
import com.norlavik.model.Zone;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Building data and corresponding proximity map. Maintains a pointer to proximity map for a specific building for which it is holding data.
 */
public class BuildingDataStore {
  private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object(){}.getClass().getEnclosingClass());

  private volatile List<Zone>      zones;
  private volatile Building        building;
  private File                     dataFile;
  private volatile SQLiteDataProvider sqliteProvider;
  private volatile boolean         valid;


  /**
   * Only the file path is kept. Nothing is opened until open().
   */
  public BuildingDataStore(ListeningExecutorService c, File proxmapfile)
  {
    this.dataFile = proxmapfile;

  }

  /**
   * Open proximity map data file and loads all the contained information.
   * Proximity map is not used until this method is called
   * @return true, if operation was successful otherwise false.
   */
  public synchronized boolean open() {
    if (this.sqliteProvider != null) {
      this.sqliteProvider.delete();
    }
    this.sqliteProvider = new SQLiteDataProvider(dataFile.getAbsolutePath());
    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
    this.building = MapDataLoader.loadBuildingTree(sqliteProvider);
    // Set even when no building loads. isValid reads it without the lock and relies on volatile.
    this.valid = MapDataLoader.isProximityMap(sqliteProvider);
    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);

    // Without a building, zones keep their previous value, but the provider stays open until
    // close().
    if (this.building == null) {
      return false;
    }
    this.zones = MapDataLoader.loadZones(sqliteProvider);
    return true;
  }


  /**
   * Close proximity map
   */
  public synchronized void close() {
    // delete releases the provider. A second close skips this step because the field is then null.
    // zones and valid keep their values.
    if(sqliteProvider!=null) {
      sqliteProvider.delete();
      sqliteProvider = null;
    }
    this.building = null;
  }

  /**
   * Return the building hosted by this proximity map
   * @return the loaded building object, or <code>null</code> if no building has been loaded
   */
  public synchronized Building getBuilding() {
    return building;
  }

  /**
   * Return SQLiteDataProvider for maintaining a connection to opened proximity map database
   * @return SQLiteDataProvider or null if database is not opened prior to method call
   */
  public synchronized SQLiteDataProvider getProvider(){
    return sqliteProvider;
  }

  /**
   * Return the zones contained by this proximity map
   * @return list of zones or null if no zones have been loaded
   */
  public synchronized List<Zone> getZones() {
    return zones;
  }

  /**
   * Not synchronized. The read relies on the field being volatile.
   */
  public boolean isValid() {
    return valid;
  }
}
