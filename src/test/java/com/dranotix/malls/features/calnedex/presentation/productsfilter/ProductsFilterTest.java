package com.dranotix.malls.features.calnedex.presentation.productsfilter;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.pricerange.PriceRangeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.pricefilter.PriceRangeViewModel;
import app.start.AppRun;
import app.states.AddressUiState;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the shop's start: categories -> Women -> "View all" -> the products' Filter button opens the filter
 * screen (smbu/v3/filters with a live count from smbu/v5/product); a toggle narrows the count at once and "View items"
 * takes the filters back to the list; Clear drops them. The price-range row opens the price range, whose range comes back to the
 * filter screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsFilterTest {

    /**
     * A new backend is created for each test in startBackend and closed in stopBackend.
     */
    private StandInBackend backend;
    /**
     * Set by womensFilters and read later for the options menu and the nav host.
     */
    private CalneDexActivity shop;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        // Points the app at the new backend before any activity is built.
        AppRun.pointAt(backend);
    }

    @After
    public void stopBackend() {
        // The client id is cleared on the SDK holder's single instance, so a value set during one
        // test does not carry into the next.
        SdkHolder.INSTANCE.setClientId(null);
        backend.close();
    }

    /** Opens Women's products, then their filter screen; returns the screen once the filters show. */
    private View womensFilters() {
        // The activity is kept in the field so later steps can reach its menu and fragments.
        shop = Robolectric.buildActivity(CalneDexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)).setup().get();
        View screen = shop.getWindow().getDecorView();
        assertTrue("categories", AppRun.await(() -> AppRun.viewWithText(screen, "Women") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Women"));
        assertTrue("sub-categories", AppRun.await(() -> AppRun.viewWithText(screen, "Dresses") != null, 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen, "View all"));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "Canvas sneakers") != null, 10_000));
        // Lets delayed main-thread work run before the Filter tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(screen.findViewById(R.id.buttonFilterText));
        // Waits for both the first filter row and the live count, so the screen and its first
        // count request have finished.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Category") != null
                && AppRun.viewWithText(screen, "5 products") != null, 10_000));
        // the two toggles close the list: brought into view
        RecyclerView filters = screen.findViewById(R.id.recyclerFilters);
        // scrollToPosition only requests a layout, so the await below waits until the last rows
        // are attached.
        filters.scrollToPosition(filters.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "On sale") != null, 10_000));
        return screen;
    }

    /**
     * Searches only the attached rows for one whose texts include the title, and returns that
     * row's switch.
     */
    private static SwitchCompat toggle(View screen, String title) {
        RecyclerView filters = screen.findViewById(R.id.recyclerFilters);
        for (int i = 0; i < filters.getChildCount(); i++) {
            View row = filters.getChildAt(i);
            if (AppRun.viewWithText(row, title) != null) {
                return row.findViewById(R.id.switchFilter);
            }
        }
        // Fails the test with the missing title when no attached row matches.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theFilterScreenListsTheShopsFiltersWithTheCountOfProducts() {
        View screen = womensFilters();
        // The filter list is requested for the same category the products list used.
        assertTrue(backend.requests().toString(), backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v3/filters") && r.contains("category=10")));
        // the shop's four filters (category, brand, store, gender), its option filters (color, size, material), then
        // price range, in stock and on sale
        RecyclerView filters = screen.findViewById(R.id.recyclerFilters);
        // Four shop filters, three option filters and three fixed rows make 10 items, so the last
        // position is 9.
        assertEquals(10, filters.getAdapter().getItemCount());
        filters.scrollToPosition(9);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "On sale") != null, 10_000));
        for (String row : new String[]{"Price range", "In stock only", "On sale"}) {
            assertNotNull(row, AppRun.viewWithText(screen, row));
        }
        // Scrolls back so the top rows are attached again before they are looked up.
        filters.scrollToPosition(0);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "Category") != null, 10_000));
        for (String row : new String[]{"Brand", "Store", "Gender"}) {
            assertNotNull(row, AppRun.viewWithText(screen, row));
        }
    }

    @Test
    public void onSaleNarrowsTheCountAndViewItemsFiltersTheList() {
        View screen = womensFilters();
        // Switching on the sale filter is expected to re-count at once, from 5 products down to 2,
        // while the filter screen stays open.
        toggle(screen, "On sale").performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> AppRun.viewWithText(screen, "2 products") != null, 10_000));

        // View items carries the filters back to the list, which then asks for discounted products
        // within the same category.
        AppRun.tap(screen.findViewById(R.id.buttonViewItems));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("category=10") && r.contains("has_discounted_price=true")), 10_000));
        // After the reload, the sale product shows and a product from the unfiltered list is gone.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Leather loafers") != null
                && AppRun.viewWithText(screen, "Canvas sneakers") == null, 10_000));
        assertNotNull(AppRun.viewWithText(screen, "Linen midi dress"));
    }

    @Test
    public void clearDropsTheChosenFilters() {
        View screen = womensFilters();
        // Switching on the stock filter is expected to take the count from 5 to 4.
        toggle(screen, "In stock only").performClick();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "4 products") != null, 10_000));

        // Triggers the activity's Clear menu item directly through its shadow.
        shadowOf(shop).clickMenuItem(R.id.action_clear);
        // After Clear, the count returns to the unfiltered 5 and the switch is off.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(screen, "5 products") != null, 10_000));
        assertFalse(toggle(screen, "In stock only").isChecked());
        assertNull(AppRun.viewWithText(screen, "4 products"));
    }

    /** Opens the price range from the filter screen and types a range into it. */
    private void enterPriceRange(View screen, String min, String max) {
        // The Price range row is reachable because womensFilters has already scrolled to the end
        // of the list.
        AppRun.tap(AppRun.viewWithText(screen, "Price range"));
        // Both the minimum field and the results button must exist before any typing.
        assertTrue(AppRun.await(() -> screen.findViewById(R.id.textInputMinRange) != null
                && screen.findViewById(R.id.buttonViewResults) != null, 10_000));
        // Lets the price range's loading settle before the view model's state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The products loaded leave the price range idle, not in its error state, with their highest price as the maximum's hint.
        PriceRangeViewModel model = ((PriceRangeFragment) ((NavHostFragment) shop.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
        // The load state is compared by identity with the IdleState singleton; the message shows
        // any other state.
        assertTrue(String.valueOf(model.getLoadState().getValue()), AppRun.await(() -> model.getLoadState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
        // A non-empty hint on the maximum field shows that the products' highest price has arrived
        // before the fields are filled.
        assertTrue(AppRun.await(() -> ((EditText) screen.findViewById(R.id.textInputMaxRange)).getHint() != null
                && ((EditText) screen.findViewById(R.id.textInputMaxRange)).getHint().length() > 0, 5_000));
        ((EditText) screen.findViewById(R.id.textInputMinRange)).setText(min);
        ((EditText) screen.findViewById(R.id.textInputMaxRange)).setText(max);
        // Lets the main thread handle the typed text before the results button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.tap(screen.findViewById(R.id.buttonViewResults));
    }

    @Test
    public void aPriceRangeComesBackToTheFilterScreenAndNarrowsTheCount() {
        View screen = womensFilters();
        // 300 to 350 is expected to leave one product, which is shown with the singular word
        // "product".
        enterPriceRange(screen, "300", "350");
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "300 AED - 350 AED") != null
                && AppRun.viewWithText(screen, "1 product") != null, 10_000));
        // The new count request must carry both bounds as query parameters.
        assertTrue(backend.requests().toString(), backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("from_price=300") && r.contains("to_price=350")));
    }

    @Test
    public void aMaximumBelowTheMinimumIsRefused() {
        View screen = womensFilters();
        // A minimum of 400 with a maximum of 300 is entered, which is expected to be refused.
        enterPriceRange(screen, "400", "300");
        // Gives the refusal dialog and any request time to happen before they are checked.
        AppRun.runFor(300);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused);
        // The dialog's texts are searched in its own window.
        assertNotNull(AppRun.viewWithText(refused.getWindow().getDecorView(), "Incorrect price range"));
        assertNotNull("the price range stays open", screen.findViewById(R.id.textInputMinRange));
        // No request may carry the refused minimum.
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.contains("from_price=400")));
    }
}
