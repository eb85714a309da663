/*
 * Turns a tap on a cart store row into a navigation event. On each click it posts a
 * NavigateToStoreProductsEvent with the store's name and id to the view model's cart events.
 */
package app.cart.ui;

import android.view.View;

import com.dranotix.calnedex.sdk.data.model.cart.CartStore;

public final class CartItemClickListener implements View.OnClickListener {
    public final CartViewModel viewModel;
    public final CartStore item;

    public CartItemClickListener(CartViewModel viewModel, CartStore item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String storeName = item.getName();
        Long storeId = item.getId();
        viewModel.getCartEvents().postValue(new CartEvent.NavigateToStoreProductsEvent(storeName, storeId));
    }
}
