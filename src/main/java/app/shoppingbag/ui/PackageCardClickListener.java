/*
 * Holds one ShoppingBagAdapter and one of its ItemViewHolders; each click hands the clicked view
 * and that holder to the adapter's dispatchItemClick, the same routing PackageButtonClickListener
 * uses.
 */
package app.shoppingbag.ui;

import android.view.View;

public final class PackageCardClickListener implements View.OnClickListener {

    public final ShoppingBagAdapter owner;
    public final ShoppingBagAdapter.ItemViewHolder item;

    public PackageCardClickListener(ShoppingBagAdapter shoppingBagAdapter, ShoppingBagAdapter.ItemViewHolder itemViewHolder) {
        owner = shoppingBagAdapter;
        this.item = itemViewHolder;
    }

    @Override
    public final void onClick(View it) {
        owner.dispatchItemClick(it, this.item);
    }
}
