/*
 * Drives the shop's filter screen under Robolectric. A shared helper walks from the categories to
 * the Women's filter screen. Each test then opens one option screen, picks a value, and checks
 * both the shown count and the product request the backend recorded. Helpers find rows by their
 * text, either by scrolling the filter list or by walking view trees depth first. Every wait goes
 * through AppRun.await with a timeout, so a screen that never appears fails its assertion instead
 * of hanging.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.melrenex.color.ColorsFilterFragment;
import com.dranotix.malls.features.calnedex.presentation.melrenex.dynamicsubfilter.SubFilterFragment;
import com.dranotix.malls.features.calnedex.presentation.melrenex.size.SizesFilterFragment;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.newproducts.filter.color.ColorsFilterViewModel;
import app.start.AppRun;
import app.states.AddressUiState;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter screen's option screens (colour, size, a dynamic option), each opened from its row on the
 * filter screen of Women's products (the stand-in serves them from the products' Color and Material attributes and
 * their sizes in stock): a value narrows the live count (smbu/v5/product with option=), and the choice comes back
 * to the filter screen, whose "View items" filters the list by it.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionFiltersTest extends ShopTestBase {

    /**
     * Set by womensFilters; clearDropsTheChosenColours needs it to send the toolbar's clear item
     * through the activity's shadow.
     */
    private CalneDexActivity shop;

    /** Categories -> Women -> "View all" -> Filter: returns once the filter screen lists its rows. */
    private void womensFilters() {
        // With no destination given, the first screen waited for is the categories list showing
        // Women.
        shop = open(null);
        assertTrue("categories", AppRun.await(() -> shown("Women"), 10_000));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Women"));
        assertTrue("sub-categories", AppRun.await(() -> shown("Dresses"), 10_000));
        // Runs main-looper work posted up to two seconds ahead, so the tap below meets a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen().requireView(), "View all"));
        assertTrue(AppRun.await(() -> shown("Canvas sneakers"), 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(screen().requireView().findViewById(R.id.buttonFilterText));
        // The filter screen counts as ready only once it shows Gender and all five products, the
        // baseline every test narrows from.
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Gender") && shown("5 products"), 10_000));
    }

    /** Taps the filter screen's row of that title, scrolling the list down to it. */
    private void tapFilterRow(String title) {
        RecyclerView list = list(screen().requireView());
        // Stops as soon as the title is bound to a view, or after every adapter position has been
        // scrolled to. Idling after each scroll lets the RecyclerView lay out the newly reached
        // rows before the next search.
        for (int i = 0; AppRun.viewWithText(list, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppRun.tap(AppRun.viewWithText(list, title));
    }

    /**
     * Depth-first search that checks the view itself before its children in child order and
     * returns the first RecyclerView found, or null when the tree has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a product list request carrying that option id was made. */
    private boolean productsAskedWith(String option) {
        // Scans every request recorded so far. A request counts when it starts with the method and
        // path and contains option= followed by the id anywhere in its text.
        return backend.requests().stream().anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("option=" + option));
    }

    /** The row of the list showing that text. */
    private View row(int listId, String text) {
        // Searches only the child views currently laid out, so the row must already be on screen;
        // on a miss the error lists every text in the list.
        RecyclerView list = screen().requireView().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppRun.texts(list));
    }

    /**
     * Same depth-first walk as list, returning the first CheckBox or null.
     */
    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aColourNarrowsTheCountAndIsAppliedOnDone() {
        womensFilters();
        tapFilterRow("Color");
        assertTrue(AppRun.await(() -> screen() instanceof ColorsFilterFragment && shown("Black") && shown("Beige") && shown("5 products"), 10_000));
        // The failure message prints every text on screen. "(2)" is a per-colour count, matching
        // the 2 products left once Black is chosen, and Blue must not be offered at all.
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown("(2)") && !shown("Blue"));
        // The colours and the live count, both loaded, leave the colour screen idle, not in its error state.
        ColorsFilterViewModel model = ((ColorsFilterFragment) screen()).getViewModel();
        // Compares by identity with the IdleState singleton; the message shows which state the
        // model was left in.
        assertTrue(String.valueOf(model.getUiState().getValue()), AppRun.await(() -> model.getUiState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));

        AppRun.tap(row(R.id.recyclerColors, "Black"));
        // Tapping Black takes the count from 5 to 2, the title gains "(1)" for one chosen value,
        // and a product request must carry option id 901.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("2 products") && shown("color (1)") && productsAskedWith("901"), 10_000));

        // Done hands the choice back, so the filter screen shows Black as the row's value and
        // keeps the count of 2.
        AppRun.tap(screen().requireView().findViewById(R.id.buttonDone));
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Black") && shown("2 products"), 10_000));

        AppRun.tap(screen().requireView().findViewById(R.id.buttonViewItems));
        assertTrue(AppRun.await(() -> shown("Satin slip dress") && shown("Leather loafers") && !shown("Canvas sneakers"), 10_000));
    }

    @Test
    public void clearDropsTheChosenColours() {
        womensFilters();
        tapFilterRow("Color");
        assertTrue(AppRun.await(() -> screen() instanceof ColorsFilterFragment && shown("Black") && shown("5 products"), 10_000));
        AppRun.tap(row(R.id.recyclerColors, "Black"));
        assertTrue(AppRun.await(() -> shown("2 products") && shown("color (1)"), 10_000));

        // Clear arrives as a menu item click through the activity shadow, not a view tap;
        // afterwards the count is back to 5 and the title loses its "(1)".
        shadowOf(shop).clickMenuItem(R.id.action_clear);
        assertTrue(AppRun.texts(screen().requireView()).toString(),
                AppRun.await(() -> shown("5 products") && shown("color") && !shown("color (1)"), 10_000));
    }

    @Test
    public void aSizeKeepsTheProductsWithItInStockAndComesBackOnBack() {
        womensFilters();
        tapFilterRow("Size");
        assertTrue(AppRun.await(() -> screen() instanceof SizesFilterFragment && shown("S") && shown("L") && shown("5 products"), 10_000));

        AppRun.tap(row(R.id.recyclerSizes, "S"));
        // The wrap dress has no size in stock.
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("4 products") && shown("size (1)") && productsAskedWith("1000"), 10_000));

        // Leaves with back rather than done, yet the filter screen must still show S and 4
        // products, so back keeps the choice.
        screen().requireActivity().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("S") && shown("4 products"), 10_000));
    }

    @Test
    public void aDynamicOptionIsTickedAndApplied() {
        womensFilters();
        tapFilterRow("Material");
        assertTrue(AppRun.await(() -> screen() instanceof SubFilterFragment && shown("Linen") && shown("Mixed") && shown("5 products"), 10_000));
        // The per-value counts 1 and 4 add up to the 5 products, and picking Linen later leaves 1.
        assertTrue(AppRun.texts(screen().requireView()).toString(), shown("(1)") && shown("(4)"));

        // Clicks the row's checkbox itself, unlike the colour and size tests, which tap the whole
        // row.
        checkBox(row(R.id.recyclerFilterItems, "Linen")).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> shown("1 products") && shown("Material (1)") && productsAskedWith("1100"), 10_000));

        AppRun.tap(screen().requireView().findViewById(R.id.buttonDone));
        assertTrue(AppRun.await(() -> screen() instanceof ProductsFilterFragment && shown("Linen") && shown("1 product"), 10_000));

        AppRun.tap(screen().requireView().findViewById(R.id.buttonViewItems));
        assertTrue(AppRun.await(() -> shown("Linen midi dress") && !shown("Satin slip dress"), 10_000));
    }
}
