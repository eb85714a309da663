/*
 * Ties one adapter to one of its row holders, both fixed at construction, and on each click hands
 * them to the adapter's shared dispatchItemClick.
 */
package app.listing.taps;

import android.view.View;

import app.ui.base.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a new-in product row click to the adapter's dispatchItemClick with the clicked view and
 * its holder.
 */
public final class ProductRowClickListener implements View.OnClickListener {

    public final NewInProductAdapter.NewInProductViewHolder item;
    public final NewInProductAdapter owner;

    public ProductRowClickListener(NewInProductAdapter newInProductAdapter, NewInProductAdapter.NewInProductViewHolder newInProductViewHolder) {
        this.owner = newInProductAdapter;
        this.item = newInProductViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Held as the BaseListAdapter type, where dispatchItemClick is called.
        BaseListAdapter owner = this.owner;
        NewInProductAdapter.NewInProductViewHolder item = this.item;
        // Each check throws NullPointerException if its value is null, before anything is
        // dispatched.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        owner.dispatchItemClick(view, item);
    }
}
