/*
 * Shows one ordered product in a bottom sheet and turns clicks on it into navigation or fragment
 * results. Whoever opens the sheet passes the product, store name, sub-order id and status as
 * arguments, and onCreate copies them into the public fields. setupViews binds those fields to the
 * layout and sends the view model's events to ViewEventHandler, which reads the same fields back
 * when a click arrives.
 */
package app.order.itemdetails.ui

import android.os.Bundle
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.provideViewModel
import app.booking.factory.review.header.ReviewHeaderFactory
import com.dranotix.core.observeMutableLiveData
import app.ui.base.BaseBottomSheetDialog
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId
import app.ui.binding.OrderDetailBinding

class ItemDetailsBottomSheet :
    BaseBottomSheetDialog<OrderDetailBinding, ItemDetailsBottomSheetViewModel>(R.layout.fragment_order_item_details_bottom_sheet) {
    /**
     * ViewEventHandler reads this for delete results and store navigation, and it stays null when
     * no "orderProduct" argument is given.
     */
    var orderProduct: OrderProduct? = null
    var subOrderId: Long?= null
    var subOrderStatusId: SubOrderStatusId ?= null
    /**
     * Starts as an empty string, but becomes null when arguments exist without a "storeName" key.
     */
    var storeName: String? = ""

    companion object {
        val requestCode = 0
    }

    override fun injectDependencies() {
        val component = coreComponent()
        viewModel = provideViewModel(factory = ReviewHeaderFactory.INSTANCE)
        analyticsManager = component.getAnalyticsManager()
    }

    override fun setupViews() {
        viewBinding.orderProduct = orderProduct
        viewBinding.statusText = storeName
        viewBinding.subOrderStatus = subOrderStatusId
        viewBinding.colorOption = viewModel

        // Every event on the view model's stream goes to a ViewEventHandler bound to this sheet,
        // so the handler can dismiss the sheet and read its fields.
        observeMutableLiveData(viewModel.events, ViewEventHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its declared default.
        arguments?.apply {
            orderProduct = this.getParcelable("orderProduct")
            storeName = this.getString("storeName")
            // Bundle.getLong returns 0 for a missing key, so subOrderId becomes 0 rather than null
            // in that case.
            subOrderId = this.getLong("subOrderId")
            subOrderStatusId = this.getParcelable("SUB_ORDER_STATUS_ID")
        }

    }


}
