/*
 * Cart callback that passes each received cart unchanged to CartViewModel.onCartLoaded.
 */
package app.cart.ui

import com.dranotix.calnedex.sdk.data.model.cart.Cart

class CartCheckoutHandler(private val viewModel: CartViewModel) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        viewModel.onCartLoaded(cart)
    }
}
