/*
 * Maps a JSON:API "category-filter" resource with a name, an icon, and counts of stores and
 * amenities.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "category-filter")
class CategoryFilterSchema : Resource() {
    var name: String? = null
    var icon: String? = null
    var storeCount: Int? = null
    var amenityCount: Int? = null
}
