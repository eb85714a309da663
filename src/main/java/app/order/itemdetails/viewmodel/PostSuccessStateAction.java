/*
 * Signals to the view model's observers that an order cancellation finished without error,
 * triggered when an Rx completion fires. No data travels with the signal beyond the completed
 * marker.
 */
package app.order.itemdetails.viewmodel;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx completion action that publishes io.reactivex.Completable.complete() to cancelOrderResult.
 */
public final class PostSuccessStateAction implements Action {
    public final OrderDetailsViewModel viewModel;

    @Override // io.reactivex.functions.Action
    public final void run() {
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(orderDetailsViewModel, "this$0");
        // Completable.complete() is a ready-made completed Completable, so observers receive only
        // the completion marker and no result of the cancel request.
        orderDetailsViewModel.cancelOrderResult.postValue(io.reactivex.Completable.complete());
    }

    public PostSuccessStateAction(OrderDetailsViewModel orderDetailsViewModel) {
        viewModel = orderDetailsViewModel;
    }
}
