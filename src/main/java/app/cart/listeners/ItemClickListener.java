/*
 * Forwards a view click to a ClickCallback along with the item position fixed at construction, so
 * one callback can serve many rows, each with its own listener.
 */
package app.cart.listeners;

import android.view.View;

/**
 * Item Click Listener
 *
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public ItemClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is passed unchanged, together with the view that was clicked.
        callback.onItemClick(position, view);
    }

    /**
     * Click Callback
     *
     */
    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
