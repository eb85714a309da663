/*
 * Checks that the shop menu's bag badge stays hidden until a bag load has set the shared count,
 * and then shows that count. Setup starts each test as a guest with no guest details and a count
 * of zero, against the backend that ShopTestBase starts. The test adds two of item 7008 through
 * the API, opens the shop, and goes to the bag so that it loads. It then returns to the categories
 * screen and reads the badge.
 */
package com.dranotix.malls.features.calnedex.presentation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.data.model.CartBadge;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment;
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bag icon of the shop's menu shows how many items the bag holds, and nothing while it is empty. */
@RunWith(RobolectricTestRunner.class)
public class ShopBagBadgeTest extends ShopTestBase {

    @Before
    public void startAGuestSession() {
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        // Zeroing the shared count stops a count left by an earlier test from showing before this
        // test's bag loads.
        CartBadge.INSTANCE.setCount(0);
        CalneDexWorker.INSTANCE.ensureInitialized();
        SdkHolder.INSTANCE.checkSession();
        // The session id stays null until the session call answers, so the wait is for up to 10
        // seconds.
        assertTrue("guest session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
    }

    @Test
    public void theMenuBadgeCountsTheBagOnceTheBagHasLoaded() {
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 2, null)).blockingGet();
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)).setup().get();
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        TextView badge = shop.findViewById(R.id.cart_badge);
        // The backend bag already holds two, but no bag has loaded and the count is still zero, so
        // the badge is hidden.
        assertEquals("no count known yet: no badge", View.GONE, badge.getVisibility());

        // The badge's parent is the tappable bag icon.
        AppRun.tap((View) badge.getParent());
        // All three must hold at once: the bag screen is shown, its GET was sent, and the loaded
        // bag has set the count to 2.
        assertTrue(AppRun.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CartFragment
                && backend.requests().contains("GET /smbu/v1/cart") && CartBadge.INSTANCE.getCount() == 2, 10_000));

        shop.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NewCategoriesFragment, 5_000));
        // Gives the categories menu time to redraw with the new count before it is read.
        AppRun.runFor(500);
        TextView shown = shop.findViewById(R.id.cart_badge);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals("2", shown.getText().toString());
    }
}
