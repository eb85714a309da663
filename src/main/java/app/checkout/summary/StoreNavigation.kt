/*
 * Navigation events for the order summary screen. Only the store-products event carries data, and
 * it compares by value.
 */
package app.checkout.summary

sealed class StoreNavigation {
    class NavigateToHome : StoreNavigation()
    class NavigateToCart : StoreNavigation()
    class NavigateBack : StoreNavigation()
    data class NavigateToStoreProducts(val storeName: String?, val storeId: Long?) : StoreNavigation()
}
