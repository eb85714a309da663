/*
 * Routes clicks on bag rows by the clicked view's id. The remove button opens a confirmation
 * dialog that removes the item at that position, and it logs an analytics event. The row itself
 * opens a product details sheet for its item. Clicks on any other view do nothing.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import app.core.binding.showConfirmDialog

import com.belongi.citycenter.R
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem

import app.shoppingbag.productdetails.ProductDetailsSheet

class ShoppingBagClickHandler(private val fragment: ShoppingBagFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        when (view.id) {
            R.id.buttonRemove -> trackQuantityItemClickEvent(position)
            R.id.layoutRoot -> {
                // Both !! throw if the position has no item or the product has no id.
                val item: ShoppingBagItem = fragment.viewModel.repository.getItem(position)!!
                val productId: String = item.product.id!!
                val sheet = ProductDetailsSheet()
                sheet.arguments = Bundle().apply { putString("KEY_PRODUCT_ID", productId) }
                // Closing the sheet and removing from it both refresh the bag. Checkout keeps the
                // item so it can choose between checkout and removal.
                sheet.onCloseCallback = OnBagRefreshAction(fragment)
                sheet.onRemoveCallback = OnBagRefreshAction(fragment)
                sheet.onCheckoutCallback = CheckoutOrRemoveAction(item, fragment)
                // The sheet goes on the parent manager, unlike the confirmation dialog below.
                sheet.show(fragment.parentFragmentManager, ProductDetailsSheet::class.java.simpleName)
            }
        }
    }

    private fun trackQuantityItemClickEvent(position: Int) {
        // The screen's own manager: these dialogs join the back stack, which the navigation host's manager refuses.
        val parentFragmentManager: FragmentManager = fragment.childFragmentManager
        val title: String = fragment.getString(R.string.sotf_shoppingBag_remove_product_title)
        val description  = fragment.getString(R.string.sotf_shoppingBag_remove_product)
        val cancelButtonText = fragment.getString(R.string.sotf_shoppingBag_remove_product_keep_product)
        val icon: Int = R.drawable.ic_delete
        // The position is fixed now and used unchanged when the user confirms.
        val removeProductConfirmListener = RemoveItemConfirmListener(fragment, position)
        parentFragmentManager.showConfirmDialog(icon,title,description,cancelButtonText,removeProductConfirmListener)
        fragment.analyticsManager.logFirebaseEvent("sotf_bag_item_qty_delete", null)
    }
}
