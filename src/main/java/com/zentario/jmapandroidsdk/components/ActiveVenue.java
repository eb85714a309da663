/*
 * Holds one venue's data, read from JSON with Gson, and answers route queries over it. The data
 * covers buildings, destinations, amenities, map labels, path types and maps. The first route
 * query builds an A* grid from every map's waypoints and paths plus all path types, maps and
 * buildings, and later queries reuse it. Nearest-waypoint lookups work either by plain distance
 * from a point or by route cost through wayfind. loadMapCollection does not reset a grid already
 * built, so maps must be loaded before the first route query.
 */
package com.zentario.jmapandroidsdk.components;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zentario.jmapandroidsdk.astar.ASGrid;
import com.zentario.jmapandroidsdk.astar.ASSearch;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.collections.AmenityCollection;
import com.zentario.jmapandroidsdk.collections.BuildingCollection;
import com.zentario.jmapandroidsdk.collections.DestinationCollection;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.collections.MapLabelCollection;
import com.zentario.jmapandroidsdk.collections.PathTypeCollection;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import java.io.Serializable;

public class ActiveVenue extends BaseModel implements Serializable {
	/**
	 * Built together with asGrid by getAStarSearch; both stay null until the first route query.
	 */
	private ASSearch asSearch;

	private ASGrid asGrid;

	private AmenityCollection amenities;

	private BuildingCollection buildings;

	private Coordinates coordinates;

	private Integer customerId;

	private String defaultMapTemplateId;

	private JStyleConfig defaultMapTemplate;

	private DestinationCollection destinations;

	private Integer mapId;

	private MapLabelCollection mapLabels;

	private String name;

	private PathTypeCollection pathTypes;

	private MapCollection maps;

	/**
	 * Gson fills the private fields by their names, so JSON keys must match field names; the
	 * "status" key is the exception and fills active.
	 */
	public static ActiveVenue fromJson(String json) {
		Object result = new Gson().fromJson(json, ActiveVenue.class);
		return ActiveVenue.class.cast(result);
	}

	/**
	 * Gson runs the implicit no-arg constructor, so the initializer makes a venue active when the
	 * JSON has no "status" key.
	 */
	@SerializedName("status")
	private boolean active = true;

	/**
	 * Builds the grid and search only when either is still null, then returns the cached search;
	 * maps, pathTypes and buildings must be non-null by then.
	 */
	private ASSearch getAStarSearch() {
		if (asGrid == null || asSearch == null) {
			Waypoint[] allWaypoints = maps.getAllWaypoints();
			Path[] allPaths = maps.getAllPaths();
			PathType[] allPathTypes = pathTypes.getAll();
			Map[] allMaps = maps.getAll();
			Building[] buildings = this.buildings.getAll();
			asGrid = new ASGrid(allWaypoints, allPaths, allPathTypes,
					allMaps, buildings);
			asSearch = new ASSearch(asGrid);
		}

		return asSearch;
	}

	public AmenityCollection getAmenities() {
		return amenities;
	}

	public BuildingCollection getBuildings() {
		return buildings;
	}

	/**
	 * Uses the same search limit of 100 as the two-argument wayfind.
	 */
	public Waypoint getClosestWaypointInArrayToWaypoint(@NonNull Waypoint start,
			Waypoint[] targetErrand) {
		return getClosestWaypointInArrayToWaypoint(start, targetErrand, 100);
	}

	/**
	 * Scans every waypoint on every map and keeps the nearest by Utilities.distanceBetweenPoints,
	 * reading coordinates[0] as x and coordinates[1] as y; the strict less-than keeps the first of
	 * equal distances, and it returns null when no waypoints exist.
	 */
	public Waypoint getClosestWaypointToCoordinate(@NonNull PointF coordinate) {
		Waypoint closestWaypoint = null;
		float minDistance = Float.MAX_VALUE;
		if (coordinate == null) {
			return closestWaypoint;
		}
		for (Map map : getMaps().getAll()) {
			for (Waypoint waypoint : map.getWaypoints().getAll()) {
				float distance = Utilities.distanceBetweenPoints(coordinate, new PointF(
						waypoint.getCoordinates()[0].floatValue(), waypoint
								.getCoordinates()[1].floatValue()));
				if (distance < minDistance) {
					minDistance = distance;
					closestWaypoint = waypoint;
				}
			}
		}
		return closestWaypoint;
	}

	/**
	 * Same nearest-by-distance scan as above, limited to the given map's waypoints; returns null
	 * for a null point or map.
	 */
	public Waypoint getClosestWaypointToCoordinatesOnMap(
			@NonNull PointF coordinate, @NonNull Map map) {
		Waypoint closestWaypoint = null;
		if (coordinate == null || map == null) {
			return closestWaypoint;
		}
		float minDistance = Float.MAX_VALUE;
		for (Waypoint waypoint : map.getWaypoints().getAll()) {
			float distance = Utilities.distanceBetweenPoints(coordinate, new PointF(
					waypoint.getCoordinates()[0].floatValue(),
					waypoint.getCoordinates()[1].floatValue()));
			if (distance < minDistance) {
				minDistance = distance;
				closestWaypoint = waypoint;
			}
		}
		return closestWaypoint;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public int getCustomerId() {
		return customerId;
	}

	public JStyleConfig getDefaultMapTemplate() {
		return defaultMapTemplate;
	}

	public String getDefaultMapTemplateId() {
		return defaultMapTemplateId;
	}

	public DestinationCollection getDestinations() {
		return destinations;
	}

	public Integer getMapId() {
		return mapId;
	}

	public MapLabelCollection getMapLabels() {
		return mapLabels;
	}

	public MapCollection getMaps() {
		return maps;
	}

	public String getName() {
		return name;
	}

	public PathTypeCollection getPathTypes() {
		return pathTypes;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Replaces the maps used by the lookups and by the next grid build; a grid already cached
	 * keeps the old maps.
	 */
	public void loadMapCollection(MapCollection mapCollection) {
		maps = mapCollection;
	}

	public void setDefaultMapTemplate(JStyleConfig defaultMapTemplate) {
		this.defaultMapTemplate = defaultMapTemplate;
	}

	@Override
	public String toString() {
		String str = "";
		str = str + "Active Venue\n";
		str = str + "========\n";
		str = str + "map id = ";
		str = new StringBuilder(str).append(getMapId()).append("\n")
				.toString();
		str = str + "coordinates = ";
		str = new StringBuilder(str).append(getCoordinates()).append("\n")
				.toString();
		str = str + "building count = ";
		str = new StringBuilder(str).append(getBuildings().getCount())
				.append("\n").toString();
		str = str + "destination count = ";
		str = new StringBuilder(str).append(getDestinations().getCount())
				.append("\n").toString();
		str = str + "amenity count = ";
		str = new StringBuilder(str).append(getAmenities().getCount())
				.append("\n").toString();
		str = str + "pathType count = ";
		str = new StringBuilder(str).append(getPathTypes().getCount())
				.append("\n").toString();
		return str;
	}

	/**
	 * Uses a default search limit of 100.
	 */
	public PathPerFloor[] wayfind(Waypoint start, Waypoint finish) {
		return wayfind(start, finish, 100);
	}

	/**
	 * Ranks targets by route cost, not distance: each target gets a full wayfind and the cost is
	 * read from the last PathPerFloor. A target whose id equals start's id is returned at once,
	 * and unreachable targets (empty result) are skipped. For example, costs A 12.5 and B 8 give
	 * B; null when none is reachable.
	 */
	public Waypoint getClosestWaypointInArrayToWaypoint(@NonNull Waypoint start,
			Waypoint[] targetWaypoints, int searchLimit) {
		Waypoint closestWaypoint = null;
		float minCost = Float.MAX_VALUE;
		if (start == null || targetWaypoints == null) {
			return closestWaypoint;
		}

		for (Waypoint waypoint : targetWaypoints) {
			if (waypoint.getId() == start.getId()) {
				return waypoint;
			}
			PathPerFloor[] result = wayfind(start, waypoint, searchLimit);

			if (result != null && result.length > 0) {
				float cost = result[result.length - 1].cost;

				if (cost < minCost) {
					minCost = cost;
					closestWaypoint = waypoint;
				}
			}
		}
		return closestWaypoint;
	}

	/**
	 * Never returns null: null endpoints and a null search result both become an empty array;
	 * searchLimit goes unchanged to ASSearch.search with the two waypoint ids.
	 */
	public PathPerFloor[] wayfind(Waypoint start, Waypoint finish,
			int searchLimit) {
		if (start == null || finish == null) {
			return new PathPerFloor[0];
		}
		PathPerFloor[] result = getAStarSearch().search(start.id, finish.id,
				searchLimit);
		return result == null ? new PathPerFloor[0] : result;
	}
}
