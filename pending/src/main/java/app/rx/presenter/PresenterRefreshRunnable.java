package app.rx.presenter;

import l.a.b0.Action;

import o.t.c.Intrinsics;

public final class PresenterRefreshRunnable implements Action {
    public final StaticCardInfoPresenter presenter;

    public PresenterRefreshRunnable(StaticCardInfoPresenter staticCardInfoPresenter) {
        this.presenter = staticCardInfoPresenter;
    }

    @Override // l.a.b0.Action
    public final void run() {
        StaticCardInfoPresenter staticCardInfoPresenter = this.presenter;
        Intrinsics.g(staticCardInfoPresenter, "this$0");
        // Every run calls startVehicleDataPolling on the same presenter given at construction, so
        // each completion that fires this action polls again.
        staticCardInfoPresenter.startVehicleDataPolling();
    }
}
