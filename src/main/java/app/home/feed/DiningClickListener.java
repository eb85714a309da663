package app.home.feed;

import android.view.View;

/**
 * Passes a click on a dining row's container to the adapter, with the holder given at construction.
 */
public final class DiningClickListener implements View.OnClickListener {
    public final DiningAdapter adapter;
    public final DiningAdapter.DiningViewHolder holder;

    public DiningClickListener(DiningAdapter diningAdapter, DiningAdapter.DiningViewHolder diningViewHolder) {
        this.adapter = diningAdapter;
        this.holder = diningViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(view, this.holder);
    }
}
