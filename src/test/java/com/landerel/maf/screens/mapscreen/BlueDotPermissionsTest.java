/*
 * Opens HomeActivity on a mall that uses the blue dot, switches to the Map tab and waits for the
 * map to load from a StandInBackend. It then selects a store, enters route mode and taps the
 * route's source field, checking two dialogs in order: first one without the Bluetooth button,
 * then, after "Continue", a separate one whose "Turn on" enables the default Bluetooth adapter.
 * Setup points both the app and a system property at the backend and clears VenueManager.instance;
 * teardown undoes each of these.
 */
package com.landerel.maf.screens.mapscreen;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.view.IndoorMapViewImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.map.VenueManager;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the map: in a blue-dot mall, choosing where a route starts asks for the location permission and then,
 * for the blue dot, for Bluetooth too; "Turn on" switches Bluetooth on and the dialog shows it on.
 */
@RunWith(RobolectricTestRunner.class)
public class BlueDotPermissionsTest {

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
        // Resetting the shared venue manager makes the map load its venue from this test's
        // backend, not keep one from an earlier test.
        VenueManager.instance = null;
    }

    @After
    public void stop() {
        // Open home screens are closed before the backend goes away and the venue manager is
        // reset.
        AppRun.closeHomes();
        VenueManager.instance = null;
        System.clearProperty("citycenter.jacs.url");
        backend.close();
    }

    @Test
    public void theRoutesStartAsksForLocationThenBluetoothWhichTurnOnSwitchesOn() throws Exception {
        // Granted before launch, so the first dialog only needs "Continue" to pass the location
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // The mall code "ccs" is the one this test relies on to be a blue-dot mall.
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccs"));
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);
        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        // Map loading can take a while, hence up to 20 s.
        assertTrue(AppRun.await(() -> map.getMapReady().getValue(), 20_000));
        // MapFragment lives inside the child fragment manager of the fragment tagged
        // "map_container"; get() fails the test if it is missing.
        MapFragment fragment = (MapFragment) home.getSupportFragmentManager().findFragmentByTag("map_container")
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MapFragment).findFirst().get();
        // Selecting store 302 makes it the destination once the presenter has loaded it.
        fragment.onStoreClicked(302);
        assertTrue(AppRun.await(() -> fragment.presenter.getDestinationStore() != null, 10_000));
        // Gives the store panel 2 s to settle before the right-hand image is tapped to go on to
        // the route.
        AppRun.runFor(2_000);
        AppRun.tap(home.findViewById(R.id.imageRight));

        AppRun.tap(home.findViewById(R.id.lytNavigationSource));
        // Any dialog could be the latest, so the wait also requires a Continue button, which marks
        // the permissions dialog.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinue) != null, 5_000));
        Dialog location = ShadowDialog.getLatestDialog();
        // INVISIBLE rather than GONE is what the location-only dialog must show.
        assertEquals("location only", View.INVISIBLE, location.findViewById(R.id.buttonBluetoothTurnOn).getVisibility());
        AppRun.tap(location.findViewById(R.id.buttonContinue));

        // The Bluetooth step must be a new dialog that is showing, not the location dialog again.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != location && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        Dialog bluetooth = ShadowDialog.getLatestDialog();
        assertNotSame(location, bluetooth);
        assertEquals(View.VISIBLE, bluetooth.findViewById(R.id.buttonBluetoothTurnOn).getVisibility());
        AppRun.tap(bluetooth.findViewById(R.id.buttonBluetoothTurnOn));
        // Checked straight after the tap with no wait, so the adapter must be enabled during the
        // tap itself.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // The status text may update later, so it is polled for up to 5 s.
        assertTrue(AppRun.await(() -> bluetooth.findViewById(R.id.textBluetoothStatus).getVisibility() == View.VISIBLE, 5_000));
    }
}
