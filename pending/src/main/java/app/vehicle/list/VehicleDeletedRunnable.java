package app.vehicle.list;

import com.landerel.maf.screens.profile.vehiclelist.VehicleListView;

import l.a.b0.Action;

import o.t.c.Intrinsics;

/**
 * Completion step: hides the progress indicator before opening the deleted screen, so the spinner
 * is gone before navigation.
 */
public final class VehicleDeletedRunnable implements Action {
    public final VehicleListPresenterImpl fragment;

    public VehicleDeletedRunnable(VehicleListPresenterImpl vehicleListPresenter) {
        this.fragment = vehicleListPresenter;
    }

    @Override
    public final void run() {
        VehicleListPresenterImpl vehicleListPresenter = this.fragment;
        Intrinsics.g(vehicleListPresenter, "this$0");
        ((VehicleListView) vehicleListPresenter.getView()).hideProgress();
        ((VehicleListView) vehicleListPresenter.getView()).openVehicleDeletedScreen();
    }
}
