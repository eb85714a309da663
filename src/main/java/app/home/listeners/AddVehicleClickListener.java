/*
 * Click listener that opens the add-vehicle page on the held fragment; the clicked view is
 * ignored, matching AddVehicleButtonListener.
 */
package app.home.listeners;

import android.view.View;

public final class AddVehicleClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public AddVehicleClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openAddVehiclePage();
    }
}
