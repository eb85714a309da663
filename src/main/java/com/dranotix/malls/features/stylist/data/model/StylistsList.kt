package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** All stylists of a mall (`malls/{mallId}/ps/stylists`). */
@Keep
data class StylistsList(
    @field:Json(name = "resultCount") val resultCount: Int,
    @field:Json(name = "stylists") val stylists: List<Stylist>
)
