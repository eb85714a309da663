/*
 * Extension functions over CalneDex product models: tracked products become analytics
 * EcommerceItems, and ProductData is read for discount and colour-option state, with
 * hasColorVariants built on getUniqueColorValues.
 */
package com.shop.core.online.mapping

import com.dranotix.calnedex.sdk.data.model.common.Value
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItem

/**
 * CalneDex product helpers for analytics and the wishlist state (the same mappings as
 * app.common3's CalneDexExtensionsKt).
 */
fun ProductData.isInWishlist() = inWishlist == true

/**
 * The discounted price is reported when there is one, otherwise the regular price.
 */
fun ProductTracking.toEcommerceItem(): EcommerceItem = EcommerceItem(
    itemId = sku,
    itemName = name,
    categories = categories?.map { it.name ?: "" }?.toCollection(ArrayList()),
    brand = store?.name,
    itemPrice = if ((discount?.price ?: 0.0) > 0) discount?.price else price,
    tenantCode = store?.tCode
)

fun List<ProductTracking>.toEcommerceItems(): ArrayList<EcommerceItem> {
    return map { it.toEcommerceItem() }.toCollection(ArrayList<EcommerceItem>())
}

/**
 * Keeps "color" options with values, keeps one option per first-value name, and takes that first
 * value. Example: red (image a), blue (no image), red again gives ["a", null]. The list has one
 * entry per distinct colour, with images first.
 */
fun ProductData.getUniqueColorValues(): ArrayList<String?> {
    val colorValues = mutableListOf<Value>()
    val colorList = options?.filterNotNull()?.filter {
        it.key == "color" && !it.values.isNullOrEmpty()
    }.orEmpty().distinctBy { it.values?.first()?.name }.mapNotNull { it.values?.first() }
    colorValues.addAll(colorList)
    val colorImages = colorValues.mapNotNull { it.optionValue?.image }
    val colorsWithoutImage = colorValues.filter { it.optionValue?.image == null }
    val stringValues = ArrayList<String?>()
    stringValues.addAll(colorImages)
    // Each entry added here is null, so an image-less colour still takes one slot in the count.
    stringValues.addAll(colorsWithoutImage.map { it.optionValue?.image })
    return stringValues
}

/**
 * Returns 0.0 when there is no discount or its price is null.
 */
fun ProductData.getDiscountPriceOrZero(): Double = discount?.price ?: 0.0

/**
 * A null isPriceUponRequest counts as not shown, like true.
 */
fun ProductData.hasDiscountedPriceShown() = isPriceUponRequest == false && discount?.price != null

/**
 * Any colour option counts as a variant, even one without an image.
 */
fun ProductData.hasColorVariants() = getUniqueColorValues().isNotEmpty()
