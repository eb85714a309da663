/*
 * Adapts a store schema into an item for SimilarBrandsAdapter, mapping id, name and logo, and
 * always reports view type 0.
 */
package com.landerel.maf.data.usecases.stores

import androidx.annotation.Keep
import app.store.detail.SimilarBrandsAdapter
import com.landerel.maf.data.network.schemas.StoreSchema

@Keep
data class SimilarBrands(
        override var id: String,
        var name: String?,
        override var image: String?
) : SimilarBrandsAdapter.SimilarBrandItem {

    constructor(schema: StoreSchema) : this(id = schema.id, name = schema.name, image = schema.logo)

    override val type: Int
        get() = 0
}
