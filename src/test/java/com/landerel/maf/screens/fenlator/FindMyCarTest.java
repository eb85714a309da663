/*
 * Checks the plate search result screen without the entry screen. search() asks the home tab's
 * NavigationContainerFragment to navigate with a plate, then waits for the result fragment on top
 * of that container's child stack to finish loading. Each test runs against a fresh backend,
 * started in openHome and closed in stopBackend, with the home screen launched for the "ccm"
 * default mall. One test reads the found car from the adapter and the other reads the not-found
 * panel.
 */
package com.landerel.maf.screens.fenlator;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.fenlator.plate.VehiclePlateSearchResultAdapter;
import app.injection.AppState;
import com.landerel.maf.data.usecases.fenlator.VehiclePlateSearchResult;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The plate search the find-my-car screen hands to the home tab's container, and its answers. */
@RunWith(RobolectricTestRunner.class)
public class FindMyCarTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // AppState.INSTANCE outlives a single test, so any mall selected earlier is cleared before
        // launching with "ccm".
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        // Closes the home screens first, then the backend they were pointed at.
        AppRun.closeHomes();
        backend.close();
    }

    private NavigationContainerFragment container() {
        // The result fragment is pushed onto this container's child fragment manager, not onto the
        // activity's, so the container is found by its "home_container" tag.
        return (NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container");
    }

    private VehiclePlateSearchResultFragment search(String plate) {
        container().navigateToFenlaTorSearchResult(plate);
        // Loading is over when the last fragment on the child stack is the result screen and its
        // loading container is gone. The stack is read again after the wait because the list
        // inside the lambda is local to it.
        assertTrue(AppRun.await(() -> {
            List<Fragment> stack = container().getChildFragmentManager().getFragments();
            Fragment top = stack.get(stack.size() - 1);
            return top instanceof VehiclePlateSearchResultFragment && top.getView() != null
                    && top.requireView().findViewById(R.id.layoutVehiclePlateSearchLoadingContainer).getVisibility() == View.GONE;
        }, 10_000));
        List<Fragment> stack = container().getChildFragmentManager().getFragments();
        return (VehiclePlateSearchResultFragment) stack.get(stack.size() - 1);
    }

    @Test
    public void aParkedPlateIsFoundWithItsZone() {
        VehiclePlateSearchResultFragment results = search("K 7070");
        AppRun.runFor(500);
        RecyclerView list = results.requireView().findViewById(R.id.recyclerVehiclePlateSearchResult);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The adapter counts the call-us row as well as the result rows, so one found car gives
        // two items. getResults() holds only the found cars, and the car is read at index 0.
        assertEquals("one result and the call-us row", 2, list.getAdapter().getItemCount());
        VehiclePlateSearchResult found = ((VehiclePlateSearchResultAdapter) list.getAdapter()).getResults().get(0);
        assertEquals("K 7070", found.getPlate());
        assertEquals("PC", found.getZone());
        // startsWith also checks the method: the search is a GET to the "ccm" mall's parking
        // search path.
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /malls/ccm/parking/search")));
    }

    @Test
    public void anUnknownPlateShowsTheNotFoundPanel() {
        VehiclePlateSearchResultFragment results = search("Z 0000");
        assertEquals(View.VISIBLE, results.requireView().findViewById(R.id.vehiclePlateSearchErrorContainer).getVisibility());
        TextView title = results.requireView().findViewById(R.id.textVehiclePlateSearchErrorTitle);
        // The not-found title contains the searched plate; the title text is passed as the failure
        // message.
        assertTrue(title.getText().toString(), title.getText().toString().contains("Z 0000"));
    }
}
