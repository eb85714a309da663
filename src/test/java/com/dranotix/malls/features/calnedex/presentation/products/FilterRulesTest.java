/*
 * Plain JUnit, with no Android runner: the Kotlin extension functions are called as static methods
 * on a FilterResult built in each test, and each test traces one rule through a small set of
 * values.
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import com.dranotix.calnedex.sdk.data.request.ProductRequest;
import com.dranotix.malls.features.calnedex.data.model.FilterResult;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.common3.CalneDexExtensionsKt;
import app.filter.items.FilterType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The filter rules the product list and its filter screens rest on (app.common3): selection, reset, and the request they make. */
public class FilterRulesTest {

    @Test
    public void aValueIsSelectedOnceAndAResetKeepsTheEmptyKey() {
        FilterResult filters = new FilterResult();
        // The repeated "M" is dropped, so size holds [M, L]; entries keep first-use order, putting
        // size at index 0 and color at 1.
        CalneDexExtensionsKt.addSelectedValue(filters, "size", "M");
        CalneDexExtensionsKt.addSelectedValue(filters, "size", "M");
        CalneDexExtensionsKt.addSelectedValue(filters, "size", "L");
        CalneDexExtensionsKt.addSelectedValue(filters, "color", "red");
        assertEquals(2, filters.getSelectedItems().size());
        assertEquals(Arrays.asList("M", "L"), filters.getSelectedItems().get(0).getSelectedValues());

        CalneDexExtensionsKt.removeSelectedValue(filters, "size", "M");
        assertEquals(List.of("L"), filters.getSelectedItems().get(0).getSelectedValues());
        // Clearing color empties its values but keeps its entry, so the count stays 2.
        CalneDexExtensionsKt.clearSelectedValues(filters, "color");
        assertEquals(2, filters.getSelectedItems().size());
        assertTrue(filters.getSelectedItems().get(1).getSelectedValues().isEmpty());
    }

    @Test
    public void anyChosenFilterMakesTheListFiltered() {
        FilterResult filters = new FilterResult();
        assertFalse(CalneDexExtensionsKt.hasActiveFilters(filters));
        filters.setExcludeOutOfStock(true);
        assertTrue(CalneDexExtensionsKt.hasActiveFilters(filters));
        filters.setExcludeOutOfStock(false);
        filters.setPriceTo(0.0);
        // A price bound of 0.0 counts as unset, unlike the excluded-out-of-stock flag or a brand
        // id.
        assertFalse("a zero price bound is no filter", CalneDexExtensionsKt.hasActiveFilters(filters));
        filters.setBrandsIds(List.of("501"));
        assertTrue(CalneDexExtensionsKt.hasActiveFilters(filters));
    }

    @Test
    public void chosenSubCategoriesReplaceTheRootCategoryInTheRequest() {
        FilterResult filters = new FilterResult();
        filters.setRootId("10");
        ProductRequest all = CalneDexExtensionsKt.toProductRequest(filters, 1, null);
        assertEquals("10", all.getCategory());
        assertEquals("category", all.getPlpType());
        // With only a root id, the request carries it as the category, with plp type "category"
        // and a limit of 20.
        assertEquals(Integer.valueOf(20), all.getLimit());

        filters.setCategoriesIds(List.of("11", "12"));
        filters.setPriceFrom(150.0);
        ProductRequest some = CalneDexExtensionsKt.toProductRequest(filters, 2, null);
        // Chosen sub-categories are joined with commas and replace root "10" entirely.
        assertEquals("11,12", some.getCategory());
        assertEquals(Double.valueOf(150.0), some.getFromPrice());
        assertNull(some.getStoreId());

        // Under the stores filter type the root id is sent as the store id, which stays null under
        // the default type.
        filters.setFilterType(FilterType.STORES);
        filters.setRootId("501");
        assertEquals("501", CalneDexExtensionsKt.toProductRequest(filters, 1, null).getStoreId());
    }
}
