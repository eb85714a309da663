/*
 * Forwards a tap on a list row to its adapter's onItemClick, together with that row's view holder.
 * The selection logic stays in the adapter, and this listener only carries the two references.
 */
package app.parking.category;

import android.view.View;

import app.holder.layout.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final MainPurposeAdapter adapter;
    public final MainPurposeAdapter.MainPurposeViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        BaseRecyclerAdapter adapter = this.adapter;
        MainPurposeAdapter.MainPurposeViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // The tapped view is checked for null before it is forwarded, and a null view ends in an
        // exception.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        adapter.onItemClick(view, viewHolder);
    }

    public CategoryClickListener(MainPurposeAdapter adapter, MainPurposeAdapter.MainPurposeViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
