/*
 * RxJava Action that, when run, hides progress on the presenter's view and then opens the
 * vehicle-deleted screen there; both calls cast the view to MyVehiclesView, so another view type
 * throws ClassCastException.
 */
package app.rx.vehicles;

import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.MyVehiclesView;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleDeletedRunnable implements Action {
    public final VehiclesPresenter presenter;

    public VehicleDeletedRunnable(VehiclesPresenter vehiclesPresenter) {
        this.presenter = vehiclesPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        VehiclesPresenter vehiclesPresenter = this.presenter;
        // Throws if the presenter is null, before either view call runs.
        Intrinsics.checkNotNullParameter(vehiclesPresenter, "this$0");
        ((MyVehiclesView) vehiclesPresenter.getView()).hideProgress();
        ((MyVehiclesView) vehiclesPresenter.getView()).openVehicleDeletedScreen();
    }
}
