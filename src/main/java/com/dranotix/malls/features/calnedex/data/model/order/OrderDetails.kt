/*
 * Wraps an SDK order and turns its status id into the app's OrderStatus enum, so screens can get a
 * display title and color. The getter is recomputed on every access and reads nothing but the
 * wrapped order.
 */
package com.dranotix.malls.features.calnedex.data.model.order

import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.order.Order
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusSlug

@Keep
data class OrderDetails(
    val order:Order,
) {
    val orderStatus: OrderStatus?
        get() {
            // If data or orderStatus is null, the safe calls produce a null id. That falls to the
            // else branch, as does any unlisted slug, so callers must handle a null status.
            val orderStatus = order.data?.orderStatus
            return when (orderStatus?.orderStatusId) {
                OrderStatusSlug.ORDER_COLLECTED -> OrderStatus.ORDER_COLLECTED
                OrderStatusSlug.ORDER_COMPLETED -> OrderStatus.ORDER_COMPLETED
                OrderStatusSlug.ORDER_CANCELLED -> OrderStatus.ORDER_CANCELLED
                OrderStatusSlug.PAYMENT_REJECTED -> OrderStatus.PAYMENT_REJECTED
                OrderStatusSlug.ORDER_PLACED -> OrderStatus.ORDER_PLACED
                OrderStatusSlug.ORDER_IN_PROGRESS -> OrderStatus.ORDER_INPROGRESS
                OrderStatusSlug.ORDER_CLOSED -> OrderStatus.ORDER_CLOSED
                OrderStatusSlug.PAYMENT_PROCESSING -> OrderStatus.PAYMENT_PROCESSING
                OrderStatusSlug.REJECTED_FOR_TECHNICAL_ISSUES -> OrderStatus.REJECTED_FOR_TECHNICAL_ISSUES
                else -> null
            }

        }
}
