/*
 * JSON:API resource of type "favorite" that names the favorited item by id and type; both fields
 * start null until the caller sets them.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "favorite")
@Keep
class FavoriteRequest : Resource() {
    var favoriteId: String? = null
    var favoriteType: String? = null
}
