/*
 * Implements a (String, Bundle) -> Unit function that ignores both arguments and, on every call,
 * asks the fragment's view model to remove the bound cart item with false.
 */
package app.cart.ui

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment
import com.dranotix.calnedex.sdk.data.model.cart.CartItem

class CartItemResultListener(val fragment: CartFragment, val item: CartItem) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.removeCartItem(item, false)
    }
}
