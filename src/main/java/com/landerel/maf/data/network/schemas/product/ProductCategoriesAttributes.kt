/*
 * Wraps the nullable list of categories decoded from JSON; code outside the class cannot reassign
 * it.
 */
package com.landerel.maf.data.network.schemas.product

import com.squareup.moshi.Json

class ProductCategoriesAttributes {
    @field:Json(name = "categories")
    var categories: List<Category>? = null
        private set
}
