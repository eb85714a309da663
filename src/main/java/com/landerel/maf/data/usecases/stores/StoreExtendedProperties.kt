/*
 * Gathers a store's offers, similar brands, products, trend products and core Store data into one
 * object. It is built either directly or from a StoreSchema network response, and unlike its
 * siblings it is not Parcelable.
 */
package com.landerel.maf.data.usecases.stores

import androidx.annotation.Keep

import com.landerel.maf.data.network.schemas.StoreSchema
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.home.Offer

import java.util.ArrayList

@Keep
data class StoreExtendedProperties(var offers: ArrayList<Offer>?,
                                   var similarBrands: ArrayList<SimilarBrands>?,
                                   var products: ArrayList<Product>?,
                                   var store: Store,
                                   var trendsProducts: ArrayList<StoreProduct>?) {

    /**
     * Lists are passed straight from the schema fields, while Store is built from the same schema
     * through its own constructor.
     */
    constructor(storeSchema: StoreSchema) : this(
            storeSchema.offerList,
            storeSchema.relatedStoreList,
            storeSchema.productList,
            Store(storeSchema),
            storeSchema.trendsProducts)
}
