package com.landerel.maf.screens.parkinghome;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.parkingavailability.ParkingAvailabilityFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parking summary, opened from the home screen's Parking service, and availability by zone. */
@RunWith(RobolectricTestRunner.class)
public class ParkingHomeTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private Fragment top() {
        // Reads the top of home's tab stack through the shared helper rather than walking the
        // container here.
        return AppRun.homeTop(home);
    }

    private String text(Fragment fragment, int id) {
        // requireView throws if the fragment has no view, so this is only called after a wait has
        // seen the view.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private ParkingHomeFragment openParking() {
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() instanceof ParkingHomeFragment
                && top().getView() != null
                && top().requireView().findViewById(R.id.lytAvailableParkingInfo).getVisibility() == View.VISIBLE, 10_000));
        return (ParkingHomeFragment) top();
    }

    @Test
    public void theParkingServiceShowsTheMallsParkingSummary() {
        ParkingHomeFragment parking = openParking();

        // The total is grouped with a comma; the two percentages add up to 100, and the arc shows
        // the available share, 44.
        assertEquals("1,500", text(parking, R.id.txTotalParking));
        assertEquals("44%", text(parking, R.id.txAvailableCount));
        assertEquals("56%", text(parking, R.id.txOccupiedCount));
        assertEquals(44, ((com.github.lzyzsd.circleprogress.ArcProgress) parking.requireView().findViewById(R.id.arcProgress)).getProgress());
        assertTrue(text(parking, R.id.txLastUpdated).startsWith("Last updated: "));
        assertEquals(View.GONE, parking.requireView().findViewById(R.id.layoutParkingOutOffService).getVisibility());
        // Any GET under the mall's parking path counts, whatever follows it; the request log is
        // the failure message.
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /malls/ccm/parking")));
    }

    @Test
    public void inAGatewayMallTheParkingServiceShowsTheSummaryFromTheGateway() throws Exception {
        // Drops the "ccm" home from setup and clears the mall so the new launch takes "ccd" as its
        // default.
        AppRun.closeHomes();
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccd"));
        AppRun.openService(home, "Parking");
        // A Supplier looks the fragment up again on each poll through the activity's own manager,
        // since it may not exist yet when polling starts.
        Supplier<ParkingHomeFragment> parking = () -> AppRun.shown(home.getSupportFragmentManager(), ParkingHomeFragment.class);
        assertTrue(AppRun.await(() -> parking.get() != null && parking.get().getView() != null
                && parking.get().requireView().findViewById(R.id.lytAvailableParkingInfo).isShown(), 10_000));
        assertEquals("48%", text(parking.get(), R.id.txAvailableCount));
        // The client-credentials token request shows that the figures came by way of the token
        // step.
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /v1/oauth/token?grant_type=client_credentials"));
    }

    @Test
    public void withoutAnAnswerFromTheParkingServiceTheOutOfServicePanelShows() {
        // Closing the backend first means the parking request gets no answer.
        backend.close();
        home.navigateToDeepLink("moe://parking", "parking");
        assertTrue(AppRun.await(() -> top() instanceof ParkingHomeFragment && top().getView() != null
                && top().requireView().findViewById(R.id.layoutParkingOutOffService).getVisibility() == View.VISIBLE, 10_000));
        assertEquals(View.GONE, top().requireView().findViewById(R.id.lytAvailableParkingInfo).getVisibility());
        // The last-updated line is still filled in when no figures arrive.
        assertTrue(text(top(), R.id.txLastUpdated).startsWith("Last updated: "));
    }

    @Test
    public void availabilityListsEachZoneUnderItsParkingAreaTab() {
        ParkingHomeFragment parking = openParking();
        // Two seconds on the main looper clock before the click, as elsewhere where early taps are
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        parking.requireView().findViewById(R.id.btnParkingAvailability).performClick();
        assertTrue(AppRun.await(() -> top() instanceof ParkingAvailabilityFragment && top().getView() != null
                && ((TabLayout) top().requireView().findViewById(R.id.tabLayout)).getTabCount() == 3, 10_000));
        Fragment availability = top();
        TabLayout tabs = availability.requireView().findViewById(R.id.tabLayout);
        assertEquals("Parking A", tabs.getTabAt(0).getText().toString());
        assertEquals("Parking C", tabs.getTabAt(2).getText().toString());

        RecyclerView list = availability.requireView().findViewById(R.id.recyclerParking);
        // Lets the list bind the first tab's zones before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(AppRun.viewWithText(list, "PA"));
        assertNotNull(AppRun.viewWithText(list, "210"));

        // Selecting the third tab refills the same RecyclerView; each tab in this fixture holds
        // one zone.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(AppRun.viewWithText(list, "PC"));
        assertNotNull(AppRun.viewWithText(list, "230"));
    }
}
