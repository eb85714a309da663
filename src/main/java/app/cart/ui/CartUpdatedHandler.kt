/*
 * Cart callback that forwards each updated cart to CartViewModel.onCartLoaded.
 */
package app.cart.ui

import com.dranotix.calnedex.sdk.data.model.cart.Cart

class CartUpdatedHandler(private val viewModel: CartViewModel) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        viewModel.onCartLoaded(cart)
    }
}
