/*
 * Handles a tap on one filter row by giving that row's FilterModel to the adapter's filter-click
 * function. The code that built the adapter decides what the tap does.
 */
package app.filter;

import android.view.View;

import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements View.OnClickListener {

    public final FilterModel filterItem;
    public final FilterAdapter owner;

    public FilterItemClickListener(FilterAdapter filterAdapter, FilterModel filterModel) {
        this.owner = filterAdapter;
        this.filterItem = filterModel;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter owner = this.owner;
        FilterModel filterItem = this.filterItem;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null filter item throws here, before the adapter's function is called.
        Intrinsics.checkNotNullParameter(filterItem, "$filterItem");
        // The function is read from the adapter at click time, so a function replaced after
        // binding is still the one called.
        owner.getOnFilterClick().invoke(filterItem);
    }
}
