/*
 * Refreshes the bag screen; it is used as the product sheet's close and remove callback.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment

class OnBagRefreshAction(private val fragment: ShoppingBagFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshBag()
    }
}
