/*
 * A click listener tied to one list position; each tap passes that position and the tapped view to
 * the callback.
 */
package app.ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    /**
     * Captured once at construction and never updated.
     */
    public final int position;

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
