package com.landerel.maf.screens.norlemex;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.norlemex.NorleMexFragment;
import app.start.AppRun;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store-of-the-future (scan-and-go) store picked from the home store list opens its own page, with its
 * favourite heart.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOfTheFutureTest {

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
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Throws an AssertionError naming the id, so a fixture without that store fails with the id
     * instead of a null further on.
     */
    private Store store(String id) {
        for (Store store : AppState.INSTANCE.getHomeContainer().getStoresCarousel()) {
            if (id.equals(store.getId())) {
                return store;
            }
        }
        throw new AssertionError("no store " + id);
    }

    @Test
    public void aScanAndGoStoreOpensTheStoreOfTheFuturePage() {
        Store store = store("205");
        // Guards the fixture: the test means nothing unless this store is flagged.
        assertTrue(store.isNorleMex());
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue(AppRun.await(() -> top() instanceof NorleMexFragment && top().getView() != null
                && AppRun.viewWithText(top().getView(), "Circuit Corner") != null, 5_000));
        // Captured once the store name shows; the later waits poll this same view.
        View page = top().getView();
        assertNotNull(AppRun.viewWithText(page, "Circuit Corner on Ground of Mirdif Mall."));
        // The toolbar's favourite heart asks a logged-out user to log in.
        assertTrue(AppRun.await(() -> page.findViewById(R.id.action_favorite) != null && page.findViewById(R.id.action_favorite).isShown(), 5_000));
        // Moves the main looper's clock two seconds on before the tap, as the other store tests
        // do, where a tap within a second of the last accepted one is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(page.findViewById(R.id.action_favorite));
        // A signed-out tap is expected to add the fragment tagged "AuthenticationDialog" to the
        // activity's own fragment manager, not to the tab's.
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog") != null, 5_000));
    }

    @Test
    public void anOrdinaryStoreOpensTheUsualStorePage() {
        Store store = store("201");
        assertFalse(store.isNorleMex());
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment, 5_000));
        // No NorleMexFragment may be anywhere in the tab's stack either, so the ordinary page is
        // not paired with one above or below it.
        assertEquals(0, home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NorleMexFragment).count());
    }
}
