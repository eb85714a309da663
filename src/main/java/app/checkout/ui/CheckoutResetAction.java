/*
 * RxJava Action that, when run, sets the view model's order status to the error state and then
 * posts an event to navigate home.
 */
package app.checkout.ui;

import app.states.AddressUiState;

public final class CheckoutResetAction implements io.reactivex.functions.Action
{
    public CheckoutResetAction(CheckoutPaymentViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run()
    {
        CheckoutPaymentViewModel viewModel = this.viewModel;
        // A null view model throws here, before anything is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");

        viewModel.getOrderStatus().postValue(AddressUiState.ErrorState.INSTANCE);
        // Both the error state and the navigate-home event are shared singleton instances, so no
        // new objects are made per run.
        CheckoutEvent cartEmptyEvent = CheckoutEvent.NavigateToHome.INSTANCE;
        viewModel.getPaymentEvent().postValue(cartEmptyEvent);

    }

    public final CheckoutPaymentViewModel viewModel;
}
