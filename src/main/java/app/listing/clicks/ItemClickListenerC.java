/*
 * Forwards a click in a last-product row to LastProductAdapter's inherited dispatchItemClick, with
 * the clicked view and that row's LastProductViewHolder.
 */
package app.listing.clicks;

import android.view.View;

import app.ui.base.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListenerC implements View.OnClickListener {

    public final LastProductAdapter.LastProductViewHolder item;
    public final LastProductAdapter owner;

    public ItemClickListenerC(LastProductAdapter lastProductAdapter, LastProductAdapter.LastProductViewHolder lastProductViewHolder) {
        this.owner = lastProductAdapter;
        this.item = lastProductViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter owner = this.owner;
        LastProductAdapter.LastProductViewHolder item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "this$1");
        // The view Android passes must not be null, or the check throws.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The holder is the one captured when the listener was made, so the listener should be
        // rebuilt whenever the holder changes.
        owner.dispatchItemClick(view, item);
    }
}
