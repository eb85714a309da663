/*
 * Supplies the processing-state handler: the message getter picks the guest or logged-in
 * PROCESSING text by user type, while display is always OrderStatus.PROCESSING.
 */
package app.checkout.summary

import app.checkout.summary.UserType.GuestOrderMessage
import app.checkout.summary.UserType.LoggedInOrderMessage

class ProcessingOrderStatus(private val userType: UserType) : OrderStatusHandler {
    
    override val message: OrderStatusMessage
        get() = when (userType) {
            UserType.GUEST -> GuestOrderMessage.PROCESSING
            UserType.LOGGED_IN -> LoggedInOrderMessage.PROCESSING
        }
    
    override val display: OrderStatusDisplay
        get() = OrderStatus.PROCESSING
}
