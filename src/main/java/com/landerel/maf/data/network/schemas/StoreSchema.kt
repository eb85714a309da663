/*
 * Maps a JSON:API store resource. Plain attributes are read directly, and relationships are kept
 * as HasOne/HasMany references. The computed properties resolve those references against the
 * resource's document and wrap each result in a use-case model, so they only yield data once the
 * document has been parsed with its included resources. A missing relationship gives null for a
 * single model and an empty list for a collection.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.CommonData
import com.landerel.maf.data.usecases.stores.HowItWork
import com.landerel.maf.data.usecases.stores.ParkingDetails
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.data.usecases.stores.ShareTag
import com.landerel.maf.data.usecases.stores.SimilarBrands
import com.landerel.maf.data.usecases.stores.CalneDexInfo
import com.landerel.maf.data.usecases.stores.Status
import com.landerel.maf.data.usecases.stores.NorleMex
import com.landerel.maf.data.usecases.stores.StoreVideo
import com.landerel.maf.data.usecases.stores.Ticket
import com.landerel.maf.data.usecases.stores.Zomato
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "store")
class StoreSchema : Resource() {
    var categoryId: Int? = null
    var category: String? = null
    var image: String? = null
    var logo: String? = null
    var name: String? = null
    var extraFields: ExtraFields? = null
    var description: String? = null
    var subcategory: String? = null
    var phone: String? = null
    var parking: String? = null
    var entrance: String? = null
    var floor: String? = null
    var storeGallery: Array<GalleryImage>? = null
    var openingTimes: Map<String, String>? = null
    var storePdf: Array<StorePdfFile>? = null
    var additionalFeatures: Array<String>? = null
    /**
     * These flags default to false, so a response that leaves them out reads as false. The later
     * has-flags default to null instead.
     */
    var isTrend: Boolean? = false
    var hasOnlineShopping: Boolean? = false
    var isFavorite: Boolean? = false
    var zomato: HasOne<ZomatoSchema>? = null
    var storeVideos: Array<StoreVideo>? = null
    var parkingDetails: HasOne<ParkingZoneSchema>? = null
    var products: HasMany<ProductSchema>? = null
    var offers: HasMany<OffersSchema>? = null
    var howItWork: HowItWork? = null
    var zentarioId: Int? = null
    var fullParkMsg: String? = null
    var hasOffer: Boolean? = null
    var status: Status? = null
    var shareTag: ShareTag? = null
    var hasProduct: Boolean? = null
    var calneDexInfo: CalneDexInfo? = null
    var storeFuture: NorleMex? = null
    var hasLoyalty: Boolean? = null
    var commonData: CommonData? = null
    var trendProducts: HasMany<TrendProductSchema>? = null
    var relatedStores: HasMany<StoreSchema>? = null


    /**
     * This is built on every read: each access resolves the relationship again and creates a new
     * model.
     */
    val parkingZoneModels: ParkingDetails?
        get() = parkingDetails?.get(document)?.let { ParkingDetails(it) }

    /**
     * tickets and productList both read the same products relationship. Here each resolved product
     * is wrapped as a Ticket, and below as a Product.
     */
    val tickets: ArrayList<Ticket>
        get() = products?.get(document)?.map { Ticket(it) }?.toMutableList()?.let { it as ArrayList } ?: ArrayList()

    /**
     * Reads the trendProducts relationship and wraps each resolved item in a StoreProduct.
     */
    val trendsProducts: ArrayList<StoreProduct>
        get() = trendProducts?.get(document)?.map { StoreProduct(it) }?.toMutableList()?.let { it as ArrayList }
                ?: ArrayList()

    val zomatoModels: Zomato?
        get() = zomato?.get(document)?.let {
            Zomato(it)
        }

    val offerList: ArrayList<Offer>
        get() = offers?.get(document)?.map {
            Offer(it)
        }?.toMutableList()?.let { it as ArrayList<Offer> } ?: ArrayList()

    val productList: ArrayList<Product>
        get() = products?.get(document)?.map {
            Product(it)
        }?.toMutableList()?.let { it as ArrayList } ?: ArrayList()

    /**
     * Related stores resolve to StoreSchema resources, and each is shown as a SimilarBrands model.
     * An empty or absent relationship gives an empty list.
     */
    val relatedStoreList: ArrayList<SimilarBrands>
        get() = relatedStores?.get(document)?.map {
            SimilarBrands(it)
        }?.toMutableList()?.let { it as ArrayList<SimilarBrands> } ?: ArrayList()
}
