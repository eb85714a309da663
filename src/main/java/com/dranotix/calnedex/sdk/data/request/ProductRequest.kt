package com.dranotix.calnedex.sdk.data.request

import androidx.annotation.Keep

/**
 * Product-list query. JsonMapper turns it into snake_case query parameters; null fields are left
 * out.
 */
@Keep
data class ProductRequest(
    var category: String? = null,
    var storeId: String? = null,
    var brandId: String? = null,
    var gender: String? = null,
    var option: String? = null,
    var plpType: String? = null,
    var page: Int? = null,
    var limit: Int? = null,
    var excludeOutOfStock: Boolean? = null,
    var hasDiscountedPrice: Boolean? = null,
    var fromPrice: Double? = null,
    var toPrice: Double? = null,
    var sorting: String? = null,
    var direction: String? = null
)
