/*
 * Passes a click from a product row's view to ProductListAdapter's dispatchItemClick with that
 * row's holder, the same route as ItemClickListenerA, for another view in the row.
 */
package app.listing.clicks;

import android.view.View;

import app.ui.base.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListenerB implements View.OnClickListener {

    public final ProductListAdapter.ProductViewHolder item;
    public final ProductListAdapter owner;

    public ItemClickListenerB(ProductListAdapter productListAdapter, ProductListAdapter.ProductViewHolder productViewHolder) {
        this.owner = productListAdapter;
        this.item = productViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter owner = this.owner;
        ProductListAdapter.ProductViewHolder item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "this$1");
        // A null clicked view throws before anything is dispatched.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The holder passed is the one captured at construction, not one looked up from the view.
        owner.dispatchItemClick(view, item);
    }
}
