/*
 * Maps a JSON:API resource with store id, currency, cost and price figures, cuisines, menu photos,
 * a booking url and a nested UserRating, all nullable.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "zomato")
class ZomatoSchema : Resource() {

    var storeId: String? = null

    var currency: String? = null

    var averageCostForTwo: Double? = null

    var priceRange: Double? = null

    var bookUrl: String? = null

    var cuisines: String? = null

    var menuPhotos: Array<String>? = null

    var userRating: UserRating? = null
}
