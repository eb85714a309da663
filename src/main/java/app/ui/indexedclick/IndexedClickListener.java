package app.ui.indexedclick;

import android.view.View;

/**
 Custom click listener that allows the click callback to have an index variable
 */

public final class IndexedClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    /**
     * Fixed at construction; if the item later moves, the callback still receives this original
     * index.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
