/*
 * Click handler for a search-result row. It looks up the adapter's item at the position captured
 * when the handler was created, and reports it to the adapter's listener only if it is a Store.
 * Other kinds of item are ignored.
 */
package app.map.ui;

import android.view.View;

import com.landerel.maf.data.usecases.stores.Store;

public final class StoreClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final int position;

    public StoreClickListener(SearchResultsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StoreListItem item = adapter.items.get(position);
        if (item instanceof Store) {
            adapter.listener.onStoreClicked((Store) item);
        }
    }
}
