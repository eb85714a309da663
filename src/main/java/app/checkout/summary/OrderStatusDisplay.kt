package app.checkout.summary

/**
 * Interface for order status display properties
 */
interface OrderStatusDisplay {
    /**
     * title and subtitle are string resource IDs, and icon is a drawable ID.
     */
    val title: Int
    val subtitle: Int
    val icon: Int
}
