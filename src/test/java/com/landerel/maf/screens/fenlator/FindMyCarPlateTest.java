package com.landerel.maf.screens.fenlator;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import org.robolectric.RuntimeEnvironment;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I5 (plate entry from the parking tab's find-my-car button) and I7 (the car on the parking map). */
@RunWith(RobolectricTestRunner.class)
public class FindMyCarPlateTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
    }

    @After
    public void stopBackend() {
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment top() {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private VehiclePlateFragment openFindMyCar() {
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() != null && top().getView() != null
                && top().requireView().findViewById(R.id.btnFenlaTor) != null, 10_000));
        idle();
        top().requireView().findViewById(R.id.btnFenlaTor).performClick();
        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateFragment && top().getView() != null, 10_000));
        return (VehiclePlateFragment) top();
    }

    @Test
    public void aTypedPlateIsSearchedAndItsBayShownOnTheParkingMap() {
        VehiclePlateFragment plate = openFindMyCar();
        View screen = plate.requireView();
        assertEquals("logged out: typing only", View.GONE, screen.findViewById(R.id.recyclerPlates).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textVehiclePlateExample).getVisibility());
        assertFalse(screen.findViewById(R.id.buttonVehiclePlateSearch).isEnabled());

        EditText field = screen.findViewById(R.id.editTextVehiclePlateNumber);
        field.setText("k7070");
        assertEquals("K7070", field.getText().toString());
        assertTrue(screen.findViewById(R.id.buttonVehiclePlateSearch).isEnabled());
        idle();
        screen.findViewById(R.id.buttonVehiclePlateSearch).performClick();

        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateSearchResultFragment && top().getView() != null
                && top().requireView().findViewById(R.id.recyclerVehiclePlateSearchResult).getVisibility() == View.VISIBLE, 10_000));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("/malls/ccm/parking/search") && r.contains("K7070")));
        RecyclerView results = top().requireView().findViewById(R.id.recyclerVehiclePlateSearchResult);
        AppRun.runFor(500);
        idle();
        assertNotNull(AppRun.viewWithText(results, "K 7070"));
        results.getChildAt(0).findViewById(R.id.textShowMapLocation).performClick();

        assertTrue(AppRun.await(() -> top() instanceof VehiclePlateShowMapLocationFragment && top().getView() != null, 10_000));
        assertEquals("https://images.mall.example/ccm/parking-map.png", top().requireArguments().getString("KEY_MAP_URL"));
    }

    @Test
    public void aLoggedInUserPicksFromTheSavedVehiclesAndTheFirstIsChosen() {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        VehiclePlateFragment plate = openFindMyCar();
        assertTrue(AppRun.await(() -> plate.requireView().findViewById(R.id.recyclerPlates).getVisibility() == View.VISIBLE, 10_000));
        RecyclerView plates = plate.requireView().findViewById(R.id.recyclerPlates);
        assertEquals(2, plates.getAdapter().getItemCount());
        assertEquals("A12345", ((EditText) plate.requireView().findViewById(R.id.editTextVehiclePlateNumber)).getText().toString());
        assertTrue(plate.requireView().findViewById(R.id.buttonVehiclePlateSearch).isEnabled());
        assertEquals(View.GONE, plate.requireView().findViewById(R.id.textVehiclePlateExample).getVisibility());
    }

    @Test
    public void aPlateWithoutDigitsOrOfOneCharacterCannotBeSearched() {
        VehiclePlateFragment plate = openFindMyCar();
        View search = plate.requireView().findViewById(R.id.buttonVehiclePlateSearch);
        EditText field = plate.requireView().findViewById(R.id.editTextVehiclePlateNumber);

        field.setText("AB");
        assertFalse(search.isEnabled());
        field.setText("7");
        assertFalse(search.isEnabled());
        field.setText("K 7070");
        assertEquals("a pasted plate with a space is dropped whole", "", field.getText().toString());
        assertFalse(search.isEnabled());
        field.setText("AD59988");
        assertTrue(search.isEnabled());
    }
}
