/*
 * Process-wide mutable map from status to handler, which updateOrderStatus clears and refills on
 * each call.
 */
package app.checkout.summary

object OrderStatusRegistry {
    val statusHandlers = hashMapOf<OrderStatus, OrderStatusHandler>()
}
