/*
 * Groups EcommerceItem entries into one payload that also carries the inherited value and
 * currency.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommerceItemDetails(
    val items: ArrayList<EcommerceItem>
) : BaseEcommerceItem()
