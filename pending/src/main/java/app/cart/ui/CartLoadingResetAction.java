package app.cart.ui;

import app.states.AddressUiState;

import l.a.b0.Action;

import o.t.c.Intrinsics;

/**
 * An Action that posts ErrorState to viewState and then sets loading to false. It changes nothing
 * else.
 */
public final class CartLoadingResetAction implements Action {
    public final CartViewModel viewModel;

    public CartLoadingResetAction(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
    }

    @Override // Action
    public final void run() {
        CartViewModel viewModel = this.viewModel;
        Intrinsics.g(viewModel, "this$0");
        viewModel.viewState.postValue(AddressUiState.ErrorState.INSTANCE);
        viewModel.loading.setValue(false);
    }
}
