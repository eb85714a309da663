/*
 * Click listener bound to one vehicle view holder that hands the clicked view and that holder back
 * to the owning adapter's onItemClick.
 */
package app.home.listeners;

import android.view.View;

public final class TabItemClickListener implements View.OnClickListener {
    public final VehicleListAdapter owner;
    /**
     * The holder is fixed at construction, so each click reports the item this listener was
     * created for.
     */
    public final VehicleListAdapter.VehicleViewHolder tabItem;

    public TabItemClickListener(VehicleListAdapter vehicleListAdapter, VehicleListAdapter.VehicleViewHolder vehicleViewHolder) {
        this.owner = vehicleListAdapter;
        this.tabItem = vehicleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        owner.onItemClick(view, tabItem);
    }
}
