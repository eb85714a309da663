/*
 * Robolectric tests check which loyalty box checkout shows to a signed-in user. A user with no
 * member id sees a join prompt whose button starts the join screen. A member sees their points
 * instead, and the prompt stays hidden. inCheckout adds one bowl to the cart, moves from the bag
 * to checkout and returns the shop activity, whose started activities the first test reads.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.landerel.maf.common.CustomApplication;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Linking (joining) SHARE from checkout, offered to a signed-in user without a loyalty member id. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest extends ShopTestBase {

    /** Sam has no SHARE member id; checkout shows the join prompt, and tapping it opens the SHARE join screen. */
    @Test
    public void aSignedInNonMemberOpensTheShareJoinScreenFromCheckout() {
        // The default sign-in is a user with no loyalty member id, so checkout must offer the join
        // prompt.
        signIn();
        CalneDexActivity shop = inCheckout();
        View checkout = screen().requireView();
        View join = checkout.findViewById(R.id.calneRexLayout);
        assertTrue("join prompt", AppRun.await(() -> join.getVisibility() == View.VISIBLE, 10_000));
        // The points view and the join prompt are shown one instead of the other: while the prompt
        // is visible, the points view is GONE.
        assertEquals(View.GONE, checkout.findViewById(R.id.viewSharePoints).getVisibility());
        for (int words : new int[] {R.id.textPointsTitle, R.id.textCalneRexRead, R.id.textViewCalneRexTerms}) {
            // For each of the box's three texts, the colour that backdrop reports must differ from
            // the theme's white; this is the check that the words can be read.
            assertNotEquals("the box's words read", ContextCompat.getColor(shop, R.color.theme_white), backdrop(join.findViewById(words)));
        }

        SystemClock.sleep(1_100);
        AppRun.tap(join.findViewById(R.id.buttonJoinShare));
        // The test peeks first, so it waits without consuming the intent, and then takes the
        // intent with getNextStartedActivity.
        assertTrue("join screen started", AppRun.await(() -> shadowOf(shop).peekNextStartedActivity() != null, 10_000));
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertNotNull(started);
        // The class is compared by name, as a string.
        assertEquals("com.landerel.maf.screens.calnerex.CalneRexActivity", started.getComponent().getClassName());
    }

    /** A SHARE member (Lee, member id M-1001) is offered their points at checkout, not the join prompt. */
    @Test
    public void aMemberIsNotOfferedToJoin() {
        AppRun.installBrowser();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // Logs in as a different user directly through the authentication manager; blockingFirst
        // waits for the result and must return true.
        assertTrue(app.appComponent().authenticationManager.get().login("lee@example.com", "Passw0rd!").blockingFirst());
        inCheckout();
        View checkout = screen().requireView();
        // For a member, the points view must become visible and the join prompt must stay GONE.
        assertTrue("points", AppRun.await(() -> checkout.findViewById(R.id.viewSharePoints).getVisibility() == View.VISIBLE, 10_000));
        assertEquals(View.GONE, checkout.findViewById(R.id.calneRexLayout).getVisibility());
    }

    /** Bag (one bowl) -> Checkout. */
    private CalneDexActivity inCheckout() {
        // The worker is initialized before the cart add, and blockingGet waits for the add before
        // the bag is opened.
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7014", 1, null)).blockingGet();
        // The added item is expected to show in the bag as "Ceramic bowl".
        checkoutFromBag("Ceramic bowl");
        return (CalneDexActivity) screen().requireActivity();
    }
}
