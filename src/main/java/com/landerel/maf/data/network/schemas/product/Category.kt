/*
 * Holds one product category name, read from the JSON key "category".
 */
package com.landerel.maf.data.network.schemas.product

import com.squareup.moshi.Json

data class Category(
    @field:Json(name = "category") val categoryName: String = ""
)
