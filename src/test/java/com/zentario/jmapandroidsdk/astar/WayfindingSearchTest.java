/*
 * Each test builds a new A* grid in buildGrid from two inline JSON strings, a two-floor building
 * and three path types, parsed with Gson and gathered through the floors and a MapCollection. It
 * then calls ASSearch.search with a start waypoint id, an end waypoint id and an accessibility
 * value. The checks cover the PathPerFloor segments that come back: how many there are, which map
 * each is on, the waypoint ids in order, and the path type that leaves a floor. The helpers wp and
 * path only write JSON fragments, and ids turns a segment back into waypoint ids for comparison.
 */
package com.zentario.jmapandroidsdk.astar;

import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.collections.PathTypeCollection;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The wayfinding rule under "find a route to a store": A* over the venue's waypoints and paths,
 * split per floor, taking the stairs unless the wheelchair route (accessibility 0) is asked for.
 * The grid is built from the server's building JSON the way JController.getAStarSearch builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class WayfindingSearchTest {

    // Ground floor (map 10): 1 -(10)- 2 -(10)- 3, and 1 -(10)- 6. First floor (map 20): 4 -(10)- 5, 7 - 5.
    // Stairs 3-4 (cheap, accessibility 100), elevator 6-7 (dear, accessibility 0).
    private static final String BUILDING = "{\"id\":1,\"name\":\"Mall\",\"floors\":{\"items\":["
            + "{\"id\":100,\"name\":\"Ground\",\"elevation\":0,\"preference\":0,\"map\":{\"id\":10,"
            + "\"waypoints\":{\"items\":[" + wp(1, 10, 0, 0) + "," + wp(2, 10, 10, 0) + "," + wp(3, 10, 20, 0) + "," + wp(6, 10, 0, 10) + "]},"
            + "\"paths\":{\"items\":[" + path(51, 1, 1, 2) + "," + path(52, 1, 2, 3) + "," + path(53, 1, 1, 6) + "," + path(54, 2, 3, 4) + "," + path(55, 3, 6, 7) + "]}}},"
            + "{\"id\":200,\"name\":\"First\",\"elevation\":5,\"preference\":0,\"map\":{\"id\":20,"
            + "\"waypoints\":{\"items\":[" + wp(4, 20, 20, 0) + "," + wp(5, 20, 30, 0) + "," + wp(7, 20, 0, 10) + "]},"
            + "\"paths\":{\"items\":[" + path(56, 1, 4, 5) + "," + path(57, 1, 7, 5) + "]}}}]}}";
    /**
     * The path types are looked up by the pathTypeId that path() writes, so ids 1, 2 and 3 here
     * must match the type argument used in BUILDING. Only Stairs has accessibility 100. The tests
     * pass 100 or 0 as the search's third argument, and with 0 the stairs are not taken.
     */
    private static final String PATH_TYPES = "{\"items\":["
            + "{\"id\":1,\"name\":\"Walkway\",\"weight\":1,\"verticalWeight\":0,\"accessibility\":0},"
            + "{\"id\":2,\"name\":\"Stairs\",\"weight\":1,\"verticalWeight\":99,\"accessibility\":100},"
            + "{\"id\":3,\"name\":\"Elevator\",\"weight\":10,\"verticalWeight\":9,\"accessibility\":0}]}";

    /**
     * Both fields are reassigned in buildGrid before every test, so no search state carries over
     * from one test to the next.
     */
    private ASSearch search;
    private ASGrid grid;

    /**
     * String concatenation prints the float coordinates as "10.0" and so on, which Gson reads back
     * as numbers. mapId places the waypoint on map 10 (ground) or map 20 (first floor).
     */
    private static String wp(int id, int mapId, float x, float y) {
        return "{\"id\":" + id + ",\"mapId\":" + mapId + ",\"coordinates\":[" + x + "," + y + "]}";
    }

    /**
     * waypointIds lists the two ends in from, to order. The stairs (54) and elevator (55) paths
     * sit in the ground map's list but end on first-floor waypoints 4 and 7; those are the only
     * links between the floors.
     */
    private static String path(int id, int type, int from, int to) {
        return "{\"id\":" + id + ",\"pathTypeId\":" + type + ",\"waypointIds\":[" + from + "," + to + "]}";
    }

    @Before
    public void buildGrid() {
        Gson gson = new Gson();
        Building building = gson.fromJson(BUILDING, Building.class);
        // loadFloors is given a second, separate parse of the same JSON rather than the building
        // object itself.
        building.loadFloors(gson.fromJson(BUILDING, Building.class));
        List<Map> maps = new ArrayList<>();
        // Maps are gathered in the JSON's floor order, ground (10) first and then first floor
        // (20).
        for (Floor floor : building.getFloors().getAll()) {
            maps.add(floor.getMap());
        }
        MapCollection mapCollection = new MapCollection(maps.toArray(new Map[0]));
        grid = new ASGrid(mapCollection.getAllWaypoints(), mapCollection.getAllPaths(),
                gson.fromJson(PATH_TYPES, PathTypeCollection.class).getAll(), mapCollection.getAll(), new Building[]{building});
        search = new ASSearch(grid);
    }

    @Test
    public void routeBetweenFloorsIsSplitPerFloorAndTakesTheStairs() {
        // Waypoint 1 is on the ground floor and waypoint 5 on the first, so the route must change
        // floors. The expected trace is 1→2→3 on map 10, the stairs 3→4, then 4→5 on map 20.
        PathPerFloor[] paths = search.search(1, 5, 100);

        assertEquals(2, paths.length);
        assertEquals(10, paths[0].mapId);
        assertArrayEquals(new int[]{1, 2, 3}, ids(paths[0]));
        // The first segment carries the type of the path that leaves its floor, here the stairs
        // from 3 to 4.
        assertEquals("Stairs", paths[0].pathType.getName());
        assertEquals(20, paths[1].mapId);
        assertArrayEquals(new int[]{4, 5}, ids(paths[1]));
    }

    @Test
    public void wheelchairRouteAvoidsTheStairs() {
        // With accessibility 0 the expected route goes 1→6, takes the elevator 6→7, then 7→5.
        PathPerFloor[] paths = search.search(1, 5, 0);

        assertArrayEquals(new int[]{1, 6}, ids(paths[0]));
        assertEquals("Elevator", paths[0].pathType.getName());
        assertArrayEquals(new int[]{7, 5}, ids(paths[1]));
    }

    @Test
    public void sameFloorRouteIsOneSegment() {
        // Paths 51 and 52 are written as 1→2 and 2→3, yet a 3-to-1 search walks them backwards, so
        // the grid can use a path in either direction.
        PathPerFloor[] paths = search.search(3, 1, 100);

        assertEquals(1, paths.length);
        assertArrayEquals(new int[]{3, 2, 1}, ids(paths[0]));
    }

    /**
     * Keeps the order of path.points, so the assertions also check the order in which waypoints
     * are visited.
     */
    private static int[] ids(PathPerFloor path) {
        int[] ids = new int[path.points.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = path.points[i].id;
        }
        return ids;
    }
}
