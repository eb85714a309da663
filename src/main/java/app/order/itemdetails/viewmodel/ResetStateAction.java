/*
 * Rx completion action that moves the view model into AddressUiState.ErrorState and then emits
 * OnShowHelp as a one-off event.
 */
package app.order.itemdetails.viewmodel;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import app.states.AddressUiState;

public final class ResetStateAction implements Action {
    public final OrderDetailsViewModel viewModel;

    @Override // io.reactivex.functions.Action
    public final void run() {
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(orderDetailsViewModel, "this$0");
        // uiState is updated with postValue while events uses setValue, so the two updates are not
        // dispatched the same way.
        orderDetailsViewModel.uiState.postValue(AddressUiState.ErrorState.INSTANCE);
        orderDetailsViewModel.events.setValue(OrderEvent.OnShowHelp.INSTANCE);
    }

    public ResetStateAction(OrderDetailsViewModel orderDetailsViewModel) {
        viewModel = orderDetailsViewModel;
    }
}
