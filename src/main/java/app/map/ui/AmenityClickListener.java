/*
 * Click handler for one item chip that sends the item to the adapter's onItemClicked callback. It
 * sends null instead when the item equals the current selection.
 */
package app.map.ui;

import android.view.View;

import java.util.Objects;

public final class AmenityClickListener implements View.OnClickListener {
    public final StoreListAdapter.StoreItem item;
    public final StoreListAdapter adapter;

    public AmenityClickListener(StoreListAdapter.StoreItem item, StoreListAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the already selected item clears the selection.
        if (Objects.equals(item, adapter.getGetSelectedItem().invoke())) {
            // The comparison uses Objects.equals, so an item that is equal but not the same
            // instance still counts as selected. A null selection never matches.
            adapter.getOnItemClicked().invoke(null);
        } else {
            adapter.getOnItemClicked().invoke(item);
        }
    }
}
