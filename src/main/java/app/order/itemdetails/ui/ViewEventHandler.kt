/*
 * Maps item sheet events to actions on the sheet that owns it: closing it, navigating to product
 * or store details, or sending a fragment result for delete or return.
 */
package app.order.itemdetails.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.setFragmentResult
import app.order.itemdetails.viewmodel.OrderDetailsDirections

internal class ViewEventHandler(private val fragment: ItemDetailsBottomSheet) : (ItemViewEvent) -> Unit {
    override fun invoke(viewEvent: ItemViewEvent) {
        when(viewEvent){
            is ItemViewEvent.OnViewDetailsClick ->{
                val action =
                    OrderDetailsDirections.ProductDetailsAction(viewEvent.productId, null, null)
                fragment.dismiss()
                fragment.findNavController().navigate(action)
            }
            is ItemViewEvent.CloseClick -> fragment.dismiss()
            is ItemViewEvent.DeleteClick ->{
                // Without a product no result is sent and the sheet stays open.
                fragment.orderProduct?.let {
                    fragment.setFragmentResult("ORDER_ITEM_DELETE", bundleOf("orderProduct" to it))
                    fragment.dismiss()
                }
            }
            is ItemViewEvent.ReturnOrderClick ->{
                fragment.dismiss()
                // The result is sent after dismissing, and subOrderId goes in as it is, whether
                // null or 0.
                fragment.setFragmentResult("KEY_BUNDLE_RETURN_ORDER", bundleOf("subOrderId" to fragment.subOrderId))
            }
            is ItemViewEvent.StoreDetailsClick ->{
                fragment.dismiss()
                fragment.findNavController().navigate(OrderDetailsDirections.createAction(
                    storeName =fragment.storeName, storeId = fragment.orderProduct?.storeId?.toString()))
            }
        }
    }
}
