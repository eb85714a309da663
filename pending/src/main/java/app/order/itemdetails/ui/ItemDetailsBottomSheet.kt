package app.order.itemdetails.ui

import android.os.Bundle
import app.dialog.FragmentUtils
import app.booking.factory.review.header.ReviewHeaderFactory
import app.observeMutableLiveData
import app.ui.base.BaseBottomSheetDialog
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId
import app.ui.binding.OrderDetailBinding

class ItemDetailsBottomSheet :
    BaseBottomSheetDialog<OrderDetailBinding, ItemDetailsBottomSheetViewModel>(R.layout.fragment_order_item_details_bottom_sheet) {
    /**
     * These fields are filled from the arguments in onCreate and bound as they stand in
     * setupViews.
     */
    var orderProduct: OrderProduct? = null
    var subOrderId: Long?= null
    var subOrderStatusId: SubOrderStatusId ?= null
    /**
     * Starts as "" but becomes null if arguments exist without a "storeName" key.
     */
    var storeName: String? = ""

    companion object {
        val requestCode = 0
    }

    override fun injectDependencies() {
        val component = FragmentUtils.getComponent(this)
        viewModel = FragmentUtils.createViewModel(this, ReviewHeaderFactory.getInstance())
        analyticsManager = component.analyticsManager()
    }

    override fun setupViews() {
        getViewBinding().orderProduct = orderProduct
        getViewBinding().statusText = storeName
        getViewBinding().subOrderStatus = subOrderStatusId
        getViewBinding().colorOption = viewModel

        // Clicks posted to viewModel.events are routed to ViewEventHandler, which dismisses or
        // navigates this sheet.
        observeMutableLiveData(viewModel.events, ViewEventHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default.
        arguments?.apply {
            orderProduct = this.getParcelable("orderProduct")
            storeName = this.getString("storeName")
            // Bundle.getLong returns 0L when the key is missing, so subOrderId is never null here.
            subOrderId = this.getLong("subOrderId")
            subOrderStatusId = this.getParcelable("SUB_ORDER_STATUS_ID")
        }

    }


}
