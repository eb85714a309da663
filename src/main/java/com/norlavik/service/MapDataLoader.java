/*
 * Copies the contents of a building database, read through SQLiteDataProvider's native wrapper
 * objects, into the plain model classes. loadBuildingTree is the main path: it reads the building
 * row, then its floors, then the default map and tile sets of each floor. It returns null as soon
 * as any required part is missing, so callers get either a complete tree or nothing. Zones with
 * their points, and metadata values, are read by separate methods. Native zone point, tile, floor,
 * map data and zone objects are destroyed right after their fields are copied, and empty name and
 * description strings become null.
 */
package com.norlavik.service;

import com.norlavik.locator.BuildingId;
import com.norlavik.locator.CppIntIFloorPair;
import com.norlavik.locator.CppVectorOfIMapPoints;
import com.norlavik.locator.CppVectorOfITiles;
import com.norlavik.locator.CppVectorOfIZones;
import com.norlavik.locator.CppVectorOfIntIFloorPairs;
import com.norlavik.locator.IBuilding;
import com.norlavik.locator.IFloor;
import com.norlavik.locator.IMapData;
import com.norlavik.locator.IMapPoint;
import com.norlavik.locator.ITiles;
import com.norlavik.locator.IZone;
import com.norlavik.locator.SQLiteDataProvider;
import com.norlavik.model.Building;
import com.norlavik.model.DefaultMap;
import com.norlavik.model.Floor;
import com.norlavik.model.MapPoint;
import com.norlavik.model.Tiles;
import com.norlavik.model.Zone;
import com.norlavik.model.ZonePoint;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every method is static. A null provider makes each one return null, or false in the case of
 * isProximityMap.
 */
public class MapDataLoader {
    // log calls are compiled out; each error path keeps only a check on the logger
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object() {
    }.getClass().getEnclosingClass());

    /**
     * Copies an IBuilding object content into a com.norlavik.model.Building instance.
     *
     * @return com.norlavik.model.Building instance holding the data from the IBuilding instance or null if data
     * cannot be
     * copied.
     */
    private static Building loadBuilding(SQLiteDataProvider sp) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }

        // fetchBuilding may give null, and this method then returns null, which ends
        // loadBuildingTree.
        IBuilding engineBuilding = sp.fetchBuilding();
        Building res = null;
        if (engineBuilding != null) {
            res = new Building();
            // Database ids from the native layer are boxed as Long for the model.
            res.setId(Long.valueOf(engineBuilding.getDBId()));
            res.setName(emptyToNull(engineBuilding.getName()));
            res.setLonOrigin(engineBuilding.getLonOrigin());
            res.setLatOrigin(engineBuilding.getLatOrigin());
            res.setRotation(engineBuilding.getRotation());
            res.setDescription(emptyToNull(engineBuilding.getDescription()));
        }

        return res;
    }

    /**
     * Expects a non-null string. An empty one becomes null and any other is returned unchanged.
     */
    private static String emptyToNull(String str) {
        return str.isEmpty() ? null : str;
    }

    public static Building loadBuildingTree(SQLiteDataProvider sp) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        Building building = loadBuilding(sp);
        if (building == null) {
            return null;
        }
        // nothing to load
        if (building.getId().longValue() == BuildingId.getNoIPSBuildingId().longValue()) {
            // A building whose id equals BuildingId.getNoIPSBuildingId() is returned with only its
            // own fields, and no floors or maps.
            return building;
        }
        // loadFloors returns null when there are no floors, so the null and size checks below
        // treat that the same as an empty map and reject the whole tree.
        building.setFloors(loadFloors(sp, building));
        if (building.getFloors() == null || building.getFloors().size() < 1) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        } else {
            for (com.norlavik.model.Floor f : building.getFloors().values()) {
                // Each floor needs a default map with at least one tile set. The first floor that
                // fails makes the method return null, and the floors already filled are discarded
                // with the building.
                DefaultMap dm = loadMapData(sp, f);
                if (dm != null) {
                    // Tiles are attached before updateMaxTileSize runs, replacing the max tile
                    // size that loadMapData copied from the database.
                    dm.setTiles(loadTiles(sp, dm));
                    if (dm.getTiles() == null || dm.getTiles().size() < 1) {
                        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                        return null;
                    } else {

                        //we need to calculate the maximum tile size
                        dm.updateMaxTileSize();

                        // The map is attached to the floor only after its tiles pass the check.
                        f.setDefaultMap(dm);
                    }
                } else {
                    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                    return null;
                }
            }
        }

        return building;
    }

    /**
     * Opens a provider on the file's absolute path, builds the tree and then calls delete() on the
     * provider, whether or not the tree came back null.
     */
    public static Building loadBuildingFromFile(File buildingFile) {
        SQLiteDataProvider dataProvider = new SQLiteDataProvider(buildingFile.getAbsolutePath());
        Building b = loadBuildingTree(dataProvider);
        dataProvider.delete();

        return b;
    }

    /**
     * Returns null for a null provider or when the stored value is empty.
     */
    public static String readMetadata(SQLiteDataProvider sp, String key) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        String metadata = sp.fetchMetadata(key);
        return emptyToNull(metadata);
    }

    /**
     * Loads the {@link com.norlavik.model.ZonePoint}s of a {@link Zone} from the {@link SQLiteDataProvider}.
     *
     * @param sp
     *            the SQLiteDataProvider instance to use.
     * @param zone
     *            the zone for which to load.
     * @return a list containing the zone points for this zone, or null if they cannot be loaded.
     */
    public static List<ZonePoint> loadZonePoints(SQLiteDataProvider sp, Zone zone) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        // The zone's Long id is narrowed to int for the provider call.
        CppVectorOfIMapPoints mapPoints = sp.fetchZonePoints(Integer.valueOf(zone.getId().intValue()).intValue());
        // A null or empty vector gives null rather than an empty list, and loadZones stores that
        // null on the zone as it is.
        if (mapPoints == null || mapPoints.isEmpty()) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        List<ZonePoint> zonePoints = new ArrayList<ZonePoint>();
        for (int j = 0; j < mapPoints.size(); j++) {
            final IMapPoint engineMapPoint = mapPoints.get(j);
            ZonePoint zonePoint = new ZonePoint();
            zonePoint.setId(engineMapPoint.getDBId());
            zonePoint.setSortOrder(engineMapPoint.getSortOrder());
            zonePoint.setMapPoint(new MapPoint(engineMapPoint.getX(), engineMapPoint.getY()));
            zonePoints.add(zonePoint);
            // The native point is destroyed once copied, so its fields must be read before this
            // line.
            engineMapPoint.destroy();
        }
        return zonePoints;
    }

    /**
     * Builds a map from tile size to tile set, querying the provider with the map id narrowed to
     * int.
     */
    public static HashMap<Integer, Tiles> loadTiles(SQLiteDataProvider sp, DefaultMap defaultMap) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        CppVectorOfITiles tileSets = sp.fetchTiles(defaultMap.getId().intValue());
        if (tileSets == null || tileSets.isEmpty()) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        HashMap<Integer, Tiles> tilesMap = new HashMap<Integer, Tiles>();
        for (int i = 0; i < tileSets.size(); i++) {
            final ITiles engineTiles = tileSets.get(i);
            Tiles tiles = new Tiles();
            tiles.setId(Long.valueOf(engineTiles.getDBId()));
            tiles.setCountHorizontalTiles(engineTiles.getCountHorizontalTiles());
            tiles.setCountVerticalTiles(engineTiles.getCountVerticalTiles());
            tiles.setSumPixHeight(engineTiles.getSumPixHeight());
            tiles.setSumPixWidth(engineTiles.getSumPixWidth());
            tiles.setTileSize(engineTiles.getTileSize());
            // Keyed by tile size, so two tile sets of the same size keep only the later one, e.g.
            // sizes 256, 512, 256 leave two entries.
            tilesMap.put(Integer.valueOf(engineTiles.getTileSize()), tiles);
            engineTiles.destroy();
        }
        return tilesMap;
    }

    /**
     * Loads the MapData for one floor
     *
     * @param sp
     *            the SQLiteDataProvider instance to use.
     * @param floor
     *            the floor for which to load the map data.
     * @return the default map entry for the floor or null if it cannot be loaded.
     */
    public static DefaultMap loadMapData(SQLiteDataProvider sp, Floor floor) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }

        // get default map
        IMapData engineMapData = sp.fetchMapData(floor.getId().longValue());
        // A floor without map data gives null, which loadBuildingTree treats as a failed tree.
        if (engineMapData == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }

        // create default map
        DefaultMap defaultMap = new DefaultMap();
        // Only the id, max tile size and millimetre-per-pixel base are copied here;
        // loadBuildingTree attaches the tiles later.
        defaultMap.setId(Long.valueOf(engineMapData.getDBId()));
        defaultMap.setMaxTileSize(engineMapData.getMaxTileSize());
        defaultMap.setMmPerPixelBase(engineMapData.getMmPerPixelBase());

        // The native map data is destroyed after its fields are copied.
        engineMapData.destroy();

        return defaultMap;
    }

    /**
     * Returns the floors keyed by the level taken from each provider pair, not by database id.
     */
    public static HashMap<Integer, Floor> loadFloors(SQLiteDataProvider sp, Building building) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        CppVectorOfIntIFloorPairs engineFloors = sp.fetchFloors();
        if (engineFloors == null || engineFloors.isEmpty()) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        HashMap<Integer, Floor> floors = new HashMap<Integer, Floor>();
        for (int i = 0; i < engineFloors.size(); i++) {
            CppIntIFloorPair pair = engineFloors.get(i);
            // The pair's first value is the level. It becomes both the map key and the floor's
            // level.
            final int level = pair.getFirst();
            final IFloor engineFloor = pair.getSecond();
            Floor floor = new Floor();
            floor.setId(Long.valueOf(engineFloor.getDBId()));
            floor.setName(emptyToNull(engineFloor.getName()));
            floor.setDescription(emptyToNull(engineFloor.getDescription()));
            floor.setLevel(level);
            floor.setMmHeight(engineFloor.getMmHeight());
            floor.setMmWidth(engineFloor.getMmWidth());
            floor.setMmLeftOrigin(engineFloor.getMmLeftOrigin());
            floor.setMmTopOrigin(engineFloor.getMmTopOrigin());
            // A repeated level replaces the earlier floor, e.g. two pairs with level 1 leave a
            // single entry.
            floors.put(level, floor);
            engineFloor.destroy();
        }
        return floors;
    }

    public static boolean isProximityMap(SQLiteDataProvider sp) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return false;
        }
        // parseBoolean gives true only for "true" in any letter case, so a missing key, an empty
        // value (made null by readMetadata) or any other text reads as false.
        return Boolean.parseBoolean(readMetadata(sp, "proximity_map"));
    }

    /**
     * Unlike the other loaders, a null or empty zone vector gives an empty list here. Only a null
     * provider gives null.
     */
    public static List<Zone> loadZones(SQLiteDataProvider sp) {
        if (sp == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return null;
        }
        final CppVectorOfIZones zones = sp.fetchZonesWithFloorLevels(0);
        if (zones == null || zones.isEmpty()) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return new ArrayList<>();
        }
        List<Zone> zoneResults = new ArrayList<Zone>();
        for (int i = 0; i < zones.size(); i++) {
            final IZone zone = zones.get(i);
            Zone z = new Zone();
            z.setId(Long.valueOf(zone.getDBId()));
            z.setName(emptyToNull(zone.getName()));
            z.setDescription(emptyToNull(zone.getDescription()));
            z.setSpeed(zone.getSpeed());
            // Each zone gets a new Floor holding only the id and level, so it has no name, size or
            // map.
            Floor floor = new Floor();
            floor.setId(Long.valueOf(zone.getFloorDBId()));
            floor.setLevel(zone.getFloorLevel());
            z.setFloor(floor);

            // Points are loaded for each zone with its own provider query, and a zone with no
            // points keeps a null list.
            z.setZonePoints(loadZonePoints(sp, z));
            zoneResults.add(z);
            // The native zone is destroyed only after loadZonePoints has used the copied id.
            zone.destroy();
        }
        return zoneResults;
    }
}
