/*
 * Opens HomeActivity on a default mall, moves to the Map tab and checks three things against a
 * StandInBackend: a shadow orientation sensor's reading turns the UserLocation, a tap in the map's
 * mock-location mode becomes a logged fix in the presenter's latest session, and "back" during a
 * route with logged fixes asks whether to share them. Setup and teardown handle the backend URL
 * property and VenueManager.instance the same way for each test. The helpers openMapTab, tapFix
 * and session are shared by the tests: openMapTab returns the MapFragment once the map and its
 * navigation kit exist, tapFix produces one fix, and session reads what was logged.
 */
package com.landerel.maf.screens.mapscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landerel.maf.data.db.LocationEntity;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.view.IndoorMapViewImpl;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

import app.map.VenueManager;
import app.start.AppRun;
import io.reactivex.schedulers.Schedulers;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs "compass heading for the blue-dot arrow" and "record and share location-session logs" on the Map tab: the
 * device's orientation sensor turns the blue dot, each fix the map gets is logged for the screen's session, and
 * leaving a route with logged fixes offers to share them as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class CompassAndLocationLogTest {

    /**
     * Started in start and closed last in stop.
     */
    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The app reads this property for the venue server's address; it is given the backend's
        // base URL without its final character.
        System.setProperty("citycenter.jacs.url", backend.baseUrl().substring(0, backend.baseUrl().length() - 1));
        // Cleared so the map loads its venue from this test's backend; stop clears it again.
        VenueManager.instance = null;
    }

    @After
    public void stop() {
        // Home screens are closed before the venue manager is reset and the backend closed.
        AppRun.closeHomes();
        VenueManager.instance = null;
        System.clearProperty("citycenter.jacs.url");
        backend.close();
    }

    /**
     * Waits for the navigation kit as well as map readiness, since routes and fixes need it;
     * returns the MapFragment found inside the "map_container" fragment.
     */
    private MapFragment openMapTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);
        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        assertTrue(AppRun.await(() -> map.getMapReady().getValue() && map.getNavigationKit() != null, 20_000));
        return (MapFragment) home.getSupportFragmentManager().findFragmentByTag("map_container").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MapFragment).findFirst().get();
    }

    /** In the map's mock-location mode, a tap on the map is a location fix at that point. */
    private static void tapFix(IndoorMapViewImpl map, float x, float y) {
        // Mock mode must be set before the touch, so the tap is read as a position rather than a
        // selection.
        map.setMockLocationMode();
        // The events go straight to the Stage's inner map surface, so coordinates are in that
        // surface's own space.
        com.zentario.jmapandroidsdk.rendering_engine.MapView surface = ((Stage) map.findViewById(R.id.mapStage)).getMapView();
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a tap.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper 400 ms ahead so the tap's handling, including anything posted with
        // a delay, completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static List<LocationEntity> session(MapFragment fragment) {
        // The query is subscribed on the io scheduler and waited for on the calling thread; it
        // returns the fixes of the latest session.
        return fragment.presenter.getLatestLocationSessionData().subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void theOrientationSensorsHeadingTurnsTheBlueDot() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor must be added before the home screen opens, so the app finds it when it
        // registers for orientation events.
        shadowOf(sensors).addSensor(orientation);
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccs"));
        openMapTab(home);

        // values[0] carries the heading, 123.4.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{123.4f, 0f, 0f})
                .setTimestamp(1).build());

        // The expected rotation is 123 exactly: a heading of 123.4 ends up as 123 whole degrees on
        // the blue dot.
        assertTrue(AppRun.await(() -> UserLocation.getInstance().getRotation() == 123f, 5_000));
    }

    /** Under native graphics, as a device draws it: the fix puts the blue dot on the map. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFixOnTheMapIsLoggedForTheScreensSession() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        MapFragment fragment = openMapTab(home);

        // The fix point is (40, 60) in the surface's coordinates.
        tapFix(home.findViewById(R.id.mapView), 40f, 60f);

        // Exactly one entry: a single tap gives a single logged fix.
        assertTrue(AppRun.await(() -> session(fragment).size() == 1, 5_000));
        com.zentario.jmapandroidsdk.rendering_engine.MapView surface = ((Stage) home.findViewById(R.id.mapStage)).getMapView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        surface.draw(new android.graphics.Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // Passes if any pixel exactly matches the constant, so blended edge pixels do not matter.
        assertTrue("the blue dot is drawn", java.util.Arrays.stream(pixels).anyMatch(p -> p == 0xFF1E88E5));
        LocationEntity logged = session(fragment).get(0);
        // The logged coordinates are strings: the tap's 40f and 60f are stored as "40.0" and
        // "60.0".
        assertEquals("40.0", logged.getIndoorsX());
        assertEquals("60.0", logged.getIndoorsY());
        // No route is chosen, so the destination is an empty string rather than null.
        assertEquals("", logged.getDestinationStore());
    }

    /**
     * Back on a started route leaves it at once while no fix is logged; with logged fixes it asks first: "Yes" shares the session's log as JSON text through a
     * chooser and stays; "No" goes back a step and shares nothing.
     */
    @Test
    public void backOnARouteWithLoggedFixesSharesTheLogOnYesAndGoesBackOnNo() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        MapFragment fragment = openMapTab(home);
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        // The first store clicked becomes the destination for now and is kept as the route's
        // source below.
        fragment.onStoreClicked(201);
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != null, 10_000));
        Store source = fragment.presenter.getDestinationStore();
        fragment.onStoreClicked(203);
        // Waits by reference for the destination to change to store 203.
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != source, 10_000));
        fragment.presenter.setSelectedNavigationSource(source);
        AppRun.tap(home.findViewById(R.id.imageRight));
        assertTrue(AppRun.await(() -> home.findViewById(R.id.btnNavigationStart).isEnabled(), 20_000));
        AppRun.tap(home.findViewById(R.id.btnNavigationStart));
        assertTrue(AppRun.await(() -> fragment.presenter.isRouteActive(), 5_000));
        // With no fix logged, back leaves the route at once.
        assertTrue(fragment.onBackPressed());
        assertNull(ShadowDialog.getLatestDialog());
        // With nothing logged, back moves straight to the navigation summary state.
        assertTrue(AppRun.await(() -> fragment.getStateHelper().peek() == MapFragment.MapState.NavigationSummary.INSTANCE, 5_000));
        AppRun.tap(home.findViewById(R.id.btnNavigationStart));
        assertTrue(AppRun.await(() -> fragment.presenter.isRouteActive(), 5_000));
        tapFix(map, 40f, 60f);
        // One fix is logged while the route is active, so the next back must ask first.
        assertTrue(AppRun.await(() -> session(fragment).size() == 1, 5_000));

        assertTrue(fragment.onBackPressed());
        // The question is the latest dialog and must be an androidx AlertDialog for the cast.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity waits without removing the intent; getNextStartedActivity then
        // takes it.
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its extras.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String json = send.getStringExtra(Intent.EXTRA_TEXT);
        // The JSON itself is the failure message; the logged fix carries the route's destination
        // name, "Bean There Cafe".
        assertTrue(json, json.startsWith("[{") && json.contains("\"indoorsX\":\"40.0\"") && json.contains("\"destinationStore\":\"Bean There Cafe\""));
        // "Yes" shares but stays on the route.
        assertTrue(fragment.presenter.isRouteActive());

        // The log still has its fix, so back asks again.
        assertTrue(fragment.onBackPressed());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppRun.await(() -> fragment.getStateHelper().peek() == MapFragment.MapState.NavigationSummary.INSTANCE, 5_000));
        // The chooser intent was already removed above, so null shows that "No" started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
