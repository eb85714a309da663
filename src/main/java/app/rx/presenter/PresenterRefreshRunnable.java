/*
 * RxJava Action that, when run, makes the held presenter start vehicle data polling; it keeps no
 * other state.
 */
package app.rx.presenter;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterRefreshRunnable implements Action {
    public final StaticCardInfoPresenter presenter;

    public PresenterRefreshRunnable(StaticCardInfoPresenter staticCardInfoPresenter) {
        this.presenter = staticCardInfoPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        StaticCardInfoPresenter staticCardInfoPresenter = this.presenter;
        // Throws if the presenter is null, so polling is never started.
        Intrinsics.checkNotNullParameter(staticCardInfoPresenter, "this$0");
        staticCardInfoPresenter.startVehicleDataPolling();
    }
}
