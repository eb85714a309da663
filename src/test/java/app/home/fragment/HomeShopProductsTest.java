/*
 * Drives the home feed's "new in" product row against a fresh backend for each test. @Before
 * resets the process-wide state the tests read: the sign-in status on RxBus, the cart badge count
 * and the auth domain property. Then it opens home for a default mall. tapProduct scrolls the row
 * until a named product shows, taps it and returns the AlertDialog it opens. The tests press its
 * positive button (add to bag), neutral button (wishlist) or negative button (cancel), then check
 * the requests the backend saw and the badge count.
 */
package app.home.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;
import com.google.gson.Gson;

import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.malls.features.calnedex.data.model.CartBadge;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import app.injection.AppState;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The "new in" carousel (NewInConstraint): the home feed's "new in" row lists the shop's
 * products; one goes into the bag, and, signed in, into the wishlist.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShopProductsTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Points the auth domain at the local server so logging in talks to it. It is cleared in
        // @After so the setting does not leak into other test classes.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        // Publishes a signed-out status so a login from an earlier test does not carry over.
        // @After publishes it again.
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        // CartBadge.INSTANCE is process-wide, and tests assert exact counts, so it starts each
        // test at 0.
        CartBadge.INSTANCE.setCount(0);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    /** Taps the product of that name in the feed's "new in" row and returns the dialog it opens. */
    private AlertDialog tapProduct(String name) {
        assertTrue(AppRun.await(() -> AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class) != null, 5_000));
        View feed = AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class).requireView();
        assertTrue(AppRun.texts(feed).toString(), AppRun.await(() -> AppRun.viewWithText(feed, "New in") != null, 10_000));
        AppRun.runFor(1_100);
        // The row may be bound again (e.g. after a log-in), so keep scrolling through it until the product shows,
        // and tap it in the same step, before the row can be bound again.
        int[] next = {0};
        View[] product = {null};
        assertTrue(name, AppRun.await(() -> {
            RecyclerView row = feed.findViewById(R.id.productsRecyclerView);
            product[0] = AppRun.viewWithText(row, name);
            if (product[0] != null) {
                return true;
            }
            // Scrolls one position further on each failed poll, wrapping with % count, until the
            // product's view is created.
            int count = row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
            if (count > 0) {
                row.scrollToPosition(next[0]++ % count);
            }
            return false;
        }, 10_000));
        // The tap goes to the text view's parent, the product's item view, rather than to the
        // label.
        AppRun.tap((View) product[0].getParent());
        // The dialog is taken as the latest one Robolectric saw. The cast fails if the tap opened
        // anything else.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The "new in" products' tracking is fetched for them and kept by the home presenter (ProductsTrackingCallback). */
    @Test
    public void theNewInProductsTrackingIsKept() {
        assertTrue(AppRun.await(() -> AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class) != null, 5_000));
        HomeFragment feed = AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class);
        // Waits for the presenter to hold the tracking response, and then requires it to list at
        // least one product.
        assertTrue(backend.requests().toString(), AppRun.await(() -> feed.getPresenter().getProductsTracking() != null, 10_000));
        assertFalse(feed.getPresenter().getProductsTracking().getData().getProducts().isEmpty());
    }

    @Test
    public void aGuestPutsAFeedProductInTheBag() {
        AlertDialog dialog = tapProduct("Chronograph watch");
        assertEquals("Add to bag", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/cart"), 10_000));
        // The badge was reset to 0 in @Before, so 1 means exactly this one add was counted.
        assertTrue(AppRun.await(() -> CartBadge.INSTANCE.getCount() == 1, 10_000));

        // The wishlist is for accounts: a guest is asked to log in first, and nothing is sent.
        dialog = tapProduct("Chronograph watch");
        assertEquals("Add to wishlist", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue("log-in sheet", AppRun.await(() -> AppRun.shown(home.getSupportFragmentManager(), AuthenticationDialogFragment.class) != null, 5_000));
        // Pressing the wishlist button as a guest opens the log-in sheet without sending any
        // wishlist request.
        assertFalse(backend.requests().contains("POST /smbu/v1/wishlist"));
    }

    @Test
    public void cancellingTheProductDialogClosesItAndSendsNothing() {
        AlertDialog dialog = tapProduct("Chronograph watch");
        HomeFragment feed = AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class);
        // The fragment keeps the open dialog in its dialog field, and cancelling must clear it
        // back to null.
        assertEquals(dialog, feed.dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the looper for 200 ms so the dismissal is processed before it is checked.
        AppRun.runFor(200);
        assertFalse(dialog.isShowing());
        assertEquals(null, feed.dialog);
        assertFalse(backend.requests().contains("POST /smbu/v1/cart"));
    }

    @Test
    public void aProductWithSizesIsNotAddedWithoutOne() {
        AlertDialog dialog = tapProduct("Linen midi dress");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cart request does go out. The 500 ms that follow give its answer time to arrive, so
        // a badge still at 0 shows the product was not added.
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /smbu/v1/cart"), 10_000));
        AppRun.runFor(500);
        assertEquals(0, CartBadge.INSTANCE.getCount());
    }

    /** A request still running when the home screen closes goes with it: its answer reaches no screen. */
    @Test
    public void aBagRequestRunningWhenTheHomeScreenClosesEndsWithIt() {
        assertTrue(AppRun.await(() -> AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class) != null, 5_000));
        HomeFragment feed = AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class);
        // Waits until the presenter holds the "new in" data before calling addToCart on it.
        assertTrue(AppRun.await(() -> feed.getPresenter().getNewIn() != null, 10_000));
        // A ProductData carrying only an id is enough to start a cart request.
        feed.getPresenter().addToCart(new Gson().fromJson("{\"id\":7008}", ProductData.class));
        // The home screen is closed right after the call, and 1 s then passes. A badge still at 0
        // shows the answer reached no screen.
        AppRun.closeHomes();
        AppRun.runFor(1_000);
        assertEquals(0, CartBadge.INSTANCE.getCount());
    }

    @Test
    public void aSignedInShopperAddsAFeedProductToTheWishlistAndTakesItOut() {
        AuthenticationManager accounts = AppRun.accounts();
        // blockingFirst waits for the login result, so the session is in place before the product
        // is tapped.
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        AlertDialog dialog = tapProduct("Smart watch");
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/wishlist"), 10_000));

        dialog = tapProduct("Smart watch");
        assertEquals("Remove from wishlist", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The removal is a DELETE that names the product by its id in the path.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /smbu/v1/wishlist/7009"), 10_000));
    }
}
