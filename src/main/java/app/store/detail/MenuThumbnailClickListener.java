/*
 * Reports a thumbnail click by passing the thumbnail's index in the menu adapter's current items
 * to the adapter's click callback. If the thumbnail is no longer in the list, indexOf gives -1.
 */
package app.store.detail;

import android.view.View;

public final class MenuThumbnailClickListener implements View.OnClickListener {
    public final ZomatoMenuAdapter adapter;
    public final ZomatoMenuAdapter.MenuThumbnail thumbnailItem;

    public MenuThumbnailClickListener(ZomatoMenuAdapter adapter, ZomatoMenuAdapter.MenuThumbnail thumbnailItem) {
        this.adapter = adapter;
        this.thumbnailItem = thumbnailItem;
    }

    @Override
    public final void onClick(View view) {
        adapter.getOnItemClick().invoke(adapter.getItems().indexOf(thumbnailItem));
    }
}
