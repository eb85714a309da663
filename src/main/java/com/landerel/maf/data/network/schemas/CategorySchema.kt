/*
 * Maps a JSON:API "category" resource. Scalar attributes are read straight from the payload. The
 * two computed lists resolve the relationship fields against the owning document and wrap each
 * result in a domain object.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.stores.Store
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "category")
class CategorySchema : Resource() {

    var name: String? = null
    var icon: String? = null
    var storeCount: Int? = null
    var amenityCount: Int? = null

    var subcategories: HasMany<CategorySchema>? = null
    var stores: HasMany<StoreSchema>? = null
    var amenities: HasMany<AmenitySchema>? = null

    /**
     * This yields an empty list when the relationship or its resolved entries are null, so callers
     * never receive null.
     */
    val subCategories: ArrayList<Category>
        get() = subcategories?.get(document)?.map { Category(it) }?.let { ArrayList(it) } ?: ArrayList()

    val destinations: ArrayList<Store>
        get() = stores?.get(document)?.map { (Store(it)) }?.let { ArrayList(it) } ?: ArrayList()
}
