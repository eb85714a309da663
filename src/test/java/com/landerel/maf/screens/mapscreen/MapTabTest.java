package com.landerel.maf.screens.mapscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import android.view.View;
import android.graphics.PointF;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Timed;
import app.location.indoor.RouteCheckFunction;
import app.location.indoor.RouteTracker;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import com.zentario.navigationkit.instructionfactory.Direction;
import com.zentario.navigationkit.instructionfactory.Instruction;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.view.IndoorMapViewImpl;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.rendering_engine.parsers.JMapParser;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.indoor.map.FloorListAdapter;
import app.indoor.map.MapViewCallbacks;
import java.lang.reflect.Proxy;
import app.map.VenueManager;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Show the indoor mall map: the Map tab of HomeActivity opens the map screen, whose map view loads the
 * active mall's venue from the venue-server stand-in and shows its default floor, with the floor button and units.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.jacs.url", backend.baseUrl().substring(0, backend.baseUrl().length() - 1));
        VenueManager.instance = null;
    }

    @After
    public void stop() {
        AppRun.closeHomes();
        VenueManager.instance = null;
        System.clearProperty("citycenter.jacs.url");
        backend.close();
    }

    @Test
    public void mapTabShowsTheMallsDefaultFloorWithItsFloorsAndUnits() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);

        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getMapReady().getValue(), 20_000));
        assertTrue(backend.requests().contains("POST /JACS/api/auth/token"));
        assertEquals(2, map.getMapFloors().length);
        assertEquals(map.getMapController().getCurrentBuilding().getDefaultFloor().getMap().getId(), map.getMapController().getCurrentMap().getId());
        Destination coffee = Arrays.stream(map.getMapDestinationsSchema()).filter(d -> d.getName().equals("Coffee Corner")).findFirst().get();
        assertEquals(1, map.getMapController().getUnitsFromDestination(coffee).length);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnFloor).getVisibility());
    }

    private MapFragment openMapTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);
        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getMapReady().getValue() && map.getNavigationKit() != null, 20_000));
        return (MapFragment) home.getSupportFragmentManager().findFragmentByTag("map_container").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MapFragment).findFirst().get();
    }

    /**
     * On the default mall, with the map drawn as a device draws it (native graphics): the floor shows whole and
     * centred, and a finger tap on a unit opens its store's panel and highlights the unit.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAUnitSelectsItsStoreAndHighlightsItsUnit() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        MapView surface = ((Stage) map.findViewById(R.id.mapStage)).getMapView();

        Bitmap drawn = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(drawn));
        int x = surface.getWidth() / 2, top = 0, bottom = surface.getHeight() - 1, left = 0, right = surface.getWidth() - 1;
        while (top < bottom && !isFloor(drawn.getPixel(x, top))) top++;
        while (bottom > top && !isFloor(drawn.getPixel(x, bottom))) bottom--;
        int y = (top + bottom) / 2;
        while (left < right && !isFloor(drawn.getPixel(left, y))) left++;
        while (right > left && !isFloor(drawn.getPixel(right, y))) right--;
        assertEquals("the floor is drawn in its own colour", 0xFFF4F4F4, drawn.getPixel(x, y));
        assertTrue("the floor shows whole: its top and bottom edges lie inside the map", top > 0 && bottom < surface.getHeight() - 1);
        assertEquals("the floor shows whole: 200 by 100, as its map", 2f, (right - left + 1f) / (bottom - top + 1f), 0.05f);
        assertEquals("the floor is centred", left, surface.getWidth() - 1 - right, 2);

        // A finger tap on unit G01 (map rectangle 0,0 - 40,30 of 200 by 100), whose data-unit is the store whose
        // zentarioId is 203 (the default mall, "ccm").
        // The tap goes to the window, as a finger's does, so whatever covers that point takes it.
        int[] at = new int[2];
        surface.getLocationInWindow(at);
        float tapX = at[0] + left + (right - left) * 20 / 200f, tapY = at[1] + top + (bottom - top) * 15 / 100f;
        long now = SystemClock.uptimeMillis();
        View window = home.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tapX, tapY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, tapX, tapY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        TextView name = home.findViewById(R.id.txStoreDetailName);
        assertTrue(AppRun.await(() -> "Bean There Cafe".contentEquals(name.getText()), 10_000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lytStoreDetails).getVisibility());
        assertEquals(map.getHighlightColor(), map.getMapController().getUnitsFromDestination(map.getDestinationById("203"))[0].getStyle().getColor());
    }

    /** A unit written with an end tag (not self-closed) still carries its store's id, so it can be found and tapped. */
    @Test
    public void aUnitWrittenWithAnEndTagKeepsItsStoreId() throws Exception {
        JMapParser parser = new JMapParser();
        parser.parseMap("<svg xmlns=\"http://www.w3.org/2000/svg\"><style>.Units{fill:#dddddd;}</style><g id=\"Units\">"
                + "<rect id=\"G01\" data-unit=\"103\" x=\"0\" y=\"0\" width=\"40\" height=\"30\" class=\"Units\"> </rect></g></svg>");
        assertArrayEquals(new Object[]{103}, parser.parsedMap.groups.get(0).drawables.get(0).getMetaData("data-unit"));
    }

    /** The stand-in floor's colours: its boundary and its units. */
    private static boolean isFloor(int pixel) {
        return pixel == 0xFFF4F4F4 || pixel == 0xFFDDDDDD;
    }

    /** Picks Urban Threads (201, first floor) as the source and Bean There Cafe (203, ground) as the destination, and asks for the route. */
    private MapFragment routeBetweenTwoStores(HomeActivity home) {
        MapFragment fragment = openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);

        fragment.onStoreClicked(201);
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != null, 10_000));
        Store source = fragment.presenter.getDestinationStore();
        fragment.onStoreClicked(203);
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != source, 10_000));
        fragment.presenter.setSelectedNavigationSource(source);

        AppRun.tap(home.findViewById(R.id.imageRight));
        assertTrue(AppRun.await(() -> map.getCurrentPathPerFloors() != null && home.findViewById(R.id.btnNavigationStart).isEnabled(), 20_000));
        return fragment;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRouteBetweenTwoStoresIsDrawnAcrossFloorsWithItsSteps() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        routeBetweenTwoStores(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);

        assertEquals(2, map.getCurrentPathPerFloors().length);
        RecyclerView steps = home.findViewById(R.id.rclDistanceSteps);
        assertEquals(View.VISIBLE, steps.getVisibility());
        // The route's walks, in metres: 5 m on the first floor to the stairs, 8 m on the ground floor.
        assertTrue(AppRun.await(() -> steps.getChildCount() == steps.getAdapter().getItemCount(), 5_000));
        assertEquals(Arrays.asList("5m", "8m"), AppRun.texts(steps));
    }

    /** Live navigation, as far as it runs without a position: started from a store, it steps through the route until ended. */
    @Test
    public void aStartedRouteShowsWhereItGoesAndItsInstructionsUntilItIsEnded() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        MapFragment fragment = routeBetweenTwoStores(home);

        AppRun.tap(home.findViewById(R.id.btnNavigationStart));
        assertTrue(AppRun.await(() -> home.findViewById(R.id.lytActiveNavigationStatus).getVisibility() == View.VISIBLE, 5_000));
        assertEquals("Bean There Cafe", ((TextView) home.findViewById(R.id.txtvGoingTo)).getText().toString());
        assertTrue(((RecyclerView) home.findViewById(R.id.recyclerviewInstructions)).getAdapter().getItemCount() > 0);

        AppRun.tap(home.findViewById(R.id.btnEndNavigation));
        assertTrue(AppRun.await(() -> fragment.getStateHelper().peek() == MapFragment.MapState.Empty.INSTANCE, 5_000));
        assertEquals(View.GONE, home.findViewById(R.id.lytActiveNavigationStatus).getVisibility());
    }

    /** Puts the user (the blue dot's position) at the instruction's point and runs one tick of the route check. */
    private static void checkAt(RouteTracker tracker, Instruction instruction) {
        Waypoint point = instruction.getDecisionPoint() != null ? instruction.getDecisionPoint() : instruction.getOriginPoint();
        UserLocation.getInstance().setMapId(point.getMapId());
        UserLocation.getInstance().setPosition(new PointF(point.getCoordinates()[0], point.getCoordinates()[1]));
        new RouteCheckFunction(tracker).invoke(new Timed<>(0L, 100, TimeUnit.MILLISECONDS));
    }

    /**
     * The route check live navigation runs under the blue dot (no position reaches it here: the positioning licence
     * is refused): at an instruction's point it is passed while others remain, at the last one the user has arrived,
     * and far off the path a reroute is asked for.
     */
    @Test
    public void theRouteCheckPassesAnInstructionArrivesAtTheLastAndAsksToRerouteOffThePath() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        routeBetweenTwoStores(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getNavigationInstructions() != null, 10_000));
        List<Instruction> route = map.getNavigationInstructions();
        List<String> heard = new ArrayList<>();
        RouteTracker.RouteListener listener = new RouteTracker.RouteListener() {
            public void onDecisionPointPassed(Instruction instruction) { heard.add("passed"); }
            public void onRerouteRequired() { heard.add("reroute"); }
            public void onDestinationArrived() { heard.add("arrived"); }
        };
        RouteTracker tracker = new RouteTracker(new ArrayList<>(route), map.getNavigationKit(), map.getCurrentPathPerFloors(), listener, map.getMapController());

        // A floor change has only a completion point (reached on the next floor): the first turn or arrival with a point.
        checkAt(tracker, route.stream().filter(i -> i.getDecisionPoint() != null || i.getOriginPoint() != null).findFirst().get());
        assertEquals(Collections.singletonList("passed"), heard);
        assertEquals(route.size() - 1, tracker.getInstructions().size());
        UserLocation.getInstance().setPosition(new PointF(5_000, 5_000));
        new RouteCheckFunction(tracker).invoke(new Timed<>(0L, 100, TimeUnit.MILLISECONDS));
        assertEquals(Arrays.asList("passed", "reroute"), heard);

        heard.clear();
        Instruction last = route.get(route.size() - 1);
        assertEquals(Direction.ARRIVE, last.getDirection());
        // The map's "obstacles" layer only blocks sight: it is not among the layers the step shows.
        assertEquals(Collections.singletonList("obstacles"), last.getSurroundingDefinition().getVisualObstacles());
        assertFalse(last.getSurroundingDefinition().getLayersOfInterest().contains("obstacles"));
        checkAt(new RouteTracker(new ArrayList<>(Collections.singletonList(last)), map.getNavigationKit(), map.getCurrentPathPerFloors(), listener, map.getMapController()), last);
        assertEquals(Collections.singletonList("arrived"), heard);
    }

    /**
     * A floor change has only its completion point, on the next floor: once the user reaches it there, the route check
     * passes it, so the steps after it are checked in turn.
     */
    @Test
    public void theRouteCheckPassesAFloorChangeAtItsPointOnTheNextFloor() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        routeBetweenTwoStores(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getNavigationInstructions() != null, 10_000));
        List<Instruction> route = map.getNavigationInstructions();
        Instruction floorChange = route.stream().filter(i -> i.getDecisionPoint() == null && i.getOriginPoint() == null
                && i.getCompletionPoint() != null).findFirst().get();
        ArrayList<Instruction> rest = new ArrayList<>(route.subList(route.indexOf(floorChange), route.size()));
        assertTrue("steps follow the floor change", rest.size() > 1);
        List<String> heard = new ArrayList<>();
        RouteTracker.RouteListener listener = new RouteTracker.RouteListener() {
            public void onDecisionPointPassed(Instruction instruction) { heard.add("passed"); }
            public void onRerouteRequired() { heard.add("reroute"); }
            public void onDestinationArrived() { heard.add("arrived"); }
        };
        RouteTracker tracker = new RouteTracker(new ArrayList<>(rest), map.getNavigationKit(), map.getCurrentPathPerFloors(), listener, map.getMapController());

        Waypoint point = floorChange.getCompletionPoint();
        UserLocation.getInstance().setMapId(point.getMapId());
        UserLocation.getInstance().setPosition(new PointF(point.getCoordinates()[0], point.getCoordinates()[1]));
        new RouteCheckFunction(tracker).invoke(new Timed<>(0L, 100, TimeUnit.MILLISECONDS));
        assertEquals(Collections.singletonList("passed"), heard);
        assertEquals(rest.size() - 1, tracker.getInstructions().size());
    }

    @Test
    public void choosingAnotherFloorOnTheFloorButtonShowsThatFloorsMap() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        RecyclerView floors = home.findViewById(R.id.btnFloor).findViewById(R.id.recyclerFloors);
        FloorListAdapter adapter = (FloorListAdapter) floors.getAdapter();
        Floor other = adapter.getFloors().stream().filter(f -> f.getMap().getId() != map.getMapController().getCurrentMap().getId()).findFirst().get();

        adapter.getOnFloreSelected().invoke(other);

        assertTrue(AppRun.await(() -> map.getMapController().getCurrentMap().getId() == other.getMap().getId(), 10_000));
        assertEquals(other.getMap().getId(), map.getCurrentFloor().getMap().getId());
    }

    /** A hand move of the map (pan, zoom or turn) reaches the map screen, which then stops following the user. */
    @Test
    public void movingTheMapByHandTellsTheMapScreen() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        MapViewCallbacks screen = map.getViewInterface();
        List<String> heard = new ArrayList<>();
        map.setViewInterface((MapViewCallbacks) Proxy.newProxyInstance(MapViewCallbacks.class.getClassLoader(),
                new Class<?>[]{MapViewCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMapCameraMoved")) heard.add("moved");
                    return method.invoke(screen, args);
                }));

        map.notifyCameraMovedDebounced();

        assertTrue(AppRun.await(() -> !heard.isEmpty(), 5_000));
    }

    /** Filter amenities: the Map tab lists the venue's amenities; tapping one shows its icons, tapping it again hides them. */
    @Test
    public void pickingAnAmenityInTheListShowsItOnTheMapAndPickingItAgainHidesIt() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        RecyclerView amenities = home.findViewById(R.id.rclAmenities);
        assertTrue(AppRun.await(() -> amenities.getAdapter() != null && amenities.getAdapter().getItemCount() == 1 && amenities.getChildCount() == 1, 10_000));
        java.util.function.BooleanSupplier restroomShown = () -> Arrays.stream(map.getMapController().getCurrentMapDrawable()
                .getMapLayer("Amenities").getIconDrawables()).anyMatch(i -> i.getId() == 401 && i.isVisible());

        AppRun.tap(amenities.getChildAt(0));
        assertTrue(AppRun.await(restroomShown, 5_000));
        AppRun.tap(amenities.getChildAt(0));
        assertTrue(AppRun.await(() -> !restroomShown.getAsBoolean(), 5_000));
    }

    /** Wheelchair route: with the wheelchair switch on, the route between floors takes the lift instead of the stairs. */
    @Test
    public void theWheelchairSwitchRoutesByTheLiftInsteadOfTheStairs() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        routeBetweenTwoStores(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        com.zentario.jmapandroidsdk.astar.PathPerFloor[] stairsRoute = map.getCurrentPathPerFloors();
        assertEquals("Stairs", stairsRoute[0].pathType.getName());

        ((android.widget.Switch) home.findViewById(R.id.switchWheelChair)).setChecked(true);
        assertTrue(AppRun.await(() -> map.getCurrentPathPerFloors() != null && map.getCurrentPathPerFloors() != stairsRoute, 20_000));
        assertEquals("Elevator", map.getCurrentPathPerFloors()[0].pathType.getName());
    }
}
