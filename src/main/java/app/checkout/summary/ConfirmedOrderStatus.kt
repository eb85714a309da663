/*
 * Supplies the confirmed-state handler: the message getter picks the guest or logged-in CONFIRMED
 * text set by user type, while display is always OrderStatus.CONFIRMED.
 */
package app.checkout.summary

import app.checkout.summary.UserType.GuestOrderMessage
import app.checkout.summary.UserType.LoggedInOrderMessage

class ConfirmedOrderStatus(private val userType: UserType) : OrderStatusHandler {
    
    override val message: OrderStatusMessage
        get() = when (userType) {
            UserType.GUEST -> GuestOrderMessage.CONFIRMED
            UserType.LOGGED_IN -> LoggedInOrderMessage.CONFIRMED
        }
    
    override val display: OrderStatusDisplay
        get() = OrderStatus.CONFIRMED
}
