/*
 * Robolectric test of the map's store search against a StandInBackend. It grants location access,
 * opens the Map tab for one mall, waits for the map, and then goes through the location dialog's
 * continue button into the search dialog. Typing is checked against the backend's request log, and
 * picking the single result must fill the map's store details. A second search dialog is then left
 * open across an activity recreation to check that it goes away. Setup and teardown reset the
 * static VenueManager and the URL property so each test starts on a fresh map.
 */
package com.landerel.maf.screens.mapscreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landerel.maf.screens.dialogs.storesearchdialog.StoreSearchDialogFragment;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pick a store from the search dialog: the map screen's search bar opens the store search dialog (after the
 * location check), typing searches the mall's stores, and picking one selects it on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchDialogTest {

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
    public void searchingTheMapListsMatchingStoresAndPickingOneSelectsIt() throws Exception {
        // Granting fine location and switching location on lets the location check pass, so its
        // dialog shows the continue button awaited below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccd"));
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.map);
        assertTrue(AppRun.await(() -> home.findViewById(R.id.mapView) != null, 5_000));
        IndoorMapViewImpl map = home.findViewById(R.id.mapView);
        // Waits up to 20 seconds for the map view to report ready before the search bar is used.
        assertTrue(AppRun.await(() -> map.getMapReady().getValue(), 20_000));

        // Two seconds of run time pass before the tap, letting pending work on the map screen run
        // first.
        AppRun.runFor(2_000);
        AppRun.tap(home.findViewById(R.id.layoutSearch));
        // The latest dialog here is the location check, and its continue button must exist before
        // it is tapped.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinue) != null, 5_000));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinue));

        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editTextSearch) != null, 5_000));
        Dialog search = ShadowDialog.getLatestDialog();
        // Two letters, one deleted within the half second: no search runs for the text no longer there.
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("be");
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("b");
        // After 1.5 seconds, well past the half-second wait, the log must hold no store search at
        // all: "be" was replaced before its wait ended, and "b" produced no request either.
        AppRun.runFor(1_500);
        // The request list is the failure message, so a failing run shows everything that was
        // sent.
        assertTrue(backend.requests().toString(), backend.requests().stream().noneMatch(r -> r.startsWith("GET /malls/ccd/stores?q=")));
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("bean");
        RecyclerView results = search.findViewById(R.id.recyclerSearchResults);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(results, "Bean There Cafe") != null, 10_000));
        // Exactly one store matches "bean", so the first child of the list is that store's row.
        assertEquals(1, results.getAdapter().getItemCount());

        AppRun.tap(results.getChildAt(0).findViewById(R.id.layoutClickArea));

        TextView name = home.findViewById(R.id.txStoreDetailName);
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        assertTrue(AppRun.await(() -> "Bean There Cafe".contentEquals(name.getText()), 10_000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lytStoreDetails).getVisibility());
        // The result must come from a backend search carrying the typed text.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /malls/ccd/stores?q=bean")));

        // The phone turned with the search open: the search, made again without its listener, closes.
        AppRun.runFor(2_000);
        AppRun.tap(home.findViewById(R.id.layoutSearch));
        // Requiring a dialog other than the first search makes the await match the new location
        // check rather than the old dialog.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != search && ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinue) != null, 5_000));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinue));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editTextSearch) != null, 5_000));
        // Recreation happens while the new search dialog is showing.
        HomeActivity turned = AppRun.recreateHome(home);
        assertTrue(AppRun.await(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof StoreSearchDialogFragment), 5_000));
    }
}
