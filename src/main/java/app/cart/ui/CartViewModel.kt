/*
 * Holds the cart screen's state and sends every cart request through ApiFacade, doing the work on
 * the io scheduler, delivering results on the main thread and adding each subscription to
 * compositeDisposable. loadCart, updateCartItem, deleteCartItem and removeCartItem all pass the
 * returned Cart to onCartLoaded. That method either emits a one-off checkout navigation, when
 * initialLoad is set, or refreshes wishlist flags, sends a cart view analytics event, posts the
 * cart and rebuilds cartRows. cartRows is a flat list mixing each store with its items, and the
 * index-taking methods read it, so indexes are only valid against the latest rebuild. Request
 * failures post IdleState and, except for the wishlist lookup, pass the throwable to
 * errorLiveData.
 */
package app.cart.ui

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.states.AddressUiState.ErrorState
import app.states.AddressUiState.IdleState
import app.states.AddressUiState.LoadingState
import app.ui.base.BaseViewModel
import analytics.events.AnalyticsManager
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import com.dranotix.calnedex.sdk.data.model.user.UserCounts
import com.dranotix.calnedex.sdk.data.request.CartRequest
import common.util.SimpleDate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade
import java.util.Date

class CartViewModel(val authenticationManager: AuthenticationManager, private val analyticsManager: AnalyticsManager)
    : BaseViewModel() {
    val cartData = LiveEvent<Cart>()
    val viewState = MutableLiveData<AddressUiState>()
    val cartEvents = LiveEvent<CartEvent>()
    val userCounts = MutableLiveData<UserCounts>()
    val timeInfo = LiveEvent<TimeInfo>()
    var isRefreshing = false

    /**
     * When true, the next loaded cart triggers NavigateToCheckoutEvent instead of a normal
     * refresh, and the flag is then cleared so this happens once.
     */
    var initialLoad = false
    /**
     * Each store object followed by its CartItems, e.g. store A with two items and store B with
     * one gives [A, a1, a2, B, b1]; the row-index methods cast entries to CartItem, so passing a
     * store's index (0 or 3 here) throws ClassCastException.
     */
    var cartRows: ArrayList<Any>? = ArrayList()

    var loading = MutableLiveData<Boolean>()

    val messageText = MutableLiveData<String>()

    /**
     * Sends a cart_remove analytics event for one line; most fields are single-element lists,
     * while product_name is a plain string.
     */
    private fun sendRemoveEvent(cartItem: CartItem) {
        val tealiumEventData = mapOf(
            "cart_product_id" to listOf(cartItem.productId),
            "cart_product_price" to listOf(cartItem.price),
            "cart_product_quantity" to listOf(cartItem.quantity),
            "product_category" to listOf(categoryName(cartItem.categories)),
            "product_name" to cartItem.title.toString(),
            "event_action" to "cart_remove",
            "product_discount_amount" to listOf(cartItem.discount),
            "tealium_event" to "cart_remove"
        )

        analyticsManager.sendTealiumObjectEvent("cart_remove", tealiumEventData)
    }

    /**
     * First category's name, or an empty string when the list is null or empty; a null name on
     * that category becomes the text "null" through toString.
     */
    private fun categoryName(categories: List<Category>?): String {
        return categories?.firstOrNull()?.let { it.name.toString() } ?: ""
    }

    /**
     * Shared success path for every request that returns a Cart; the badge count is set on both
     * branches, to cartCount or to 0 when it is absent.
     */
    fun onCartLoaded(cart: Cart) {
        viewState.postValue(ErrorState)
        CartBadge.count = cart?.data?.cartCount?.toInt() ?: 0
        // On this branch nothing else runs: no wishlist refresh, no analytics, cartData is not
        // posted and cartRows keeps its previous contents.
        if (initialLoad) {
            val openPayment = CartEvent.NavigateToCheckoutEvent(cart)
            cartEvents.postValue(openPayment)
            initialLoad = false
        } else {
            // Refresh the wishlist flags of all cart items
            val productIds = ArrayList<Any?>()
            for (store in cart.data?.stores ?: emptyList()) {
                for (item in store.items ?: emptyList()) {
                    productIds.add(item.productId)
                }
            }
            // Ids are joined with commas, e.g. 12 and 34 give "12,34", and a null id is joined as
            // "null". The reply mutates these same CartItem objects later on the main thread,
            // after cartData has already been posted below.
            ApiFacade.getWishlistProducts(productIds.joinToString(","))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                for (store in cart.data?.stores ?: emptyList()) {
                                    for (item in store.items ?: emptyList()) {
                                        // Each cart item is compared with every returned product;
                                        // a null inWishlist in the reply becomes false.
                                        for (filterProduct in it) {
                                            if (item.productId == filterProduct.productId && item.inWishlist != filterProduct.inWishlist) {
                                                item.inWishlist = filterProduct.inWishlist == true
                                            }
                                        }
                                    }
                                }
                            },
                            {
                                // A failed wishlist lookup only sets IdleState; no error is posted
                                // and the flags stay as loaded.
                                viewState.postValue(IdleState)
                            }
                    ).addTo(compositeDisposable)

            // Parallel lists for the cart_view event with one entry per item, except
            // product_brand, which gets one entry per store, so its length can differ.
            val cart_product_id = ArrayList<String>()
            val cart_product_price = ArrayList<String>()
            val cart_product_quantity = ArrayList<String>()
            val product_category = ArrayList<String>()
            val product_discount_amount = ArrayList<String>()
            val product_name = ArrayList<String>()
            val product_brand = ArrayList<String>()
            val product_image_url = ArrayList<String>()

            for (store in cart.data?.stores ?: emptyList()) {
                product_brand.add(store.name.toString())
                for (item in store.items ?: emptyList()) {
                    cart_product_id.add(item.productId.toString())
                    cart_product_price.add(item.price.toString())
                    // A null quantity yields the string "null"; otherwise the value goes through
                    // toInt before formatting.
                    cart_product_quantity.add(item.quantity?.toInt().toString())
                    product_category.add(categoryName(item.categories))
                    product_discount_amount.add(item.discountedPrice.toString())
                    product_name.add(item.title.toString())
                    product_image_url.add(item.image.toString())

                }
            }

            // product_price reuses the same list as cart_product_price; both totals become the
            // text "null" when cart data is missing.
            val data = mapOf<String, Any>(
                    "cart_product_id" to cart_product_id.toList(),
                    "cart_product_price" to cart_product_price,
                    "cart_product_quantity" to cart_product_quantity,
                    "product_category" to product_category,
                    "product_discount_amount" to product_discount_amount,
                    "page_name" to "Cart View Page",
                    "product_name" to product_name,
                    "product_brand" to product_brand,
                    "tealium_event" to "cart_view",
                    "product_price" to cart_product_price,
                    "cart_total_items" to cart.data?.cartCount.toString(),
                    "product_image_url" to product_image_url,
                    "cart_total_value" to cart.data?.subTotalWithSaving.toString()
            )

            analyticsManager.sendTealiumKeyedObjectEvent("cart_view", data)

            cartData.postValue(cart)
            // A new list replaces the old one, so row indexes taken before this reload no longer
            // point at the same rows.
            cartRows = ArrayList()
            if (cart != null && cart.data?.stores != null) {
                for (store in cart.data?.stores?.withIndex()!!) {
                    cartRows?.add(store.value)
                    if (store.value.items != null) {
                        for (cartItem in store.value.items ?: ArrayList()) {
                            cartRows?.add(cartItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both date getters parse the latest timeInfo value with a pattern whose trailing Z is a
     * literal, and return null when no timeInfo is set or the field is null.
     */
    fun getCurrentDate(): Date? {
        return timeInfo.value?.currentTime?.let { SimpleDate.parseText(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
    }

    fun getCuttingOffDate(): Date? {
        return timeInfo.value?.cuttingOffTime?.let { SimpleDate.parseText(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
    }

    /**
     * Returns the store or CartItem at that position; an out-of-range index throws, and null comes
     * back only when cartRows is null.
     */
    fun getCartRow(i: Int): Any? {
        return cartRows?.get(i)
    }

    fun loadCart() {
        viewState.postValue(LoadingState)
        ApiFacade.getCartSummary(false, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            onCartLoaded(it)
                        },
                        {
                            viewState.postValue(IdleState)
                            errorLiveData.postValue(it)
                        }
        ).addTo(compositeDisposable)

    }

    /**
     * Calls previewCart with the row's product id and, on success, deletes the line through
     * removeCartItem with isWishlist true, so the removal event carries that flag.
     */
    fun moveToWishlist(index: Int) {
        val cartItem = cartRows?.get(index) as CartItem
        viewState.postValue(LoadingState)
        val cartRequest = CartRequest(cartItem.productId?.toString())

        ApiFacade.previewCart(cartRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.postValue(ErrorState)
                            removeCartItem(cartItem,true);
                        },
                        {
                            viewState.postValue(IdleState)
                            errorLiveData.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }

    /**
     * The delete reply is the updated cart. On success the analytics use the captured item, then
     * onCartLoaded rebuilds the rows, then ItemRemovedEvent is posted, so observers of the event
     * see the new rows.
     */
    fun deleteCartItem(i: Int) {
        val cartItem = cartRows?.get(i) as CartItem
        viewState.postValue(LoadingState)
        ApiFacade.deleteCart(cartItem.cartId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            sendRemoveEvent(cartItem)
                            onCartLoaded(it)
                            cartEvents.postValue(CartEvent.ItemRemovedEvent(cartItem))
                        },
                        {
                            viewState.postValue(IdleState)
                            errorLiveData.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }

    /** Sets the line's quantity (ApiFacade.updateCart) within its limits; the bag reloads from the answer, as after a remove. */
    fun updateCartItem(i: Int, quantity: Int) {
        // With minimumQuantity 2 and maximumQuantity 5, quantity 1 posts the remove dialog, 6
        // posts CartEmptyEvent and 3 sends the update; a null minimum counts as 1 and a null
        // maximum as no limit, and neither early return sends a request.
        val cartItem = cartRows?.get(i) as CartItem
        // Below the line's minimum the bag asks to remove it; above its maximum it says so.
        if (quantity < (cartItem.minimumQuantity ?: 1L)) return cartEvents.postValue(CartEvent.ShowRemoveDialogEvent(cartItem))
        if (quantity > (cartItem.maximumQuantity ?: Long.MAX_VALUE)) return cartEvents.postValue(CartEvent.CartEmptyEvent)
        viewState.postValue(LoadingState)
        ApiFacade.updateCart(cartItem.cartId.toString(), CartRequest(cartItem.productId?.toString(), quantity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            onCartLoaded(it)
                        },
                        {
                            viewState.postValue(IdleState)
                            errorLiveData.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }

    /**
     * Same delete flow as deleteCartItem, but it takes the item directly, so it does not depend on
     * cartRows still holding it, and it passes isWishlist through to ItemRemovedEvent.
     */
    fun removeCartItem(item: CartItem, isWishlist: Boolean) {
        viewState.postValue(LoadingState)

        ApiFacade.deleteCart(item.cartId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            sendRemoveEvent(item)
                            onCartLoaded(it)
                            cartEvents.postValue(CartEvent.ItemRemovedEvent(item, isWishlist))
                        },
                        {
                            viewState.postValue(IdleState)
                            errorLiveData.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }
}
