/*
 * Maps a trends-order response: a message, a success flag and a relationship of products customers
 * also ordered. That relationship is resolved from the document into StoreProduct models, or an
 * empty list.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.network.schemas.product.StoreProduct
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "trends-order")
class TrendsConfirmationSchema : Resource() {
    var message: String? = null
    var success: Boolean = false
    var customersAlsoOrdered: HasMany<TrendProductSchema>? = null
    var result: Result? = null

    val alsoOrderedProducts: ArrayList<StoreProduct>
        get() = customersAlsoOrdered?.get(document)?.map { StoreProduct(it) }?.toMutableList()?.let { it as ArrayList } ?: ArrayList()
}
