/*
 * Reaches the product filter screen through the categories list, then tests the gender, brand and
 * store choice screens opened from its rows. Each test ticks a value through its row's check box
 * and waits for the new count label and the backend request carrying that value. It then returns
 * by Done or the toolbar's up arrow and checks that the filter screen's row names the choice.
 * filtersOf must come first, since every other helper reads whatever screen is current.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.melrenex.brandfilter.ProductFilterBrandsFragment;
import com.dranotix.malls.features.calnedex.presentation.melrenex.genderfilter.GenderFilterFragment;
import com.dranotix.malls.features.calnedex.presentation.melrenex.storefilter.ProductFilterStoresFragment;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.filter.stores.StoreFilterViewModel;
import app.start.AppRun;
import app.states.AddressUiState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter screen's choice screens (gender, brand, store), each opened from its row on the filter screen
 * of Women's products: ticking a value narrows the live count (smbu/v5/product), Done / back brings the choice to
 * the filter screen's row, and "View items" filters the list by it.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterChoicesTest extends ShopTestBase {

    /** Categories -> the category -> "View all" -> Filter: returns once the filter screen lists its rows. */
    private void filtersOf(String category, String subCategory, String product) {
        open(null);
        assertTrue("categories", AppRun.await(() -> shown(category), 10_000));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), category));
        assertTrue("sub-categories", AppRun.await(() -> shown(subCategory), 10_000));
        // Advancing the main looper two seconds lets delayed work on the new screen run before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "View all"));
        assertTrue(AppRun.await(() -> shown(product), 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(screen().requireView().findViewById(R.id.buttonFilterText));
        // The filter screen is ready once the Gender row and the unfiltered count of 5 are shown.
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Gender") && shown("5 products"), 10_000));
    }

    private void womensFilters() {
        filtersOf("Women", "Dresses", "Canvas sneakers");
    }

    /** Taps the up arrow of the current screen's toolbar. */
    private void tapUp() {
        // Finds the screen's toolbar, then the first ImageButton inside it, and clicks that button
        // directly.
        Toolbar toolbar = AppRun.viewOfType(screen().requireView(), Toolbar.class);
        AppRun.viewOfType(toolbar, ImageButton.class).performClick();
    }

    /** The check box of the choice row showing that name in the list. */
    private CheckBox choice(int listId, String name) {
        // Only rows the RecyclerView has laid out are its children, so a choice scrolled off
        // screen is not found.
        RecyclerView list = screen().requireView().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.viewWithText(row, name) != null) {
                return AppRun.viewOfType(row, CheckBox.class);
            }
        }
        // The failure lists the list's texts, to show which choices were there.
        throw new AssertionError("no choice " + name + " in " + AppRun.texts(list));
    }

    @Test
    public void aGenderNarrowsTheCountAndComesBackToTheFilterScreen() {
        womensFilters();
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Gender"));
        assertTrue(AppRun.await(() -> screen() instanceof GenderFilterFragment && shown("Unisex") && shown("Women"), 10_000));
        // The bracketed counts are checked only as text somewhere on the screen, not tied to a
        // particular row.
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown("(4)") && shown("(1)"));

        choice(R.id.recyclerFilterItems, "Unisex").performClick();
        // Ticking Unisex sends gender=3 in the product query and drops the count to 1.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("1 products") && backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("gender=3")), 10_000));
        assertTrue(shown("Gender (1)"));

        AppRun.tap(screen().requireView().findViewById(R.id.buttonDone));
        // Done brings the choice back, so the Gender row now names Unisex.
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Unisex") && shown("1 product"), 10_000));

        AppRun.tap(screen().requireView().findViewById(R.id.buttonViewItems));
        // View items applies the filter, so only the Unisex product is left in the list.
        assertTrue(AppRun.await(() -> shown("Canvas sneakers") && !shown("Leather loafers"), 10_000));
    }

    @Test
    public void aBrandIsSearchedTickedAndComesBackOnUp() {
        womensFilters();
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Brand"));
        assertTrue(AppRun.await(() -> screen() instanceof ProductFilterBrandsFragment && shown("Urban Threads") && shown("(5)"), 10_000));

        EditText search = screen().requireView().findViewById(R.id.editTextSearch);
        // The search narrows the brand list as it is typed; a prefix matching no brand shows No
        // results.
        search.setText("gad");
        assertTrue(AppRun.await(() -> shown("No results") && !shown("Urban Threads"), 10_000));
        search.setText("urb");
        assertTrue(AppRun.await(() -> shown("Urban Threads") && !shown("No results"), 10_000));

        choice(R.id.recyclerSearchResults, "Urban Threads").performClick();
        // The brand is sent as brand_id=501 in the product query, and the Brands label counts one
        // choice.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("Brands (1)") && backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("brand_id=501")), 10_000));

        // Up keeps the choice as Done would; the count stays 5, as the brand's own (5) showed.
        tapUp();
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Urban Threads") && shown("5 products"), 10_000));
    }

    @Test
    public void aStoreIsTickedAndComesBackOnUp() {
        womensFilters();
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Store"));
        assertTrue(AppRun.await(() -> screen() instanceof ProductFilterStoresFragment && shown("Urban Threads") && shown("(5)"), 10_000));
        // The stores and the live count, both loaded, leave the store screen idle, not in its error state.
        StoreFilterViewModel model = ((ProductFilterStoresFragment) screen()).getViewModel();
        assertTrue(String.valueOf(model.getState().getValue()), AppRun.await(() -> model.getState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));

        choice(R.id.recyclerSearchResults, "Urban Threads").performClick();
        // Ticking a store reloads the filters with store_id=501, where gender and brand showed up
        // in the product query.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("Stores (1)") && backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v3/filters") && r.contains("store_id=501")), 10_000));

        tapUp();
        // Up brings the store back to the filter screen's row with the count still 5.
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Urban Threads") && shown("5 products"), 10_000));
    }
}
