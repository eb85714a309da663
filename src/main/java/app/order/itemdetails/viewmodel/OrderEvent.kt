/*
 * Closed set of events the order details screen can raise. Because the class is sealed, a when
 * over OrderEvent can cover every case without an else branch.
 */
package app.order.itemdetails.viewmodel

import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import com.dranotix.calnedex.sdk.data.model.order.SubOrder
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId

sealed class OrderEvent{
    object OnCloseScreen:OrderEvent()
    object OnBackPress:OrderEvent()
    object OnShowHelp:OrderEvent()
    object OnStartOver:OrderEvent()
    object OnRetry:OrderEvent()
    object OnClearAll:OrderEvent()
    object OnPullRefresh:OrderEvent()
    /**
     * The payload fields here and below are mostly nullable, so a handler must cope with missing
     * invoice, sub-order or email values.
     */
    data class OnDownLoadReceiptSubOrders(val invoice: String?):OrderEvent()
    data class OnRequestReceiptSubOrders(val subOrder: SubOrder?,val email:String?):OrderEvent()
    data class OnProductClick(val orderProduct: OrderProduct, val storeName: String?, val subOrderId:Long?,val subOrderStatusId:SubOrderStatusId?):OrderEvent()
    data class NavigateToStoreProducts(val subOrder: SubOrder?):OrderEvent()
}
