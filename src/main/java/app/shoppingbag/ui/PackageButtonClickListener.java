/*
 * On each click, passes the clicked view and the ItemViewHolder captured at construction to the
 * owning ShoppingBagAdapter's dispatchItemClick, so the adapter knows which row was clicked.
 */
package app.shoppingbag.ui;

import android.view.View;

public final class PackageButtonClickListener implements View.OnClickListener {

    public final ShoppingBagAdapter owner;
    public final ShoppingBagAdapter.ItemViewHolder item;

    public PackageButtonClickListener(ShoppingBagAdapter shoppingBagAdapter, ShoppingBagAdapter.ItemViewHolder itemViewHolder) {
        owner = shoppingBagAdapter;
        this.item = itemViewHolder;
    }

    @Override
    public final void onClick(View it) {
        owner.dispatchItemClick(it, this.item);
    }
}
