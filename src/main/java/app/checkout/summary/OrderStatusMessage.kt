package app.checkout.summary

/**
 * Interface for order status messages
 */
interface OrderStatusMessage {
    /**
     * Both are string resource IDs, not text.
     */
    val firstMessage: Int
    val secondMessage: Int
}
