/*
 * RxJava Action that, when run, hides the processing page on the presenter's view and then asks
 * the presenter to open the outstanding flow.
 */
package app.rx.presenter;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class HideProcessingRunnable implements Action {
    public final StaticCardInfoPresenter presenter;

    public HideProcessingRunnable(StaticCardInfoPresenter staticCardInfoPresenter) {
        this.presenter = staticCardInfoPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        StaticCardInfoPresenter staticCardInfoPresenter = this.presenter;
        // Throws if the presenter is null, so neither step runs.
        Intrinsics.checkNotNullParameter(staticCardInfoPresenter, "this$0");
        staticCardInfoPresenter.getView().hideProcessingPage();
        staticCardInfoPresenter.openOutstandingFlow();
    }
}
