/*
 * Drives the wishlist screen under Robolectric, signing in before each test and checking what the
 * app sent through the request log in the inherited backend field. Products are wished through the
 * API facade before the screen opens. openWishlist then opens the screen by its class name and
 * waits for a product's text or, for an empty list, for the first wishlist GET. Each test acts as
 * a user would, through taps, dialogs, the swipe callback or a search query. It then checks both
 * what shows and the exact request lines recorded, such as a DELETE path or the query with its
 * sorting, direction and search parameters.
 */
package com.dranotix.malls.features.calnedex.presentation.wishlist;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.sortproducts.SortProductsFragment;
import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in shopper's wishlist (WishListFragment, smbu/v1/wishlist), opened from the shop's menu or by its
 * DESTINATION name: its products, removing one (its heart or a swipe) after a confirmation, sorting through the sort
 * screen, the empty wishlist's way to the categories, a search that finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListTest extends ShopTestBase {

    @Before
    public void signInToTheShop() {
        // Signs in first, then makes sure the CalneDexWorker singleton is initialized before any
        // test calls the API facade.
        signIn();
        CalneDexWorker.INSTANCE.ensureInitialized();
    }

    /** Puts the products in the wishlist (POST smbu/v1/wishlist, the call the product screens make). */
    private static void wish(String... productIds) {
        // blockingGet waits for each call to finish, so every product is in place before the
        // screen first loads, and they are added in argument order.
        for (String id : productIds) {
            ApiFacade.INSTANCE.previewCart(new CartRequest(id, null, null)).blockingGet();
        }
    }

    /** Opens the wishlist by the name the main app gives it and waits for its first load. */
    private View openWishlist(String firstProduct) {
        open("com.dranotix.malls.features.calnedex.presentation.wishList.mywishlist.WishListFragment");
        // With no first product to wait for, as for an empty wishlist, the wait ends once a
        // wishlist GET has been recorded; otherwise it ends when that product's text shows. Either
        // way it gives up after 10 seconds and the assertion fails.
        assertTrue("the wishlist loads", AppRun.await(() -> screen() instanceof WishListFragment && screen().getView() != null
                && (firstProduct == null ? backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v1/wishlist?")) : shown(firstProduct)), 10_000));
        return screen().requireView();
    }

    /** The wishlist's card of that product. */
    private View card(View list, String name) {
        RecyclerView items = list.findViewById(R.id.recyclerWishList);
        // Only attached child views are scanned, so a card that is scrolled off screen or not yet
        // laid out gives null.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppRun.viewWithText(items.getChildAt(i), name) != null) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theShopMenuOpensTheWishlistWithItsProducts() {
        wish("7008", "7009");
        CalneDexActivity shop = open(null);
        assertTrue("categories load", AppRun.await(() -> screen() instanceof NewCategoriesFragment && shown("Women"), 10_000));
        shadowOf(shop).clickMenuItem(R.id.action_wishlist);
        assertTrue("the wishlist opens", AppRun.await(() -> screen() instanceof WishListFragment && shown("Chronograph watch") && shown("Smart watch"), 10_000));
        // The default load asks for page 1 of 20, sorted by date added descending, with an empty
        // search.
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /smbu/v1/wishlist?limit=20&page=1&sorting=date_added&direction=desc&search="));
        // With products present the sort button shows; the empty-wishlist test checks that it is
        // gone.
        assertEquals(View.VISIBLE, screen().requireView().findViewById(R.id.buttonSort).getVisibility());
    }

    @Test
    public void aProductIsRemovedOnlyOnceTheShopperConfirms() {
        wish("7008", "7009");
        View list = openWishlist("Chronograph watch");
        // More than a second of clock time passes before the first tap; the other taps in these
        // suites are spaced the same way.
        SystemClock.sleep(1_100);

        AppRun.tap(card(list, "Chronograph watch").findViewById(R.id.layoutWishlistAction));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        // Cancelling must keep the product: after half a second of running, no DELETE of any
        // wishlist item has been sent.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.runFor(500);
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("DELETE /smbu/v1/wishlist")));

        // The card is looked up again and tapped a second time, now confirming; the DELETE path
        // must end in that product's id, 7008.
        AppRun.tap(card(list, "Chronograph watch").findViewById(R.id.layoutWishlistAction));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /smbu/v1/wishlist/7008"), 10_000));
        // After the deletion the list reloads: the removed product is gone and the other one
        // stays.
        assertTrue("the list loads again without it", AppRun.await(() -> !shown("Chronograph watch") && shown("Smart watch"), 10_000));
    }

    @Test
    public void swipingACardAsksToRemoveItsProduct() throws Exception {
        wish("7008", "7009");
        View list = openWishlist("Chronograph watch");
        RecyclerView items = list.findViewById(R.id.recyclerWishList);
        ItemTouchHelper.Callback swipe = null;
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, so the
        // decorations are searched for it. Its private mCallback field is then read by reflection
        // to reach the swipe callback.
        for (int i = 0; i < items.getItemDecorationCount(); i++) {
            if (items.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                swipe = (ItemTouchHelper.Callback) callback.get(items.getItemDecorationAt(i));
            }
        }
        assertNotNull("the list's swipe", swipe);
        RecyclerView.ViewHolder row = items.getChildViewHolder(card(list, "Smart watch"));
        // Movement flags pack one byte per action state, and bits 8 to 15 hold the swipe
        // directions, so shifting by 8 and masking with 0xff isolates them. A callback that allows
        // only START swipes gives 16 (ItemTouchHelper.START); also allowing END would break the
        // equality.
        assertEquals(ItemTouchHelper.START, swipe.getMovementFlags(items, row) >> 8 & 0xff);
        // Calling onSwiped directly skips the touch gesture and triggers what a finished START
        // swipe does, so the confirmation is expected at once.
        swipe.onSwiped(row, ItemTouchHelper.START);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.viewWithText(ask.getWindow().getDecorView(), "Remove this item from your wishlist?"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /smbu/v1/wishlist/7009"), 10_000));
        assertTrue(AppRun.await(() -> !shown("Smart watch") && shown("Chronograph watch"), 10_000));
    }

    @Test
    public void theSortScreensChoiceReordersTheWishlist() {
        wish("7009", "7008");
        View list = openWishlist("Chronograph watch");
        RecyclerView items = list.findViewById(R.id.recyclerWishList);
        // Before sorting, the first card is the Smart watch; after sorting by price ascending it
        // must be the Chronograph watch, so the order visibly changes.
        assertNotNull(AppRun.viewWithText(items.getChildAt(0), "Smart watch"));
        SystemClock.sleep(1_100);
        AppRun.tap(list.findViewById(R.id.buttonSort));
        assertTrue("the sort screen", AppRun.await(() -> screen() instanceof SortProductsFragment && screen().getView() != null, 5_000));
        View sort = screen().requireView();
        ((RadioButton) sort.findViewById(R.id.radio_calnedex_sort_by_price_low)).setChecked(true);
        SystemClock.sleep(1_100);
        AppRun.tap(sort.findViewById(R.id.buttonViewItems));
        // Price low to high is sent as sorting=price with direction=asc, starting again from page
        // 1.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains(
                "GET /smbu/v1/wishlist?limit=20&page=1&sorting=price&direction=asc&search="), 10_000));
        // The reordered list is laid out and animated on display frames, so the wait lets frames pass as a person's screen does.
        assertTrue("cheapest first", AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Both cards must be laid out before the first one is read, so a half-built list does
            // not pass.
            return screen() instanceof WishListFragment && screen().getView() != null
                    && ((RecyclerView) screen().requireView().findViewById(R.id.recyclerWishList)).getChildCount() == 2
                    && AppRun.viewWithText(((RecyclerView) screen().requireView().findViewById(R.id.recyclerWishList)).getChildAt(0), "Chronograph watch") != null;
        }, 10_000));
    }

    @Test
    public void anEmptyWishlistLeadsToTheCategories() {
        // Nothing was wished, so there is no product to wait for and the first wishlist GET ends
        // the wait.
        View list = openWishlist(null);
        assertTrue("the empty state shows", AppRun.await(() -> shown("There are no items in your wishlist"), 10_000));
        // The sort button is hidden when there is nothing to sort.
        assertEquals(View.GONE, list.findViewById(R.id.buttonSort).getVisibility());
        SystemClock.sleep(1_100);
        // The empty state's link replaces the wishlist with the categories screen.
        AppRun.tap(AppRun.viewWithText(list, "Explore categories"));
        assertTrue(AppRun.await(() -> screen() instanceof NewCategoriesFragment, 5_000));
    }

    /** Sam logs out on the profile and Lee signs in on the same phone: Lee's wishlist and bag hold none of Sam's; Sam, back, has his again. */
    @Test
    public void whoeverSignsInHasTheirOwnWishlistAndBag() throws Exception {
        // The first user wishes one product and puts another in the bag with quantity 1 before the
        // switch.
        wish("7008");
        ApiFacade.INSTANCE.addToCart(new CartRequest("7009", 1, null)).blockingGet();
        signOutAndIn("lee@example.com");
        openWishlist(null);
        assertTrue(AppRun.await(() -> shown("There are no items in your wishlist"), 10_000));
        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        // The bag must be fetched afresh and come back empty for the newly signed-in user.
        assertTrue(AppRun.await(() -> backend.requests().contains("GET /smbu/v1/cart") && shown("Your bag is empty. Start shopping"), 10_000));
        // Half a second more lets any late response land, so a leftover item from the earlier bag
        // would be showing by now.
        AppRun.runFor(500);
        assertFalse(shown("Smart watch"));

        // Switching back must bring both the wishlist product and the bag item back from the
        // server.
        signOutAndIn("sam@example.com");
        openWishlist("Chronograph watch");
        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        assertTrue(AppRun.await(() -> shown("Smart watch"), 10_000));
    }

    /** Closes the home screen and, from a new one, logs out and signs that user in. */
    private void signOutAndIn(String email) throws Exception {
        // Existing home screens are closed first, so the fresh launch is the only home used for
        // the switch.
        AppRun.closeHomes();
        AppRun.signOutAndIn(AppRun.openHome(AppRun.launchWithDefaultMall("ccm")), email);
    }

    @Test
    public void aSearchThatFindsNothingOffersTheWayBackToTheWholeWishlist() {
        wish("7008");
        View list = openWishlist("Chronograph watch");
        WishListFragment wishlist = (WishListFragment) screen();
        // The search box belongs to the toolbar and is reached through the fragment's getter; it
        // must exist before a query can be set.
        assertNotNull("the toolbar's search", wishlist.getSearchView());
        // Passing true submits the query, which reloads the list with search=sofa at the end of
        // the query string.
        wishlist.getSearchView().setQuery("sofa", true);
        assertTrue("no results", AppRun.await(() -> shown("Sorry, no results found") && !shown("Chronograph watch"), 10_000));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v1/wishlist?") && r.endsWith("&search=sofa")));
        SystemClock.sleep(1_100);
        AppRun.tap(AppRun.viewWithText(list, "Back to wishlist"));
        assertTrue("the whole wishlist again", AppRun.await(() -> shown("Chronograph watch") && !shown("Sorry, no results found"), 10_000));
        // The no-results state must not be mistaken for the empty wishlist's state.
        assertNull(AppRun.viewWithText(list, "There are no items in your wishlist"));
    }
}
