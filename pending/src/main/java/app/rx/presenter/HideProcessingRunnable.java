package app.rx.presenter;

import l.a.b0.Action;

import o.t.c.Intrinsics;

public final class HideProcessingRunnable implements Action {
    public final StaticCardInfoPresenter presenter;

    public HideProcessingRunnable(StaticCardInfoPresenter staticCardInfoPresenter) {
        this.presenter = staticCardInfoPresenter;
    }

    @Override // l.a.b0.Action
    public final void run() {
        StaticCardInfoPresenter staticCardInfoPresenter = this.presenter;
        Intrinsics.g(staticCardInfoPresenter, "this$0");
        // The processing page is hidden before openOutstandingFlow is called. Keep this order so
        // the page is gone before the next flow opens.
        staticCardInfoPresenter.getView().hideProcessingPage();
        staticCardInfoPresenter.openOutstandingFlow();
    }
}
