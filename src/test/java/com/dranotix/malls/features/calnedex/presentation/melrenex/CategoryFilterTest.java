/*
 * Walks from the categories list to the filter screen's category tree, then ticks and unticks
 * nodes while checking the count label and the backend's product query. categoryTree must run
 * first: it leaves the tree showing only its roots and the unfiltered count of 5.
 * tickWomenThenDresses relies on that state and leaves Dresses ticked, the starting point both
 * tests build on.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex;

import android.os.Looper;


import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.melrenex.subcategory.SubCategoriesFilterFragment;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.AppRun;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter screen's Category row opens the category tree of Women's products (smbu/v3/filters): ticking a
 * node narrows the live count (smbu/v5/product), a ticked child replaces its ticked parent, a tap or Clear unticks,
 * and Done brings the choice to the filter screen's row.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFilterTest extends ShopTestBase {

    /**
     * Kept so the Clear test can click the activity's toolbar menu item.
     */
    private CalneDexActivity shop;

    /** Categories -> Women -> "View all" -> Filter -> the Category row: returns once the tree shows its roots. */
    private void categoryTree() {
        // The first await proves the shop opened on the categories list.
        shop = open(null);
        assertTrue("categories", AppRun.await(() -> shown("Women"), 10_000));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Women"));
        assertTrue("sub-categories", AppRun.await(() -> shown("Dresses"), 10_000));
        // Advancing the main looper two seconds lets delayed work on the new screen run before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "View all"));
        assertTrue(AppRun.await(() -> shown("Canvas sneakers"), 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(screen().requireView().findViewById(R.id.buttonFilterText));
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Category") && shown("5 products"), 10_000));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Category"));
        // !shown("Dresses") proves the tree starts collapsed, with only its roots.
        assertTrue(AppRun.await(() -> screen() instanceof SubCategoriesFilterFragment && shown("Women") && shown("Men")
                && shown("Home") && shown("5 products") && !shown("Dresses"), 10_000));
    }

    /** Ticks Women, which opens its children, then Dresses: returns once the count is that of the dresses. */
    private void tickWomenThenDresses() {
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Women"));
        // Ticking Women expands it to show its children and counts as one choice in the label.
        assertTrue(AppRun.texts(screen().requireView()).toString(),
                AppRun.await(() -> shown("Category (1)") && shown("Dresses") && shown("(3)") && shown("Shoes"), 10_000));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Dresses"));
        // The trailing & makes 11 the whole value, so a query with category=110 would not match.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("3 products") && backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("category=11&")), 10_000));
        // Still one choice: ticking Dresses replaced its ticked parent Women instead of adding to
        // it.
        assertTrue(shown("Category (1)"));
    }

    @Test
    public void aSubCategoryNarrowsTheCountAndComesBackToTheFilterScreen() {
        categoryTree();
        tickWomenThenDresses();

        AppRun.tap(screen().requireView().findViewById(R.id.buttonDone));
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Dresses") && shown("3 products"), 10_000));

        AppRun.tap(screen().requireView().findViewById(R.id.buttonViewItems));
        assertTrue(AppRun.await(() -> shown("Linen midi dress") && !shown("Canvas sneakers"), 10_000));
    }

    @Test
    public void aTickedCategoryIsUntickedByATapOrByClear() {
        categoryTree();
        tickWomenThenDresses();
        // Tapping the ticked node again unticks it, back to 5 products and the bare Category
        // label.
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Dresses"));
        assertTrue(AppRun.texts(screen().requireView()).toString(),
                AppRun.await(() -> shown("5 products") && shown("Category") && !shown("Category (1)"), 10_000));

        tickWomenThenDresses();
        // Clear is a menu item on the activity's toolbar, so it is clicked through the activity's
        // shadow, not the fragment's view.
        shadowOf(shop).clickMenuItem(R.id.action_clear);
        assertTrue(AppRun.texts(screen().requireView()).toString(),
                AppRun.await(() -> shown("5 products") && shown("Category") && !shown("Category (1)"), 10_000));
    }
}
