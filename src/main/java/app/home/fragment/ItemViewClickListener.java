/*
 * Click handler for one online-shop row: it hands the clicked view and the row's view holder back
 * to the adapter, which decides what the click does.
 */
package app.home.fragment;

import android.view.View;

public final class ItemViewClickListener implements View.OnClickListener {
    public final OnlineShopAdapter adapter;
    public final OnlineShopAdapter.OnlineShopHolder holder;

    public ItemViewClickListener(OnlineShopAdapter onlineShopAdapter, OnlineShopAdapter.OnlineShopHolder onlineShopHolder) {
        this.adapter = onlineShopAdapter;
        this.holder = onlineShopHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onItemClick(view, this.holder);
    }
}
