package com.dranotix.malls.features.calnedex.presentation.productsfilter.filteritems;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.FilterResult;
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.subcatigories.SubCategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.productsfilter.categories.SubFilterViewModel;
import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The filter-items variant of the filter: a category filter's categories are listed, one opens its
 * sub-filters, ticking one stores its id in the filters and shows "View results", which goes back to the product list.
 * Nothing in the app opens the list; it is opened in the shop's graph with the arguments its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterItemsTest extends ShopTestBase {

    @Test
    public void aTickedSubFilterIsAppliedAndViewResultsReturnsToTheList() {
        open("com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment");
        MainFilterItem.SubFilterCategory sneakers = new MainFilterItem.SubFilterCategory("11", null, "Sneakers", 2L, null);
        MainFilterItem.SubFilterCategory boots = new MainFilterItem.SubFilterCategory("12", null, "Boots", 1L, null);
        MainFilterItem shoes = new MainFilterItem(null, ProductsFilterFragment.FilterTypes.CATEGORY,
                List.of(new MainFilterItem.Categories(1L, null, "Shoes", 3L, List.of(sneakers, boots))));
        FilterResult filters = new FilterResult();
        Bundle arguments = new Bundle();
        arguments.putParcelable("main_categories", shoes);
        arguments.putParcelable("filters_results", filters);
        host.getNavController().navigate(R.id.filterItemsFragment, arguments);
        assertTrue(AppRun.await(() -> screen() instanceof FilterItemsFragment && shown("Shoes") && shown("Category"), 10_000));

        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Shoes"));
        assertTrue(AppRun.await(() -> screen() instanceof SubCategoryFragment && shown("Sneakers") && shown("Boots"), 10_000));
        View viewResults = screen().requireView().findViewById(R.id.buttonViewResults);
        assertEquals(View.GONE, viewResults.getVisibility());

        AppRun.tap(AppRun.viewWithText(screen().requireView(), "Sneakers"));
        SubFilterViewModel subFilters = ((SubCategoryFragment) screen()).getViewModel();
        assertTrue(AppRun.await(() -> viewResults.getVisibility() == View.VISIBLE && shown("Shoes (1)"), 10_000));
        assertEquals(List.of("11"), subFilters.getFilterResult().getCategoriesIds());

        SystemClock.sleep(1_100); // the button ignores a tap within a second of the last one
        AppRun.tap(viewResults);
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.productsListFragment, 10_000));
    }
}
