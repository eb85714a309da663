package com.dranotix.malls.features.cyretor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.injection.AppState;
import app.start.AppRun;
import com.dranotix.malls.features.cyretor.presentation.CyreTorActivity;
import com.dranotix.malls.features.cyretor.presentation.landing.CyreTorLandingFragment;
import com.dranotix.malls.features.cyretor.presentation.servicedetails.ServiceDetailsBottomSheet;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the men's lounge services and a service's details, from the Services tab's men's lounge row. */
@RunWith(RobolectricTestRunner.class)
public class MenLoungeTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Clears any mall left by an earlier test before the launch.
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private CyreTorActivity openLounge() {
        AppRun.openService(home, "Men's lounge");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("the lounge is started", intent);
        // The started intent must target the lounge activity itself.
        assertEquals(CyreTorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CyreTorActivity.class, intent).setup().get();
    }

    private static Fragment landing(CyreTorActivity lounge) {
        Fragment host = lounge.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static ServiceDetailsBottomSheet details(CyreTorActivity lounge) {
        Fragment host = lounge.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            // Only a sheet with a view counts; null means the sheet has not opened yet.
            if (fragment instanceof ServiceDetailsBottomSheet && fragment.getView() != null) {
                return (ServiceDetailsBottomSheet) fragment;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoungeListsTheMallsServices() throws Exception {
        CyreTorActivity lounge = openLounge();
        assertTrue(landing(lounge) instanceof CyreTorLandingFragment);
        View screen = landing(lounge).requireView();
        assertTrue("services load", AppRun.await(() -> AppRun.viewWithText(screen, "Gift wrapping") != null, 5_000));
        // A positive width shows the name was laid out, not just bound to its view.
        assertTrue("the name is laid out beside its image", AppRun.viewWithText(screen, "Hands-free shopping").getWidth() > 0);
        // Saves a picture of the whole window under target.
        AppRun.screenshot(lounge.getWindow().getDecorView(), null, new File("target/men-lounge.png"));
        assertNotNull(AppRun.viewWithText(screen, "Mall services"));
        assertNotNull(AppRun.viewWithText(screen, "Book a service."));
        String mall = AppState.INSTANCE.getActiveMall().getId();
        // The landing data is fetched from the active mall's home path.
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /malls/" + mall + "/the9/home"));
    }

    @Test
    public void tappingAServiceShowsItsDetails() {
        CyreTorActivity lounge = openLounge();
        Fragment landing = landing(lounge);
        assertTrue("services load", AppRun.await(() -> AppRun.viewWithText(landing.requireView(), "Hands-free shopping") != null, 5_000));
        RecyclerView services = landing.requireView().findViewById(R.id.recyclerViewServices);
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("details open", AppRun.await(() -> details(lounge) != null, 5_000));
        View details = details(lounge).requireView();
        assertNotNull(AppRun.viewWithText(details, "We carry your bags."));
        assertNotNull(AppRun.viewWithText(details, "Popular"));
    }

    @Test
    public void withoutAConnectionNoServicesAreListed() {
        // The backend is closed before the lounge opens, so its very first load fails.
        backend.close();
        CyreTorActivity lounge = openLounge();
        View screen = landing(lounge).requireView();
        // Two seconds of running gives the failed load time to settle before the list is counted.
        AppRun.runFor(2_000);
        RecyclerView services = screen.findViewById(R.id.recyclerViewServices);
        assertEquals(0, services.getAdapter().getItemCount());
    }
}
