/*
 * Maps favorite kinds from their JSON names to string resources. UNKNOWN has no JSON name and
 * reuses the stores header.
 */
package com.landerel.maf.data.network.schemas

import com.belongi.citycenter.R
import com.squareup.moshi.Json

enum class FavoriteType(val title: Int) {
    @Json(name = "store") STORE(R.string.favorites_header_stores),
    @Json(name = "event") EVENT(R.string.favorites_header_events),
    @Json(name = "offer") OFFER(R.string.favorites_header_offers),
    UNKNOWN(R.string.favorites_header_stores)
}
