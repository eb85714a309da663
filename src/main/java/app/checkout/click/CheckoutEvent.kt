/*
 * Events the checkout view model posts: ready, a row removed, restored.
 */
package app.checkout.click

sealed class CheckoutEvent {

    class Ready: CheckoutEvent()

    data class DataRemoved(val position: Int) : CheckoutEvent()

    class ItemRestored : CheckoutEvent()

}
