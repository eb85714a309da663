/*
 * Reacts to a newly checked sort option in the products filter fragment: reselecting the current
 * sort hides the bottom sheet, and any other choice makes the filter bottom sheet visible.
 */
package app.trends.products.filter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belongi.citycenter.R;

public final class SortOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ProductsFilterFragment2 fragment;

    public SortOptionCheckedListener(ProductsFilterFragment2 productsFilterFragment2) {
        this.fragment = productsFilterFragment2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int resId) {
        // The checked button's view id is compared with the current sort's label id, so the radio
        // buttons must use those label ids.
        if (resId == this.fragment.selectedSortBy.getLabelId()) {
            this.fragment.hideBottomSheet();
            return;
        }
        View view = this.fragment.getView();
        // Null when the fragment has no view or the layout lacks that id, and then nothing
        // changes.
        ConstraintLayout constraintLayout = view != null ? (ConstraintLayout) view.findViewById(R.id.trendsProductFilterBottomSheet) : null;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }
}
