/*
 * Pairs each SDK status slug with a string resource and a color resource for showing an order's
 * state. OrderDetails.orderStatus picks the entry from the order's status id. Several entries
 * reuse the same text or color.
 */
package com.dranotix.malls.features.calnedex.data.model.order

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusSlug

@Keep
enum class OrderStatus(
    val id: OrderStatusSlug,
    @StringRes val title: Int,
    @ColorRes val color: Int
) {
    /**
     * Gold marks pending states: placed here, and payment processing below.
     */
    ORDER_PLACED(
        OrderStatusSlug.ORDER_PLACED,
        R.string.calnedex_order_placed,
        R.color.gold
    ),
    /**
     * Red marks states that ended without delivery: payment rejected, cancelled, closed and
     * technical rejection.
     */
    PAYMENT_REJECTED(
        OrderStatusSlug.PAYMENT_REJECTED,
        R.string.calnedex_payment_unsuccessful,
        R.color.red
    ),
    ORDER_CANCELLED(
        OrderStatusSlug.ORDER_CANCELLED,
        R.string.calnedex_cancelled,
        R.color.red
    ),
    /**
     * A closed order is labelled with the unavailable string.
     */
    ORDER_CLOSED(
        OrderStatusSlug.ORDER_CLOSED,
        R.string.calnedex_unavailable,
        R.color.red
    ),
    /**
     * Shows the same title and color as ORDER_COMPLETED, so the UI cannot tell the two apart by
     * these values.
     */
    ORDER_INPROGRESS(
        OrderStatusSlug.ORDER_IN_PROGRESS,
        R.string.calnedex_delivered,
        R.color.green
    ),
    ORDER_COMPLETED(
        OrderStatusSlug.ORDER_COMPLETED,
        R.string.calnedex_delivered,
        R.color.green
    ),

    PAYMENT_PROCESSING(
        OrderStatusSlug.PAYMENT_PROCESSING,
        R.string.calnedex_processing_payment,
        R.color.gold,
    ),
    REJECTED_FOR_TECHNICAL_ISSUES(
        OrderStatusSlug.REJECTED_FOR_TECHNICAL_ISSUES,
        R.string.calnedex_rejected_for_technical_issues,
        R.color.red
    ),
    ORDER_COLLECTED(
        OrderStatusSlug.ORDER_COLLECTED,
        R.string.calnedex_collected,
        R.color.green
    )

}
