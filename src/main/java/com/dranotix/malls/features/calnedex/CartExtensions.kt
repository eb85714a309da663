/*
 * Cart helpers for the shop screens: a long custom toast, a cart flattened into analytics items,
 * and the colour image, size label and discount check read from a cart item. Null stores, items
 * and options give empty results rather than failing.
 */
package com.dranotix.malls.features.calnedex

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCartItem

/**
 * Shows the shop's own toast, 350 px above the bottom edge, for a long time.
 */
fun showCustomToast(fragment: Fragment, text: String) {
    val toast = Toast(fragment.requireContext())
    val layout: View = LayoutInflater.from(fragment.requireContext())
        .inflate(R.layout.calnedex_layout_custom_toast, null)
    toast.duration = Toast.LENGTH_LONG
    toast.setGravity(Gravity.BOTTOM, 0, 350)
    val textView = layout.findViewById<View>(R.id.toastText) as TextView
    textView.text = text
    toast.view = layout
    toast.show()
}

fun Cart.toEcommerceCartItems(): ArrayList<EcommerceCartItem> {
    // Every item of every store becomes one analytics item named with its store. The discounted
    // price counts only when above zero: discount 0.0 and total 50.0 give 50.0. A missing quantity
    // counts as 1.
    return data?.stores.orEmpty().flatMap { tenant ->
        tenant.items.orEmpty().map { product ->
            EcommerceCartItem(
                product.options?.sku,
                product.title,
                product.categories?.map { it?.name.orEmpty() },
                product.options?.values?.map { it.value }?.joinToString(","),
                tenant.name,
                if ((product.discountedPrice ?: 0.0) > 0.0) product.discountedPrice
                else product.totalPrice,
                product.quantity ?: 1L
            )
        }
    }.toCollection(arrayListOf())
}

// From app.common3's CalneDexExtensionsKt, for the remove-item dialog's binding.
fun CartItem.getItemColorImage(): String? {
    return options?.values?.firstOrNull { it.key == "color" }?.image
}

/**
 * Key "size", value "M" and unit "EU" give "SIZE: EU M". A blank value, or no size option, gives
 * "".
 */
fun CartItem.getSizeText(): String = options?.values?.firstOrNull { it.key == "size" }?.takeIf { !it.value.isNullOrBlank() }?.let { "SIZE: ${sizechartUnit.orEmpty()} ${it.value.orEmpty()}" }.orEmpty()

/**
 * Any non-null discount price counts, even 0.
 */
fun CartItem.hasDiscount() = discount?.price != null
