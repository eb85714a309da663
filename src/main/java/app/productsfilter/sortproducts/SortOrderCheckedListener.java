/*
 * Translates the checked radio button in the sort-products group into a sort key and a direction
 * stored on the SortProductsFragment. Five button ids are recognised, and each one sets both the
 * key and the direction, so a change never leaves a new key paired with an old direction.
 */
package app.productsfilter.sortproducts;

import android.widget.RadioGroup;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.productsfilter.sortproducts.SortProductsFragment;

import app.sort.SortDirection;
import app.sort.SortKey;
import kotlin.jvm.internal.Intrinsics;

public final class SortOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SortProductsFragment fragment;

    public SortOrderCheckedListener(SortProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SortProductsFragment fragment = this.fragment;
        int i = SortProductsFragment.defaultIndex;
        SortKey price = SortKey.Price;
        SortDirection asc = SortDirection.Asc;
        SortDirection desc = SortDirection.Desc;
        // Ids not matched below, such as the -1 a RadioGroup reports when it is cleared, change
        // neither setting.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Map the checked radio button to a sort key and direction
        if (checkedId == R.id.radio_calnedex_sort_by_top_picks) {
            // Top picks uses the SortOrder key ascending, while newest and popularity sort
            // descending so the largest date or value comes first.
            fragment.setSortType(SortKey.SortOrder);
            fragment.setSortDirection(asc);
        } else if (checkedId == R.id.radio_calnedex_sort_by_newest) {
            fragment.setSortType(SortKey.Date);
            fragment.setSortDirection(desc);
        } else if (checkedId == R.id.radio_calnedex_sort_by_price_high) {
            // The high and low price buttons share the Price key and differ only in direction:
            // high is descending, low is ascending.
            fragment.setSortType(price);
            fragment.setSortDirection(desc);
        } else if (checkedId == R.id.radio_calnedex_sort_by_price_low) {
            fragment.setSortType(price);
            fragment.setSortDirection(asc);
        } else if (checkedId == R.id.radio_calnedex_sort_by_popularity) {
            fragment.setSortType(SortKey.Popularity);
            fragment.setSortDirection(desc);
        }
    }
}
