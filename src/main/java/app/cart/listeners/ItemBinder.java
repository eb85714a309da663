/*
 * Implements OnCloseListener and keeps an Owner, whose only method increases the item at a given
 * position.
 */
package app.cart.listeners;

import app.mall.ui.OnCloseListener;

/**
 * Item Binder
 *
 */
public final class ItemBinder implements OnCloseListener {
    public final Owner holder;

    public ItemBinder(Owner holder, int position) {
        this.holder = holder;
    }

    public interface Owner {
        void increase(int position);
    }
}
