package com.shop.core.online.mapping

import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItem

/**
 * CalneDex product helpers for analytics and the wishlist state (the same mappings as
 * app.common3's CalneDexExtensionsKt, which is not built yet).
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
