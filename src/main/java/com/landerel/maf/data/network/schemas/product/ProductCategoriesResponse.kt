/*
 * Top-level category response whose attributes default to null when not supplied.
 */
package com.landerel.maf.data.network.schemas.product

import com.squareup.moshi.Json

data class ProductCategoriesResponse(
    @field:Json(name = "attributes") val attributes: ProductCategoriesAttributes? = null
)
