/*
 * Pairs a user-specific message set with the status display resources.
 */
package app.checkout.summary

interface OrderStatusHandler {
    val message: OrderStatusMessage
    val display: OrderStatusDisplay
}
