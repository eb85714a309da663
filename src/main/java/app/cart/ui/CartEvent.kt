/*
 * A closed set of one-off signals from the cart screen. They cover item removal and its
 * confirmation dialog, an empty cart, general errors, navigation to checkout, store products or
 * product details, dismissal and loading.
 */
package app.cart.ui

import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.cart.CartItem

sealed class CartEvent {
    /**
     * isWishlist is false unless the caller passes it.
     */
    data class ItemRemovedEvent(val item: CartItem, val isWishlist: Boolean = false) : CartEvent() {
        /**
         * The overridden toString uses a label that differs from the class name, so logs show
         * ItemRemovedSuccessfully rather than ItemRemovedEvent.
         */
        override fun toString(): String = "ItemRemovedSuccessfully(item=$item, isWishlist=$isWishlist)"
    }
    data class ShowRemoveDialogEvent(val item: CartItem) : CartEvent() {
        override fun toString(): String = "ShowRemoveDialog(item=$item)"
    }
    /**
     * CartEmptyEvent, DismissEvent and CartLoadingEvent carry no data, so each one is a single
     * shared object.
     */
    object CartEmptyEvent : CartEvent()
    data class ShowGeneralErrorEvent(val errorDescription: String) : CartEvent() {
        override fun toString(): String = "ShowGeneralError(errorDescription=$errorDescription)"
    }
    data class NavigateToCheckoutEvent(val cart: Cart) : CartEvent() {
        override fun toString(): String = "NavigateToCheckout(cart=$cart)"
    }
    /**
     * storeName and storeId are both nullable, so a receiver has to handle either one being
     * missing.
     */
    data class NavigateToStoreProductsEvent(val storeName: String?, val storeId: Long?) :
        CartEvent() {
        override fun toString(): String = "NavigateToStoreProducts(storeName=$storeName, storeId=$storeId)"
    }


    /**
     * productId is nullable as well.
     */
    data class NavigateToProductDetailsEvent(val productId: Long?) :
        CartEvent() {
        override fun toString(): String = "NavigateToProductDetails(productId=$productId)"
    }

    object DismissEvent : CartEvent()
    object CartLoadingEvent : CartEvent()
}
