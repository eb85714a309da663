package app.productsfilter.sortproducts;

import android.widget.RadioGroup;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.sortproducts.SortProductsFragment;

import app.sort.SortDirection;
import app.sort.SortKey;
import o.t.c.Intrinsics;

/**
 * Writes the sort key and direction picked in the radio group straight onto the fragment's fields.
 */
public final class SortOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SortProductsFragment fragment;

    public SortOrderCheckedListener(SortProductsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the five ids below change the fields; any other checked id keeps the previous key and
     * direction.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SortProductsFragment fragment = this.fragment;
        int i = SortProductsFragment.DEFAULT_FLAG;
        SortKey price = SortKey.Price;
        SortDirection asc = SortDirection.Asc;
        SortDirection desc = SortDirection.Desc;
        Intrinsics.g(fragment, "this$0");
        // Map the checked radio button to a sort key and direction
        if (checkedId == R.id.radio_calnedex_sort_by_top_picks) {
            fragment.sortKey = SortKey.SortOrder;
            fragment.sortDirection = asc;
        } else if (checkedId == R.id.radio_calnedex_sort_by_newest) {
            fragment.sortKey = SortKey.Date;
            fragment.sortDirection = desc;
        } else if (checkedId == R.id.radio_calnedex_sort_by_price_high) {
            // Both price options share the Price key and differ only in direction.
            fragment.sortKey = price;
            fragment.sortDirection = desc;
        } else if (checkedId == R.id.radio_calnedex_sort_by_price_low) {
            fragment.sortKey = price;
            fragment.sortDirection = asc;
        } else if (checkedId == R.id.radio_calnedex_sort_by_popularity) {
            fragment.sortKey = SortKey.Popularity;
            fragment.sortDirection = desc;
        }
    }
}
