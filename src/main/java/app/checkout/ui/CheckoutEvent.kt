/*
 * A sealed set of one-off instructions for the checkout screen. The objects are instructions that
 * need no data. The data classes carry what the next step needs, such as the 3-D Secure URL, the
 * Tabby checkout token or the order to summarise. A when used as an expression over this type must
 * name every case, so adding one stops such handlers compiling until they cover it.
 */
package app.checkout.ui

import com.dranotix.calnedex.sdk.data.model.order.Order
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId

/**
 * What the checkout screen is asked to do next (posted on CheckoutPaymentViewModel.paymentEvent and handled by
 * the checkout's ViewEventHandler).
 */
sealed class CheckoutEvent {
    /**
     * The objects compare by identity and the data classes by content, so two ShowPaymentFailed
     * events with the same message are equal.
     */
    object NavigateToOrderInformation : CheckoutEvent()
    object ShowRetry : CheckoutEvent()
    object NavigateAddNewCardScreen : CheckoutEvent()
    object NavigateToCart : CheckoutEvent()
    object NavigateToAddresses : CheckoutEvent()
    object NavigateBack : CheckoutEvent()
    object NavigateToAddAddressFromCheckout : CheckoutEvent()
    object NavigateToAddressBook : CheckoutEvent()
    object AddBillingAddress : CheckoutEvent()
    object ShowLoading : CheckoutEvent()
    object NavigateToOrderConfirmation : CheckoutEvent()
    data class ShowPaymentFailed(val paymentFailedMessage: String?) : CheckoutEvent()
    object ShowPaymentPending : CheckoutEvent()
    data class ShowOrderSummary(val order: Order, val newOrderStatus: OrderStatusId?) : CheckoutEvent()
    data class NavigateToThreeDSecure(val url: String) : CheckoutEvent()
    object NavigateToHome : CheckoutEvent()
    object NavigateToLogin : CheckoutEvent()
    data class NavigateToStoreProducts(val storeName: String?, val storeId: Long?) : CheckoutEvent()
    data class NavigateToProductDetails(val productId: Long?) : CheckoutEvent()
    object NavigateToPayWithShare : CheckoutEvent()
    data class NavigateToTabbyPayment(val checkoutToken: String) : CheckoutEvent()
}
