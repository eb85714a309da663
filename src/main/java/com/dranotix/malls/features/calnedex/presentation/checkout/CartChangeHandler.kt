/*
 * Reacts to each new cart by setting the fragment's firstLoad flag, sending one checkout analytics
 * event built from the cart, and refreshing the checkout views. The item lists for the event walk
 * stores, then each store's items, in the same order, so position i in every list describes the
 * same item. It then redraws both lists, labels the action button, shows the total with its
 * currency, asks the view model to revalidate, and for users who are not logged in fills and shows
 * the points view.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import android.annotation.SuppressLint
import android.view.View
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.malls.commons.extensions.formatCurrencyAmount
import com.dranotix.malls.commons.extensions.formatPrice
import app.core.binding.ViewBindingAdaptersKt

internal class CartChangeHandler(private val fragment: CheckoutFragment) :
    Function1<Cart, Unit> {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(cart: Cart) {
        fragment.apply {
            // OrderStatusChangeHandler hides the progress indicator on an error state only while
            // this flag is true.
            firstLoad = true
            // One entry per store, and a null name becomes the text "null". The event sends this
            // list through distinct(), so stores A, B, A are reported as [A, B].
            val storeList = mutableListOf<String>().apply {
                cart.data?.stores?.forEach {
                    add("${it.name}")
                }
            }
            // A null stores or items list adds nothing, and any null field is written as "null",
            // so these item lists stay equal in length and aligned by index.
            val products = mutableListOf<String>().apply {
                cart.data?.stores?.forEach { store ->
                    store.items?.forEach {
                        add("${it.productId}")
                    }
                }
            }
            val quantity = mutableListOf<String>().apply {
                cart.data?.stores?.forEach { store ->
                    store.items?.forEach {
                        add("${it.quantity}")
                    }
                }
            }
            val categoryList = mutableListOf<String>().apply {
                cart.data?.stores?.forEach { store ->
                    store.items?.forEach {
                        // Items with null or empty categories add "null".
                        add("${it.categories?.firstOrNull()?.name}")
                    }
                }
            }
            val productNames = mutableListOf<String>().apply {
                cart.data?.stores?.forEach { store ->
                    store.items?.forEach {
                        add("${it.title}")
                    }
                }
            }
            val priceList = mutableListOf<String>().apply {
                cart.data?.stores?.forEach { store ->
                    store.items?.forEach {
                        add("${it.price}")
                    }
                }
            }
            val discountedList = mutableListOf<String>().apply {
                cart.data?.stores?.forEach { store ->
                    store.items?.forEach {
                        add("${it.discountedPrice}")
                    }
                }
            }
            // If cart.data is null, every list is empty and the count and value fields are sent as
            // "null".
            analyticsManager.trackEvent(
                eventName = "checkout",
                data = mapOf(
                    "cart_total_items" to "${cart?.data?.cartCount}",
                    "cart_total_value" to "${cart?.data?.subTotalWithSaving}",
                    "page_name" to "Checkout Page",
                    "product_original_price" to priceList,
                    "product_price" to discountedList,
                    "product_brand" to storeList.distinct(),
                    "product_id" to products,
                    "product_name" to productNames,
                    "cart_product_quantity" to quantity,
                    "product_category" to categoryList,
                    "tealium_event" to "checkout"
                )
            )
            viewBinding.apply {
                firstList.adapter?.notifyDataSetChanged()
                // A null view model counts as not selected and falls through to the priced label.
                if (viewModel?.isTabbySelected() == true) {
                    actionButton.text = getString(R.string.calnedex_pay_tabby)
                } else {
                    // With no total, 0 is passed as the format argument in place of a formatted
                    // price.
                    actionButton.text = getString(
                        R.string.calnedex_pay,
                        cart.data?.total?.formatPrice() ?: 0
                    )
                }
                ViewBindingAdaptersKt.setPriceText(labelFourText,
                    cart.meta?.currency?.code,
                    cart.data?.total
                )
                viewModel?.updateValidationState()
                secondList.adapter?.notifyDataSetChanged()
                val data = cart.data
                // Logged-in users skip this block, so the points view keeps whatever visibility it
                // already had.
                if (!fragment.viewModel.isLoggedIn()) {
                    firstPointsView.visibility = View.VISIBLE
                    firstPointsView.setBalanceText(
                        data?.cartTotalEstimatedEarnedPoints?.formatCurrencyAmount(),
                        data?.shareEstimationCurrency,
                        data?.cartTotalEstimatedEarnedAmount?.formatCurrencyAmount()
                    )
                    firstPointsView.setShareTextAsBold()
                    // Runs after the points view has been made visible and filled.
                    updatePaymentLayoutConstraints()
                }
            }
        }
    }
}
