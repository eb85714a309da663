/*
 * Logs e-commerce model objects as Firebase Analytics events: each track method sends one standard
 * event through the logEvent builder and keeps no state, so calls may come in any order. Nullable
 * strings are added only when present, value falls back to 0.0, and items go through the bundle
 * converters. Three item events also add a tenant_code string joined from the items.
 */
package analytics.events

import app.platform.core.toCartItemBundles
import app.platform.core.toItemBundles
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCart
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItemDetails
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePaymentInfo
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceWishlist
import com.dranotix.malls.commons.analytics.data.model.ecommerce.ItemFromList

/**
 * Wraps one FirebaseAnalytics instance, and every event goes to it.
 */
class EcommerceAnalytics(private val firebaseAnalytics: FirebaseAnalytics) {

    /** The Firebase instance, for screens that log their own e-commerce events. */
    val analytics: FirebaseAnalytics get() = firebaseAnalytics

    /**
     * Cart items use toCartItemBundles, while the other events use toItemBundles.
     */
    fun trackAddToCart(ecommerceCart: EcommerceCart) = firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
        ecommerceCart.currency?.let { param(FirebaseAnalytics.Param.CURRENCY, it) }
        // A missing value is sent as 0.0 instead of being left out, so the event always carries
        // VALUE.
        param(FirebaseAnalytics.Param.VALUE, ecommerceCart.value ?: 0.0)
        param(FirebaseAnalytics.Param.ITEMS, ecommerceCart.items.toCartItemBundles())
    }

    fun trackAddPaymentInfo(ecommercePaymentInfo: EcommercePaymentInfo) =
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO) {
            // With no payment type the event is still logged, just with no params.
            ecommercePaymentInfo.paymentType?.let { param(FirebaseAnalytics.Param.PAYMENT_TYPE, it) }
        }

    fun trackAddToWishlist(ecommerceWishlist: EcommerceWishlist) =
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST) {
            ecommerceWishlist.currency?.let { param(FirebaseAnalytics.Param.CURRENCY, it) }
            param(FirebaseAnalytics.Param.VALUE, ecommerceWishlist.value ?: 0.0)
            param(FirebaseAnalytics.Param.ITEMS, ecommerceWishlist.items.toItemBundles())
        }

    fun trackSelectItem(itemFromList: ItemFromList) =
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            itemFromList.listName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            itemFromList.listId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            param(FirebaseAnalytics.Param.ITEMS, itemFromList.items.toItemBundles())

            // joinToString defaults to a comma and a space, so codes A1 and B2 give "A1, B2", and
            // an empty item list gives an empty string.
            val tenantCodes = itemFromList.items.map { it.tenantCode }.joinToString()
            param("tenant_code", tenantCodes)
        }

    fun trackViewItem(itemDetails: EcommerceItemDetails) =
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
            itemDetails.currency?.let { param(FirebaseAnalytics.Param.CURRENCY, it) }
            param(FirebaseAnalytics.Param.VALUE, itemDetails.value ?: 0.0)
            param(FirebaseAnalytics.Param.ITEMS, itemDetails.items.toItemBundles())

            val tenantCodes = itemDetails.items.map { it.tenantCode }.joinToString()
            param("tenant_code", tenantCodes)
        }

    fun trackViewItemList(itemFromList: ItemFromList) =
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            itemFromList.listName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            itemFromList.listId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            param(FirebaseAnalytics.Param.ITEMS, itemFromList.items.toItemBundles())

            val tenantCodes = itemFromList.items.map { it.tenantCode }.joinToString()
            // Only this event caps tenant_code at 100 characters. For example, 30 codes of 4
            // characters join to 30×4 + 29×2 = 178 characters, and take(100) keeps the first 100,
            // which can cut a code in the middle.
            if (tenantCodes.length > 100)
                param("tenant_code", tenantCodes.take(100))
            else
                param("tenant_code", tenantCodes)
        }
}
