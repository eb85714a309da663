/*
 * Handles confirmation of removing a favorite from the favorites tab. The fragment's item list
 * mixes counter objects with favorite entries. On confirm, the listener decrements the counter
 * whose type matches the removed entry, removes the row at the stored position, tells the adapter,
 * and passes the tab and item to the fragment's listener. It changes the fragment's shared list
 * directly, so the position must still be correct when the dialog is confirmed.
 */
package app.favorites;

import android.content.DialogInterface;

import app.data.favorites.FavoriteObservable;

import com.landerel.maf.data.network.schemas.FavoriteType;
import com.landerel.maf.data.usecases.home.Event;
import com.landerel.maf.data.usecases.home.Offer;
import com.landerel.maf.data.usecases.stores.Store;

import java.util.ArrayList;
import java.util.Iterator;

public final class FavoriteRemoveDialogListener implements DialogInterface.OnClickListener {
    public final Object item;
    public final int position;

    public final FavoritesTabFragment fragment;

    public FavoriteRemoveDialogListener(FavoritesTabFragment fragment, int position, Object item) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Iterable elements = fragment.items;
        ArrayList<FavoriteObservable> counters = new ArrayList<>();
        for (Object element : elements) {
            if (element instanceof FavoriteObservable) {
                counters.add((FavoriteObservable) element);
            }
        }

        // Find the counter whose type matches the removed item
        FavoriteObservable match = null;
        // Only the first counter whose type matches is decremented. An item that is not a Store,
        // Event or Offer leaves every counter unchanged.
        Iterator<FavoriteObservable> iterator = counters.iterator();
        while (iterator.hasNext()) {
            FavoriteObservable counter = iterator.next();
            if ((item instanceof Store && counter.getType() == FavoriteType.STORE)
                    || (item instanceof Event && counter.getType() == FavoriteType.EVENT)
                    || (item instanceof Offer && counter.getType() == FavoriteType.OFFER)) {
                match = counter;
                break;
            }
        }
        if (match != null) {
            match.setCount(match.getCount() - 1);
            match.notifyPropertyChanged(26);
        }

        // The row is removed whether or not a counter matched. The adapter is notified after the
        // list changes so its row count agrees with items.
        fragment.items.remove(position);
        fragment.favoritesAdapter.notifyItemRemoved(position);
        FavoriteItemListener listener = fragment.listener;
        if (listener != null) {
            listener.onItemRemove(fragment.tab, item);
        }
    }
}
