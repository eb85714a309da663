/*
 * Maps a JSON:API resource of type product to nullable fields; the class is open, so subclasses
 * inherit these fields, and isC4Product starts as false.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "product")
open class ProductSchema : Resource() {
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var category: String? = null
    var thumbnail: String? = null
    var price: String? = null
    var isC4Product: Boolean? = false
}
