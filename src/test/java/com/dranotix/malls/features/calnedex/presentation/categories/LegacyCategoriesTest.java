/*
 * Opens the shop's graph, navigates straight to its categories destination and walks down two
 * levels. Once Women and Men show and the categories view model reaches IdleState, tapping Women
 * must bring up SubCategoriesFragment, with Women heading the Dresses and Shoes rows. Tapping
 * Shoes must then navigate to productsListFragment with "12" and "Shoes" as its categoryId and
 * title arguments.
 */
package com.dranotix.malls.features.calnedex.presentation.categories;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.categories.subcategories.SubCategoriesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.categories.ui.CategoriesViewModel;
import app.start.AppRun;
import app.states.AddressUiState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The legacy categories screen and its sub-categories, as destinations of the shop's graph. */
@RunWith(RobolectricTestRunner.class)
public class LegacyCategoriesTest extends ShopTestBase {

    @Test
    public void aCategoryOpensItsSubCategoriesAndOneOfThemItsProducts() {
        open(null);
        // Navigation goes by destination id, after open(null) has set up the host.
        host.getNavController().navigate(R.id.categoriesFragment);
        assertTrue("categories load", AppRun.await(() -> screen() instanceof CategoriesFragment && shown("Women") && shown("Men"), 10_000));
        // Loaded, the categories leave the screen idle, not in its error state.
        CategoriesViewModel model = ((CategoriesFragment) screen()).getViewModel();
        // The state's string form is the failure message. IdleState is compared by identity with
        // its single INSTANCE.
        assertTrue(String.valueOf(model.getUiState().getValue()), AppRun.await(() -> model.getUiState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));

        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Women"));
        // The chosen category heads the screen, its sub-categories are the rows.
        assertTrue(AppRun.await(() -> screen() instanceof SubCategoriesFragment && shown("Women") && shown("Dresses") && shown("Shoes"), 5_000));

        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Shoes"));
        // The destination is checked first because the arguments read next belong to whatever
        // back-stack entry is current.
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.productsListFragment, 5_000));
        // The id argument is read as a String, so it is compared with "12" as text, not as a
        // number.
        assertEquals("12", host.getNavController().getCurrentBackStackEntry().getArguments().getString("categoryId"));
        assertEquals("Shoes", host.getNavController().getCurrentBackStackEntry().getArguments().getString("title"));
    }
}
