/*
 * Implements OnSelectListener and keeps a Callback, whose only method decreases the item at a
 * given position.
 */
package app.cart.listeners;

import app.mall.ui.OnSelectListener;

/**
 * Item Holder
 *
 */
public final class ItemHolder implements OnSelectListener {
    public final Callback callback;

    public ItemHolder(Callback callback, int position) {
        this.callback = callback;
    }

    public interface Callback {
        void decrease(int position);
    }
}
