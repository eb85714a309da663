/*
 * Handles checkout from a bag item's details. A quantity above one goes to the all-products
 * checkout, and anything else asks to remove the item; for example, 2 navigates and 1 prompts
 * removal.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment

import androidx.navigation.fragment.findNavController

import com.belongi.citycenter.R
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem

class CheckoutOrRemoveAction(private val item: ShoppingBagItem, private val fragment: ShoppingBagFragment) : () -> Unit {

    override fun invoke() {
        if (item.quantity > 1) {
            fragment.findNavController().navigate(R.id.action_shoppingBagFragment_to_AllProductsCheckoutFragment)
        } else {
            fragment.confirmRemoveItem(item)
        }
    }
}
