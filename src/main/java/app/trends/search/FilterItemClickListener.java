/*
 * Click handler tied to one store view holder of the search adapter that passes the clicked view
 * and that holder to the adapter's onItemClick.
 */
package app.trends.search;

import android.view.View;

public final class FilterItemClickListener implements View.OnClickListener {
    public final TrendsSearchAdapter adapter;
    /**
     * Final and set once, so every click reports the holder this listener was created with.
     */
    public final TrendsSearchAdapter.StoreViewHolder holder;

    public FilterItemClickListener(TrendsSearchAdapter trendsSearchAdapter, TrendsSearchAdapter.StoreViewHolder storeViewHolder) {
        this.adapter = trendsSearchAdapter;
        this.holder = storeViewHolder;
    }

    @Override
    public final void onClick(View it) {
        TrendsSearchAdapter trendsSearchAdapter = this.adapter;
        trendsSearchAdapter.onItemClick(it, this.holder);
    }
}
