/*
 * On click, posts a navigate-to-store-products event carrying the stored cart store's name and id
 * to the view model's payment event stream.
 */
package app.checkout.ui;

import com.dranotix.calnedex.sdk.data.model.cart.CartStore;

public final class CartItemClickListener implements android.view.View.OnClickListener
{
    public CartItemClickListener(CheckoutPaymentViewModel viewModel, CartStore item)
    {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view)
    {
        CheckoutPaymentViewModel viewModel = this.viewModel;
        CartStore item = this.item;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");

        // Name and id are read at click time, not at construction, so they reflect the stored
        // item's values when the click happens.
        CheckoutEvent cartEvent = new CheckoutEvent.NavigateToStoreProducts(item.getName(), item.getId());
        viewModel.getPaymentEvent().postValue(cartEvent);
    }

    public final CheckoutPaymentViewModel viewModel;
    public final CartStore item;
}
