/*
 * Handles a click on one sub-filter row: it reads the row's current adapter position from the view
 * holder, asks the adapter's view model for the sub-filter category at that position, and reports
 * it through the adapter's SubFilterCallbacks.
 */
package app.productsfilter.categories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.malls.features.calnedex.data.model.MainFilterItem;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final SubFilterAdapter adapter;
    public final SubFilterAdapter.SubFilterViewHolder viewHolder;

    public CategoryItemClickListener(SubFilterAdapter subFilterAdapter, SubFilterAdapter.SubFilterViewHolder viewHolder) {
        this.adapter = subFilterAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SubFilterAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
        SubFilterCallbacks subFilterCallbacks = adapter.getFiltersCallbacks();
        // The position is read at click time rather than bind time, so it reflects the row's place
        // after earlier inserts or removals; while a layout pass is pending it can be
        // RecyclerView.NO_POSITION (-1).
        MainFilterItem.SubFilterCategory category = adapter.getViewModel().getSubFilterCategory(viewHolder.getAdapterPosition());
        // Fall back to an empty category when no item is at this position
        subFilterCallbacks.onSubFilterSelected(category == null ? new MainFilterItem.SubFilterCategory(null, null, null, null, null) : category);
    }
}
