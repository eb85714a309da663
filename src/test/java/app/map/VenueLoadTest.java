/*
 * Loads the active mall's venue through a VenueManager whose JCore talks to the local server, then
 * checks the loaded ActiveVenue and routing on it. The tests cover floors, stairs and elevator
 * routes, and turn directions along a path. Other checks cover a Waypoint round trip through a
 * Parcel, and that refused credentials or an unknown venue id leave the venue subject empty.
 * @Before opens home and then installs this test's VenueManager as VenueManager.instance. @After
 * clears it along with the server URL property.
 */
package app.map;

import android.os.Parcel;

import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.collections.MapProfileCollection;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.navigationkit.instructionfactory.Direction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Show the indoor mall map, its data half: the active mall's venueId is loaded through the map SDK
 * (JCore: token, venue, default building) from the venue-server stand-in into VenueManager.venueSubject,
 * with the destinations' waypoints resolved so a route to a store can be found.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueLoadTest {

    private StandInBackend backend;
    private HomeActivity home;
    private final VenueManager venues = new VenueManager();

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The map server URL is the backend's base URL with its final character dropped.
        System.setProperty("citycenter.jacs.url", backend.baseUrl().substring(0, backend.baseUrl().length() - 1));
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        // The manager is installed after the home screen has opened.
        VenueManager.instance = venues;
    }

    @After
    public void stop() {
        AppRun.closeHomes();
        VenueManager.instance = null;
        System.clearProperty("citycenter.jacs.url");
        backend.close();
    }

    /**
     * Linear search by destination name. It throws AssertionError carrying the name so a failing
     * test shows which destination was missing.
     */
    private static Destination named(ActiveVenue venue, String name) {
        for (Destination destination : venue.getDestinations().getAll()) {
            if (destination.getName().equals(name)) {
                return destination;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void activeMallsVenueLoadsWithItsFloorsAndRoutesToAStore() {
        int venueId = AppState.INSTANCE.getActiveMall().getVenueId();
        venues.loadVenue(home, venueId);

        // The subject's hasValue is passed as the wait condition, so the test proceeds as soon as
        // a venue is emitted.
        assertTrue(AppRun.await(venues.getVenueSubject()::hasValue, 20_000));
        ActiveVenue venue = venues.getVenueSubject().getValue();
        assertEquals(venueId, venue.getId());
        assertEquals(2, venue.getBuildings().getAllFloors().length);
        assertTrue(backend.requests().contains("POST /JACS/api/auth/token"));
        // The building is fetched with a version query parameter, so only the path prefix is
        // matched.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /JACS/api/customer/1/venue/" + venueId + "/building/1/full?v=")));
        // Both callbacks are empty. The test only checks that asking for map profiles sends the
        // profile request.
        venues.getJCore().getMapProfiles(new JCore.OnMapProfilesReadyCallback() {
            public void onError(String message) { }
            public void onSuccess(MapProfileCollection mapProfiles) { }
        });
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /JACS/api/customer/1/profile/full")), 20_000));

        // Coffee Corner (ground floor) to Shoe Gallery (first floor): by the stairs, or by the elevator for a wheelchair.
        PathPerFloor[] route = venue.wayfind(named(venue, "Coffee Corner").getWaypoints()[0], named(venue, "Shoe Gallery").getWaypoints()[0]);
        // The route has one leg per floor, two in all. Its first leg uses the stairs, while the
        // call with 0 as third argument routes by the elevator.
        assertEquals(2, route.length);
        assertEquals("Stairs", route[0].pathType.getName());
        PathPerFloor[] wheelchair = venue.wayfind(named(venue, "Coffee Corner").getWaypoints()[0], named(venue, "Shoe Gallery").getWaypoints()[0], 0);
        assertEquals("Elevator", wheelchair[0].pathType.getName());
    }

    @Test
    public void turnsAlongARouteFollowTheAnglesAtItsDecisionPoints() {
        venues.loadVenue(home, AppState.INSTANCE.getActiveMall().getVenueId());
        assertTrue(AppRun.await(venues.getVenueSubject()::hasValue, 20_000));
        ActiveVenue venue = venues.getVenueSubject().getValue();
        Map ground = venue.getMaps().getById(10);

        // From the elevator (6) north to 1, then east past 2 to Book Nook (3): on screen (y down) a right turn, then straight on.
        PathPerFloor[] route = venue.wayfind(ground.getWaypoints().getById(6), named(venue, "Book Nook").getWaypoints()[0]);
        assertEquals(1, route.length);
        // Route points carry only ids, so each is looked up on the ground map to get a full
        // Waypoint with coordinates for Direction.
        Waypoint[] points = new Waypoint[route[0].points.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = ground.getWaypoints().getById(route[0].points[i].id);
        }
        assertEquals(4, points.length);
        // Each Direction takes three points and the value 30. Walking the same first three points
        // in reverse turns the right turn into a left.
        assertEquals(Direction.RIGHT, new Direction(points[0], points[1], points[2], 30).getValue());
        assertEquals(Direction.FORWARD, new Direction(points[1], points[2], points[3], 30).getValue());
        assertEquals(Direction.LEFT, new Direction(points[2], points[1], points[0], 30).getValue());
    }

    @Test
    public void goingStraightOnAcrossHeadingZeroIsForward() {
        // Headings about 354 then 6 degrees: a slight bend, not a turn.
        Gson gson = new Gson();
        Waypoint a = gson.fromJson("{\"coordinates\":[0,10]}", Waypoint.class);
        Waypoint b = gson.fromJson("{\"coordinates\":[100,0]}", Waypoint.class);
        Waypoint c = gson.fromJson("{\"coordinates\":[200,10]}", Waypoint.class);
        // a to b goes 100 across and 10 up (y down), and b to c goes 100 across and 10 down. Each
        // slope is about 5.7 degrees, so the bend is about 11 degrees in all, under the 30 passed
        // in, and reads as FORWARD even though the heading crosses 0.
        assertEquals(Direction.FORWARD, new Direction(a, b, c, 30).getValue());
    }

    @Test
    public void aWaypointKeepsItsIdMapCoordinatesAndAssociationsThroughAParcel() {
        Waypoint sent = new Gson().fromJson("{\"id\":6,\"mapId\":10,\"coordinates\":[120.5,80],\"associations\":{\"destinations\":[3]}}", Waypoint.class);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start. Without it, createFromParcel would begin reading where
        // writing ended.
        parcel.setDataPosition(0);
        Waypoint got = Waypoint.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(6, got.getId());
        assertEquals(10, got.getMapId());
        assertArrayEquals(new Float[] {120.5f, 80f}, got.getCoordinates());
        assertArrayEquals(new Integer[] {3}, got.getAssociations().getDestinationIds());
    }

    @Test
    public void refusedClientCredentialsLoadNoVenue() {
        // Replaces the manager's JCore with one using a wrong client secret, so the token request
        // is made but refused.
        venues.setJCore(new JCore(new JAuth("mall-app-map", "not-the-secret"), home, 1, System.getProperty("citycenter.jacs.url")));
        venues.loadVenue(home, AppState.INSTANCE.getActiveMall().getVenueId());

        assertTrue(AppRun.await(() -> backend.requests().contains("POST /JACS/api/auth/token"), 20_000));
        AppRun.runFor(500);
        assertFalse(venues.getVenueSubject().hasValue());
        // No GET under /JACS/ at all: after a refused token, nothing further is fetched.
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("GET /JACS/")));
    }

    @Test
    public void unknownVenueLoadsNothing() {
        // Venue 999 is not served. Its request goes out, but the subject stays empty.
        venues.loadVenue(home, 999);

        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /JACS/api/customer/1/venue/999/full")), 20_000));
        AppRun.runFor(500);
        assertFalse(venues.getVenueSubject().hasValue());
    }
}
