/*
 * Runs the bag screen of CalneDexActivity in Robolectric against a StandInBackend, with each test
 * starting as a guest with its own shop session. In the first test the guest fills the bag through
 * ApiFacade, opens it and taps Checkout, then logs in through the sheet and the hosted sign-in
 * page. The test then follows the request log for the logged-in call and a reload of the bag. The
 * second test logs in directly, fills the bag, then drives the list's swipe callback and a row's
 * move button, checking wishlist requests and the view model's rows. The private helpers find the
 * bag view, the log-in sheet, a product's row and the swipe callback.
 */
package com.dranotix.malls.features.calnedex.presentation;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bag with an account: a guest's bag joins the account on log-in, and a line is moved to the wishlist. */
@RunWith(RobolectricTestRunner.class)
public class ShopBagAccountTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppRun.installBrowser();
        // A guest: nobody signed in, no guest details, a shop session of their own.
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        CalneDexWorker.INSTANCE.ensureInitialized();
        SdkHolder.INSTANCE.checkSession();
        // Waits up to 10 s for a session id, so each test begins with a guest session already in
        // place.
        assertTrue("guest session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
    }

    @After
    public void stopBackend() {
        // Publishes a signed-out status again, so a log-in made by a test does not stay published
        // after it.
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** A guest checks out, logs in on the sheet that opens, and the bag they filled as a guest is now the account's. */
    @Test
    public void loggingInFromTheBagMergesTheGuestBag() throws Exception {
        // Added as the guest before the bag opens, so the line belongs to the guest session that
        // log-in is expected to merge.
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        // DESTINATION names the bag fragment's class; bagView then asserts that navigation
        // actually landed on the bag.
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.cart.CartFragment")).setup().get();
        View view = bagView(shop);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Chronograph watch") != null, 10_000));

        // SystemClock.sleep lets clock time pass before the Checkout tap; the later 2 s sleep does
        // the same before the log-in tap.
        SystemClock.sleep(1_100);
        AppRun.tap(view.findViewById(R.id.buttonCheckout));
        // The log-in sheet is looked for among the bag fragment's siblings, in its parent fragment
        // manager.
        FragmentManager sheets = FragmentManager.findFragment(view).getParentFragmentManager();
        assertTrue("log-in sheet", AppRun.await(() -> sheet(sheets) != null && sheet(sheets).getView() != null, 5_000));
        // Counts the bag loads so far, so the reload check below needs a load made after log-in
        // rather than any earlier one.
        long loads = backend.requests().stream().filter("GET /smbu/v1/cart"::equals).count();
        SystemClock.sleep(2_000);
        AppRun.tap(sheet(sheets).requireView().findViewById(R.id.buttonLogIn));
        // peek leaves the started intent queued; the next line takes it with
        // getNextStartedActivity and signs in on the hosted page it opens.
        assertTrue(AppRun.await(() -> shadowOf(shop).peekNextStartedActivity() != null, 5_000));
        assertTrue(AppRun.signInOnHostedPage(AppRun.hostedPage(shadowOf(shop).getNextStartedActivity()), "sam@example.com"));

        // The whole request log is the failure message, to show what was called instead.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/user/logged-in"), 10_000));
        assertTrue("the bag reloads", AppRun.await(() -> backend.requests().stream().filter("GET /smbu/v1/cart"::equals).count() > loads, 10_000));
        // Gives the reloaded bag 500 ms to render before the line is looked for.
        AppRun.runFor(500);
        assertNotNull(AppRun.viewWithText(view, "Chronograph watch"));
        // The account's own bag (read with its token, no guest session) now holds the line.
        SdkHolder.INSTANCE.setSessionId(null);
        assertEquals(1, ApiFacade.INSTANCE.getCartSummary(false, null).blockingGet().getData().getStores().get(0).getItems().size());
    }

    /**
     * Swiping a line the other way moves it to the wishlist (POST smbu/v1/wishlist) and out of the bag; a line already there can
     * only be removed; a line's "Move to wishlist" button moves it too.
     */
    @Test
    public void swipingALineToTheWishlistMovesItThere() throws Exception {
        // Logs in through the app's AuthenticationManager rather than the screen, so the bag
        // filled below is the account's from the start.
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        ApiFacade.INSTANCE.previewCart(new CartRequest("7009", null, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7009", 1, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7010", 1, null)).blockingGet();
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)
                .putExtra("DESTINATION", "com.dranotix.malls.features.calnedex.presentation.cart.CartFragment")).setup().get();
        View view = bagView(shop);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(view, "Smart watch") != null, 10_000));
        CartFragment bag = (CartFragment) FragmentManager.findFragment(view);
        RecyclerView lines = view.findViewById(R.id.recyclerCart);
        // Taken from the helper attached to the list, so the test calls the bag's own swipe rules
        // without faking a touch gesture.
        ItemTouchHelper.Callback swipe = swipeCallback(lines);

        RecyclerView.ViewHolder inWishlist = shown(lines, rowOf(bag, "Smart watch"));
        // Swipe directions sit in bits 8 to 15 of the movement flags, hence the shift by 8 and the
        // mask: a line already in the wishlist allows only START (16), while the next line allows
        // START | END, 16 + 32 = 48.
        assertEquals(ItemTouchHelper.START, swipe.getMovementFlags(lines, inWishlist) >> 8 & 0xff);
        RecyclerView.ViewHolder line = shown(lines, rowOf(bag, "Chronograph watch"));
        assertEquals(ItemTouchHelper.START | ItemTouchHelper.END, swipe.getMovementFlags(lines, line) >> 8 & 0xff);

        // Calls onSwiped directly with END, the direction only a line outside the wishlist allows,
        // as a finished swipe would.
        swipe.onSwiped(line, ItemTouchHelper.END);
        // Counts every wishlist POST in the log, not only those after the swipe; two are expected
        // by then.
        assertTrue(backend.requests().toString(), AppRun.await(
                () -> backend.requests().stream().filter("POST /smbu/v1/wishlist"::equals).count() == 2, 10_000));
        // The move also deletes the line from the bag, matched by prefix because the path goes on
        // past cart/.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /smbu/v1/cart/")), 10_000));
        // getCartRows holds objects that rowOf filters by CartItem type, so this row count need
        // not equal the number of lines.
        assertTrue(AppRun.await(() -> bag.viewModel.getCartRows().size() == 3, 10_000));
        assertEquals(1, rowOf(bag, "Smart watch"));
        // Product 7008 is checked here, the one the swiped line held.
        assertTrue(ApiFacade.INSTANCE.getWishlistProducts("7008").blockingGet().get(0).getInWishlist());

        // Field watch is scrolled into view first, since findViewHolderForAdapterPosition only
        // finds rows that are laid out.
        TextView move = shown(lines, rowOf(bag, "Field watch")).itemView.findViewById(R.id.textMoveToWishlist);
        assertEquals("Move to wishlist", move.getText().toString());
        AppRun.tap(move);
        // Both the view model and the screen must drop the line: two rows left and no view with
        // its title.
        assertTrue(AppRun.await(() -> bag.viewModel.getCartRows().size() == 2 && AppRun.viewWithText(view, "Field watch") == null, 10_000));
        assertTrue(ApiFacade.INSTANCE.getWishlistProducts("7010").blockingGet().get(0).getInWishlist());
    }

    private static View bagView(CalneDexActivity shop) {
        NavHostFragment host = (NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Fails at once if DESTINATION did not put the bag on screen.
        assertEquals(R.id.cartFragment, host.getNavController().getCurrentDestination().getId());
        // The host's primary navigation fragment is the one it currently shows, here the bag.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static AuthenticationDialogFragment sheet(FragmentManager manager) {
        // Returns the first log-in sheet found, or null while none has been added; callers poll
        // until one appears with a view.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AuthenticationDialogFragment) {
                return (AuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** The bag's row of the line with that product name. */
    private static int rowOf(CartFragment bag, String name) {
        // Reads the view model's rows on each pass and matches only CartItem rows by title; a
        // missing name fails the test with an AssertionError rather than returning -1.
        for (int i = 0; i < bag.viewModel.getCartRows().size(); i++) {
            Object row = bag.viewModel.getCartRows().get(i);
            if (row instanceof com.dranotix.calnedex.sdk.data.model.cart.CartItem && name.equals(((com.dranotix.calnedex.sdk.data.model.cart.CartItem) row).getTitle())) {
                return i;
            }
        }
        throw new AssertionError(name + " not in the bag");
    }

    /** The list's row at that position, scrolled into view. */
    private static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        // Scrolls first and runs the looper 200 ms for layout; the holder can still be null if the
        // position was not laid out.
        list.scrollToPosition(position);
        AppRun.runFor(200);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The swipe handling the bag attached to its list (the list's ItemTouchHelper). */
    private static ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found by
        // scanning the decorations.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback sits in ItemTouchHelper's private mCallback field and is read by
                // reflection; if the library renames that field, getDeclaredField throws and the
                // test fails.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no swipe on the bag");
    }
}
