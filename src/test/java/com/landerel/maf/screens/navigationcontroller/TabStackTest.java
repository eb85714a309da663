package com.landerel.maf.screens.navigationcontroller;

import android.view.View;

import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.campaign.details.CampaignDetailsFragment;
import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab's screen stack and back, and campaign details, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TabStackTest {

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

    /**
     * The list is read again on every call, since it changes as screens are pushed and popped; the
     * container fragment must be attached under its tag.
     */
    private List<Fragment> stack() {
        return home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
    }

    private Fragment top() {
        List<Fragment> stack = stack();
        // Returning null on an empty stack keeps the instanceof checks inside await loops false
        // instead of throwing.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Returns false until the fragment has a view, so it can be polled while the screen is still
     * being created.
     */
    private static boolean shows(Fragment fragment, String text) {
        View view = fragment.getView();
        return view != null && AppRun.viewWithText(view, text) != null;
    }

    @Test
    public void screensOpenOnTopOfEachOtherAndBackClosesThemInTurnThenLeavesHome() {
        int base = stack().size();
        // Opens campaign 2 on the home tab; its title is awaited because the content loads from
        // the backend.
        home.openCampaignDetailsFragment(R.id.home, 2);
        assertTrue("campaign loads", AppRun.await(() -> top() instanceof CampaignDetailsFragment
                && shows(top(), "Mirdif Mall winter sale"), 5_000));
        assertTrue(shows(top(), "Up to 50% off"));
        assertTrue(backend.requests().contains("GET /malls/moe/campaigns/2"));

        // The store is taken from the carousel that home has already loaded, so no extra fetch is
        // awaited before opening it.
        Store store = AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0);
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue("store opens on top", AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment
                && shows(top(), store.getName()), 5_000));
        // Two screens over the base: the campaign and, above it, the store.
        assertEquals(base + 2, stack().size());

        // Each back press is followed by 700 ms of app time so the pop has settled before the
        // stack is counted.
        home.onBackPressed();
        AppRun.runFor(700);
        assertEquals(base + 1, stack().size());
        assertTrue(top() instanceof CampaignDetailsFragment);
        // The campaign must be visible again, not just attached, once the store above it is gone.
        assertTrue(top().isVisible());

        home.onBackPressed();
        AppRun.runFor(700);
        assertEquals(base, stack().size());
        // Emptying the pushed screens must not close home.
        assertFalse("home stays open", home.isFinishing());

        // Presses back at most base + 1 times and stops as soon as home finishes: one press per
        // remaining screen plus one to leave. With base 1, for example, that allows two presses.
        for (int i = 0; i <= base && !home.isFinishing(); i++) {
            home.onBackPressed();
            AppRun.runFor(700);
        }
        assertTrue("back on an emptied stack leaves the app", home.isFinishing());
    }

    @Test
    public void anUnknownCampaignShowsNothingAndKeepsTheScreenUsable() {
        int base = stack().size();
        home.openCampaignDetailsFragment(R.id.home, 99);
        // Waits on the request for the unknown id rather than on content, since no title ever
        // appears. The extra 500 ms then lets the empty answer be handled before the screen is
        // checked.
        assertTrue(AppRun.await(() -> backend.requests().contains("GET /malls/moe/campaigns/99"), 5_000));
        AppRun.runFor(500);
        assertTrue(top() instanceof CampaignDetailsFragment);
        assertNotNull(top().getView());
        assertFalse(shows(top(), "Mirdif Mall winter sale"));

        home.onBackPressed();
        AppRun.runFor(700);
        assertEquals(base, stack().size());
        assertFalse(home.isFinishing());
    }
}
