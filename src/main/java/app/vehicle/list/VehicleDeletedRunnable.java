/*
 * RxJava completion action that, through the presenter's view, first hides the progress indicator
 * and then opens the vehicle-deleted screen.
 */
package app.vehicle.list;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleDeletedRunnable implements Action {
    public final VehicleListPresenter presenter;

    public VehicleDeletedRunnable(VehicleListPresenter vehicleListPresenter) {
        this.presenter = vehicleListPresenter;
    }

    @Override
    public final void run() {
        VehicleListPresenter vehicleListPresenter = this.presenter;
        // Throws if the presenter is null, before either view call is made.
        Intrinsics.checkNotNullParameter(vehicleListPresenter, "this$0");
        vehicleListPresenter.getView().hideProgress();
        vehicleListPresenter.getView().openVehicleDeletedScreen();
    }
}
