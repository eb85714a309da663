/*
 * Click handler for an OnlineViewHolder row that tells its owning ReturnOrderAdapter which
 * position was tapped, so the adapter can track the selected row.
 */
package app.payments.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPositionClickListener implements View.OnClickListener {
    public final ReturnOrderAdapter owner;

    public final ReturnOrderAdapter.OnlineViewHolder holder;

    @Override
    public final void onClick(View view) {
        ReturnOrderAdapter this_adapter = this.owner;
        // The position is read at click time rather than captured at bind time, so it stays right
        // after inserts or removals; RecyclerView returns NO_POSITION (-1) if the holder is no
        // longer bound.
        RecyclerView.ViewHolder this_apply = this.holder;
        Intrinsics.checkNotNullParameter(this_adapter, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "this$1");
        // Writes the clicked position through the adapter's selectedPosition property
        this_adapter.setSelectedPosition(this_apply.getAbsoluteAdapterPosition());
    }
    public ItemPositionClickListener(ReturnOrderAdapter owner, ReturnOrderAdapter.OnlineViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
