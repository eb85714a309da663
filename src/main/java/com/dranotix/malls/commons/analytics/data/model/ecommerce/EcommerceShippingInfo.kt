/*
 * Wraps an optional shipping tier, null when omitted; it is not a data class, so two instances
 * compare by identity.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
class EcommerceShippingInfo(
    val shippingTier: String? = null,
)
