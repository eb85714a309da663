/*
 * Maps a JSON:API resource of type product-category, read by jsonapi2, to nullable fields that
 * include nested ExtraFields and Data objects.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "product-category")
class ProductCategorySchema : Resource() {
    var title: String? = null
    var uuid: String? = null
    var ordinal: Int? = null
    var image: String? = null
    var extraFields: ExtraFields? = null
    var data: Data? = null
}
