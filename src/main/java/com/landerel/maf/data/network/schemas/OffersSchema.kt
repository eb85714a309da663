/*
 * JSON:API resource of type "offer" whose attributes are all nullable strings or nested objects.
 * The store is held as a relationship, and getStoreSchema resolves it.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "offer")
class OffersSchema  : Resource() {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null

    var categoryId: String? = null
    var categoryName: String? = null

    var store: HasOne<StoreSchema>? = null
    var storeId: String? = null

    var contactNumber: String? = null
    var shortDescription: String? = null
    var pdfUrl: String? = null
    var htmlUrl: String? = null
    /**
     * Defaults to false rather than null when the payload omits it.
     */
    var isFavorite: Boolean? = false

    var image: String? = null
    var venue: String? = null

    var startAt: String? = null
    var endAt: String? = null

    var video: Video? = null
    var imageGallery: List<ImageGallery>? = null
    var extraFields: ExtraFieldsOffer? = null

    /**
     * Looks up the related store in this resource's own document, and returns null when no store
     * relationship was set.
     */
    fun getStoreSchema(): StoreSchema? {
        return store?.get(document)
    }
}
