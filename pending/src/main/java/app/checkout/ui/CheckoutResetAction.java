package app.checkout.ui;

import app.states.AddressUiState;

/**
 * Action that posts an error order status and then a cart-empty payment event. Both are posted
 * with postValue.
 */
public final class CheckoutResetAction implements l.a.b0.Action
{
    public CheckoutResetAction(CheckoutPaymentViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override // l.a.b0.Action
    public final void run()
    {
        CheckoutPaymentViewModel viewModel = this.viewModel;
        o.t.c.Intrinsics.g(viewModel, "this$0");

        viewModel.orderStatus.postValue(AddressUiState.ErrorState.instance);
        CheckoutEvent cartEmptyEvent = CheckoutEvent.NavigateToHome.INSTANCE;
        viewModel.paymentEvent.postValue(cartEmptyEvent);

    }

    public final CheckoutPaymentViewModel viewModel;
}
