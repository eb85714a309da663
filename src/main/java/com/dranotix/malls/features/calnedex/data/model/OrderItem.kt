/*
 * Wraps an SDK order list entry with an optional currency and turns its status id into the app's
 * OrderStatus enum. The status is worked out again on every read from the wrapped item, so it
 * always follows that item rather than being stored.
 */
package com.dranotix.malls.features.calnedex.data.model

import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.order.OrderListItem
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusSlug

@Keep
data class OrderItem(
    val orderListItem: OrderListItem,
    var currency: String? = null
) {
    /**
     * Compares orderStatus?.orderStatusId against nine OrderStatusSlug values. A missing status, a
     * null id or any other slug gives null, so callers must handle that case.
     */
    val orderStatus: OrderStatus?
        get() = when (orderListItem.orderStatus?.orderStatusId) {
            OrderStatusSlug.ORDER_PLACED -> OrderStatus.ORDER_PLACED
            OrderStatusSlug.PAYMENT_REJECTED -> OrderStatus.PAYMENT_REJECTED
            OrderStatusSlug.ORDER_IN_PROGRESS -> OrderStatus.ORDER_IN_PROGRESS
            OrderStatusSlug.ORDER_CANCELLED -> OrderStatus.ORDER_CANCELLED
            OrderStatusSlug.ORDER_CLOSED -> OrderStatus.ORDER_CLOSED
            OrderStatusSlug.ORDER_COMPLETED -> OrderStatus.ORDER_COMPLETED
            OrderStatusSlug.PAYMENT_PROCESSING -> OrderStatus.PAYMENT_PROCESSING
            OrderStatusSlug.REJECTED_FOR_TECHNICAL_ISSUES -> OrderStatus.REJECTED_FOR_TECHNICAL_ISSUES
            OrderStatusSlug.ORDER_COLLECTED -> OrderStatus.ORDER_COLLECTED
            else -> null
        }
}
