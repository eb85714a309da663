/*
 * RxJava completion action for the payment-method presenter: when run, it hides the view's
 * progress indicator and then reloads the card list through the same presenter.
 */
package app.profile.paymentmethod;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteHideProgressRunnable implements Action {
    public final PaymentMethodPresenterImpl presenter;

    public DeleteHideProgressRunnable(PaymentMethodPresenterImpl paymentMethodPresenterImpl) {
        this.presenter = paymentMethodPresenterImpl;
    }

    @Override
    public final void run() {
        PaymentMethodPresenterImpl paymentMethodPresenterImpl = this.presenter;
        // Throws if the presenter is null, before either the view or the reload is touched.
        Intrinsics.checkNotNullParameter(paymentMethodPresenterImpl, "this$0");
        paymentMethodPresenterImpl.getView().hideProgress();
        paymentMethodPresenterImpl.loadCardList();
    }
}
