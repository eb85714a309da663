/*
 * Creates the menu thumbnail adapter for a store-detail menu row, sized from the thumbnail list's
 * current width, which is zero if read before layout. Its click handler reports to the store
 * detail adapter. The new adapter is stored on the store detail adapter, filled with the row
 * item's menu entries, and attached to the thumbnail list.
 */
package app.store.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import java.util.ArrayList;

public final class MenuSetupRunnable implements Runnable {
    public final StoreDetailAdapter adapter;
    public final View itemView;
    public final StoreDetailAdapter.ZomatoMenuItem item;

    public MenuSetupRunnable(StoreDetailAdapter adapter, View view, StoreDetailAdapter.ZomatoMenuItem zomatoMenuItem) {
        this.adapter = adapter;
        this.itemView = view;
        this.item = zomatoMenuItem;
    }

    @Override
    public final void run() {
        ZomatoMenuAdapter menuAdapter = new ZomatoMenuAdapter(
                ((RecyclerView) itemView.findViewById(R.id.recyclerMenuThumbnail)).getWidth(),
                new MenuItemClickHandler(adapter));
        // The list is given adapter.menuAdapter, the field just set, so the stored field and the
        // displayed list share one instance.
        adapter.menuAdapter = menuAdapter;
        ArrayList<ZomatoMenuAdapter.MenuThumbnail> entries = item.getMenuItemsURL();
        menuAdapter.setItems(entries);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerMenuThumbnail);
        recyclerView.setAdapter(adapter.menuAdapter);
    }
}
