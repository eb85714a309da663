package app.ui.itemclick;

import app.mall.ui.OnDismissListener;

/**
 * Holds only the listener; nothing here uses or stores a click position.
 */
public final class ItemClickHolder implements OnDismissListener {

    public interface ItemClickListener {

    }

    // The position argument is accepted but not stored.
    public ItemClickHolder(ItemClickListener callback, int position) {
        this.callback = callback;
    }

    /**
     * Set once in the constructor and never checked, so it may be null.
     */
    public final ItemClickListener callback;
}
