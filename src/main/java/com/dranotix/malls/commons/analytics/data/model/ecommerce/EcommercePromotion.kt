/*
 * Carries a promotion analytics event: category and action, optional promotion, creative and
 * location details, and its items, which default to an empty list but may be passed as null.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommercePromotion(
    val eventCategory: String,
    val eventAction: String,
    val promotionId: String?,
    val promotionName: String?,
    val creativeName: String?,
    val creativeSlot: String?,
    val locationId: String?,
    val items: ArrayList<EcommerceItem>? = ArrayList()
)
