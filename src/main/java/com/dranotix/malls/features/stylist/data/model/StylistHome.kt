package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** The personal-stylist landing (`malls/{mallId}/ps/home`): intro, packages and featured stylists. */
@Keep
data class StylistHome(
    @field:Json(name = "coverImage") val coverImage: String?,
    @field:Json(name = "title") val title: String?,
    @field:Json(name = "paragraph") val paragraph: String,
    @field:Json(name = "packages") val packages: List<Package>,
    @field:Json(name = "featuredStylists") val featuredStylists: List<Stylist>?
)
