/*
 * Rx completion action that emits OnBackPress on the view model's events and then fetches details
 * again for the captured order ID.
 */
package app.order.itemdetails.viewmodel;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ResetAndRetryAction implements Action {
    public final OrderDetailsViewModel viewModel;
    /**
     * Captured at construction, so the retry always refetches the order that the completed
     * operation concerned.
     */
    public final String orderId;

    @Override // io.reactivex.functions.Action
    public final void run() {
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        String orderId = this.orderId;
        Intrinsics.checkNotNullParameter(orderDetailsViewModel, "this$0");
        Intrinsics.checkNotNullParameter(orderId, "$it");
        // Same steps as ResetAndLoadAction; the only difference is that this action emits
        // OnBackPress instead of OnStartOver before the reload.
        orderDetailsViewModel.events.setValue(OrderEvent.OnBackPress.INSTANCE);
        orderDetailsViewModel.fetchOrderDetails(orderId);
    }

    public ResetAndRetryAction(OrderDetailsViewModel orderDetailsViewModel, String orderId) {
        viewModel = orderDetailsViewModel;
        this.orderId = orderId;
    }
}
