/*
 * Forwards a view click to a callback together with the position fixed at construction.
 */
package app.ui.itemclick;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {


    public interface ItemClickCallback {

        void onItemClick(int position, View view);
    }

    public final ItemClickCallback listener;

    public final int position;

    public ItemClickHandler(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the stored position, not the view's current one, so the handler must be rebuilt
        // when items shift.
        listener.onItemClick(position, v);
    }


}
