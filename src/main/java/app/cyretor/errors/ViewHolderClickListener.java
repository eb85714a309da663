/*
 * Forwards a click on a service row to the adapter's dispatchItemClick, together with the clicked
 * view and the view holder this listener was created for.
 */
package app.cyretor.errors;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final ServicesAdapter adapter;
    public final ServiceViewHolder viewHolder;

    public ViewHolderClickListener(ServicesAdapter adapter, ServiceViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override 
    public final void onClick(View view) {
        adapter.dispatchItemClick(view, viewHolder);
    }
}
