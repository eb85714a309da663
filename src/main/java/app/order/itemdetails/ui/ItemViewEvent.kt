/*
 * Lists the clicks the item details sheet reacts to, and only the product details click carries
 * data, the product id.
 */
package app.order.itemdetails.ui

sealed class ItemViewEvent {
    object StoreDetailsClick : ItemViewEvent()
    object CloseClick : ItemViewEvent()
    object DeleteClick : ItemViewEvent()
    object ReturnOrderClick : ItemViewEvent()
    data class OnViewDetailsClick(val productId: String) : ItemViewEvent()
}
