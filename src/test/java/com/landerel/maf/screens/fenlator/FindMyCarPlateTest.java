/*
 * Drives the find-my-car plate screen as a user would: each test opens it from the parking tab
 * through openFindMyCar, then types into the plate field and checks the search button, the banner
 * and the list states that follow. The search test follows control from VehiclePlateFragment to
 * VehiclePlateSearchResultFragment and then to VehiclePlateShowMapLocationFragment, checking on
 * the way that the backend received a parking search carrying the typed plate. The gateway test
 * switches mall before opening the screen, and the saved-vehicles test logs in before opening it.
 */
package com.landerel.maf.screens.fenlator;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.AppRun;
import app.start.HomeTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Plate entry from the parking tab's find-my-car button, and the car on the parking map. */
@RunWith(RobolectricTestRunner.class)
public class FindMyCarPlateTest extends HomeTestBase {

    /**
     * Taps the find-my-car button on the parking tab and waits up to ten seconds for the plate
     * fragment to be on top with its view created. The cast is reached only after that wait has
     * passed, so a failed wait stops the test at the assertion rather than with a
     * ClassCastException.
     */
    private VehiclePlateFragment openFindMyCar() {
        openFromParking(R.id.btnFenlaTor);
        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateFragment && top().getView() != null, 10_000));
        return (VehiclePlateFragment) top();
    }

    @Test
    public void aTypedPlateIsSearchedAndItsBayShownOnTheParkingMap() {
        VehiclePlateFragment plate = openFindMyCar();
        View screen = plate.requireView();
        // When logged out the saved-plates list is gone and the example hint shows; the button
        // starts disabled because the field is empty.
        assertEquals("logged out: typing only", View.GONE, screen.findViewById(R.id.recyclerPlates).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textVehiclePlateExample).getVisibility());
        assertFalse(screen.findViewById(R.id.buttonVehiclePlateSearch).isEnabled());
        assertTrue("the log-in banner", screen.findViewById(R.id.layoutLoginBanner).isShown());

        EditText field = screen.findViewById(R.id.editTextVehiclePlateNumber);
        // The field upper-cases what is typed, so "k7070" reads back as "K7070". That plate has
        // letters and digits, which is enough to enable search.
        field.setText("k7070");
        assertEquals("K7070", field.getText().toString());
        assertTrue(screen.findViewById(R.id.buttonVehiclePlateSearch).isEnabled());
        idle();
        screen.findViewById(R.id.buttonVehiclePlateSearch).performClick();

        // Waits for the results list itself to be visible, not only for the fragment, so the row
        // lookups below do not run against a hidden list.
        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateSearchResultFragment && top().getView() != null
                && top().requireView().findViewById(R.id.recyclerVehiclePlateSearchResult).getVisibility() == View.VISIBLE, 10_000));
        // The request log is the failure message, so a miss shows every call made. The plate goes
        // out in its typed form, K7070, while the row below shows it as "K 7070".
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("/malls/ccm/parking/search") && r.contains("K7070")));
        RecyclerView results = top().requireView().findViewById(R.id.recyclerVehiclePlateSearchResult);
        // Half a second of run time and an idle pass let the list bind its rows before they are
        // searched by text.
        AppRun.runFor(500);
        idle();
        assertNotNull(AppRun.viewWithText(results, "K 7070"));
        // Show on map opens the map screen, whose arguments carry the parking map image URL under
        // KEY_MAP_URL.
        AppRun.touch(AppRun.viewWithText(results, "Show on map"));

        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateShowMapLocationFragment && top().getView() != null, 10_000));
        assertEquals("https://images.mall.example/ccm/parking-map.png", top().requireArguments().getString("KEY_MAP_URL"));
    }

    @Test
    public void inAGatewayMallThePlateIsSearchedThroughTheGateway() throws Exception {
        // In the "ccd" mall the search goes through the gateway, so besides the result row the
        // test expects a client-credentials token request in the backend log.
        openMall("ccd");
        VehiclePlateFragment plate = openFindMyCar();
        ((EditText) plate.requireView().findViewById(R.id.editTextVehiclePlateNumber)).setText("K7070");
        AppRun.touch(plate.requireView().findViewById(R.id.buttonVehiclePlateSearch));
        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateSearchResultFragment && top().getView() != null
                && AppRun.viewWithText(top().requireView().findViewById(R.id.recyclerVehiclePlateSearchResult), "K 7070") != null, 10_000));
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /v1/oauth/token?grant_type=client_credentials"));
    }

    @Test
    public void aLoggedInUserPicksFromTheSavedVehiclesAndTheFirstIsChosen() {
        // Once logged in, the screen lists the user's saved vehicles: two are expected, and the
        // first, "A12345", is prefilled so search is enabled at once. The example hint and the
        // log-in banner are both hidden.
        logIn();
        VehiclePlateFragment plate = openFindMyCar();
        assertTrue(AppRun.await(() -> plate.requireView().findViewById(R.id.recyclerPlates).getVisibility() == View.VISIBLE, 10_000));
        RecyclerView plates = plate.requireView().findViewById(R.id.recyclerPlates);
        assertEquals(2, plates.getAdapter().getItemCount());
        assertEquals("A12345", ((EditText) plate.requireView().findViewById(R.id.editTextVehiclePlateNumber)).getText().toString());
        assertTrue(plate.requireView().findViewById(R.id.buttonVehiclePlateSearch).isEnabled());
        assertEquals(View.GONE, plate.requireView().findViewById(R.id.textVehiclePlateExample).getVisibility());
        assertEquals(View.GONE, plate.requireView().findViewById(R.id.layoutLoginBanner).getVisibility());
    }

    @Test
    public void aPlateWithoutDigitsOrOfOneCharacterCannotBeSearched() {
        VehiclePlateFragment plate = openFindMyCar();
        View search = plate.requireView().findViewById(R.id.buttonVehiclePlateSearch);
        EditText field = plate.requireView().findViewById(R.id.editTextVehiclePlateNumber);

        // "AB" has no digit and "7" has a single character, so neither enables search.
        field.setText("AB");
        assertFalse(search.isEnabled());
        field.setText("7");
        assertFalse(search.isEnabled());
        // A value with a space is not accepted at all: the field ends empty rather than keeping
        // part of the plate.
        field.setText("K 7070");
        assertEquals("a pasted plate with a space is dropped whole", "", field.getText().toString());
        assertFalse(search.isEnabled());
        // Letters followed by digits, seven characters, is a searchable plate.
        field.setText("AD59988");
        assertTrue(search.isEnabled());
    }
}
