package app.listing.taps;

import android.view.View;

import app.ui.base.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on a new-in product's badge image to the adapter's dispatchItemClick with the
 * clicked view and its holder.
 */
public final class BadgeClickListener implements View.OnClickListener {

    public final NewInProductAdapter.NewInProductViewHolder item;
    public final NewInProductAdapter owner;

    public BadgeClickListener(NewInProductAdapter newInProductAdapter, NewInProductAdapter.NewInProductViewHolder newInProductViewHolder) {
        this.owner = newInProductAdapter;
        this.item = newInProductViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter owner = this.owner;
        NewInProductAdapter.NewInProductViewHolder item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        owner.dispatchItemClick(view, item);
    }
}
