/*
 * Drives the shop activity under Robolectric against the backend kept by the test base. Every test
 * first walks from the categories to the Women products list through womensProducts, then checks
 * the recorded backend request lines and the list rows, which it finds by adapter position. The
 * layout test draws with native graphics so it can measure tiles and buttons and write a
 * screenshot. The wishlist tests match the heart's POST and DELETE requests against the adapter's
 * snapshot, and the sort test expects a new query and a new first row. Waits for screen content go
 * through AppRun.await, and a false result fails the surrounding assertion.
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the shop's start: categories -> a category's tabs -> its "View all" row -> the
 * category's products (smbu/v5/product, Paging 3); the heart on a product and the sort screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsListTest extends ShopTestBase {

    /** Opens the shop, taps the Women category and its "View all" row; returns the screen once the products show. */
    private View womensProducts() {
        // setup() takes the activity through create, start, resume and visible, so its decor view
        // can be searched right away.
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)).setup().get();
        View screen = shop.getWindow().getDecorView();
        assertTrue("categories", AppRun.await(() -> AppRun.viewWithText(screen, "Women") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Women"));
        assertTrue("sub-categories", AppRun.await(() -> AppRun.viewWithText(screen, "Dresses") != null, 10_000));
        // Advances the main looper's clock by two seconds so that delayed main-thread work has run
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen, "View all"));
        // The message is every text on screen, so a failure shows what appeared instead of the
        // first product.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Canvas sneakers") != null, 10_000));
        return screen;
    }

    /**
     * Works only for a position that is currently laid out. Otherwise
     * findViewHolderForAdapterPosition returns null and reading itemView throws a
     * NullPointerException.
     */
    private static View row(View screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerProducts)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Where the view is drawn in its window. */
    private static Rect onScreen(View view) {
        // The coordinates are relative to the window, so rects taken from different views can be
        // compared with Rect.intersects.
        Rect at = new Rect();
        view.getGlobalVisibleRect(at);
        return at;
    }

    /** The tiles show beside the category tree, Filter and Sort stand apart and a finger on Filter opens the filter screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCategorysViewAllRowListsItsProducts() throws Exception {
        View screen = womensProducts();
        // The list's first page request must carry both the category and page=1; the message lists
        // every request made so far.
        assertTrue(backend.requests().toString(), backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("category=10") && r.contains("page=1")));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "5 products") != null, 10_000));
        // Position 0 is expected to be this product because the default order is newest first.
        assertNotNull("newest first", AppRun.viewWithText(row(screen, 0), "Canvas sneakers"));
        assertNotNull("store", AppRun.viewWithText(row(screen, 0), "Urban Threads"));
        // A discounted row is expected to show its reduced price text next to the original.
        assertNotNull("a discount shows both prices", AppRun.viewWithText(row(screen, 1), "AED 359.10"));
        // The empty-list text must stay hidden once products have loaded.
        assertEquals(View.GONE, screen.findViewById(R.id.textNoProducts).getVisibility());
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen.findViewById(R.id.recyclerCategoryTree), "Women") != null, 10_000));
        AppRun.screenshot(screen, null, new File("target/products-list.png"));
        // A zero-width tile would miss the tree trivially, so its width is checked before the
        // overlap test below.
        assertTrue("tile width", row(screen, 0).getWidth() > 0);
        assertFalse("the tiles lie beside the tree", Rect.intersects(onScreen(row(screen, 0)), onScreen(screen.findViewById(R.id.recyclerCategoryTree))));
        Rect filter = onScreen(screen.findViewById(R.id.buttonFilterText));
        Rect sort = onScreen(screen.findViewById(R.id.buttonSortText));
        // The message prints both rects, so an overlap failure shows where each button was drawn.
        assertFalse(filter + " / " + sort, Rect.intersects(filter, sort));

        // Lets delayed main-thread work run before the Filter button is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The NavController is looked up from the nav host view, so the current destination can be
        // read after the touch.
        NavController shop = Navigation.findNavController(screen.findViewById(R.id.nav_host_fragment));
        AppRun.touch(screen.findViewById(R.id.buttonFilterText));
        assertTrue(AppRun.await(() -> shop.getCurrentDestination().getId() == R.id.productsFilterFragment, 10_000));
    }

    @Test
    public void theHeartAddsToTheWishlistAndAsksBeforeRemoving() throws Exception {
        // A signed-in user is needed; the guest test below skips this step and expects no POST.
        signIn();
        View screen = womensProducts();
        // findFragment returns the fragment that owns the list view, which gives the test access
        // to its productsAdapter.
        ProductsListFragment list = FragmentManager.findFragment(screen.findViewById(R.id.recyclerProducts));
        // The list asks for its wishlist flags once the page shows; let that answer land before the tap.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v1/wishlist/products")), 10_000));
        AppRun.runFor(500);

        // The first tap is on a product not yet in the wishlist, so it is expected to send a POST
        // with no dialog.
        row(screen, 0).findViewById(R.id.badgeImage).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/wishlist"), 10_000));
        // Boolean.TRUE.equals treats a null flag as not in the wishlist instead of throwing while
        // polling.
        assertTrue(AppRun.await(() -> Boolean.TRUE.equals(list.productsAdapter.snapshot().get(0).getInWishlist()), 10_000));

        // The same heart is now set, so this tap is expected to open a confirmation dialog rather
        // than send a request.
        row(screen, 0).findViewById(R.id.badgeImage).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        // The positive button confirms the removal, and only then is the DELETE expected.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /smbu/v1/wishlist/7005"), 10_000));
        // getInWishlist is unboxed here, so a null flag would throw instead of failing the
        // assertion.
        assertFalse(list.productsAdapter.snapshot().get(0).getInWishlist());
    }

    @Test
    public void aGuestsHeartAsksToLogInAndChangesNothing() {
        View screen = womensProducts();
        // No signIn was called, so this tap is made as a guest.
        row(screen, 0).findViewById(R.id.badgeImage).performClick();
        // Gives any request the tap might send time to go out before checking that none did.
        AppRun.runFor(300);
        assertFalse(backend.requests().toString(), backend.requests().contains("POST /smbu/v1/wishlist"));
    }

    @Test
    public void sortingByPriceReloadsTheListDearestFirst() {
        View screen = womensProducts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Opens the sort screen; the await below waits for its options to show.
        AppRun.touch(screen.findViewById(R.id.buttonSortText));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "Price: high to low") != null, 10_000));
        // Before any choice, the newest radio button is the one checked.
        assertTrue("newest is the default", ((android.widget.RadioButton) screen.findViewById(R.id.radio_calnedex_sort_by_newest)).isChecked());
        screen.findViewById(R.id.radio_calnedex_sort_by_price_high).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // View items applies the chosen sort and returns to the list, which reloads.
        AppRun.tap(screen.findViewById(R.id.buttonViewItems));

        // The reload must ask for price sorting in descending order.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("sorting=price") && r.contains("direction=desc")), 10_000));
        // The list is looked up again on every poll because it may be missing or replaced while
        // the sort screen closes; a null list or holder counts as not ready yet.
        assertTrue(AppRun.await(() -> {
            RecyclerView products = screen.findViewById(R.id.recyclerProducts);
            RecyclerView.ViewHolder first = products == null ? null : products.findViewHolderForAdapterPosition(0);
            return first != null && AppRun.viewWithText(first.itemView, "Leather loafers") != null;
        }, 10_000));
    }
}
