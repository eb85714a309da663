/*
 * An RxJava action that, when run, moves the cart view model's view state to the error state and
 * turns its loading flag off. It holds nothing beyond the view model it was built with.
 */
package app.cart.ui;

import app.states.AddressUiState;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class CartLoadingResetAction implements Action {
    public final CartViewModel viewModel;

    public CartLoadingResetAction(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
    }

    @Override // Action
    public final void run() {
        CartViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getViewState().postValue(AddressUiState.ErrorState.INSTANCE);
        viewModel.getLoading().setValue(false);
    }
}
