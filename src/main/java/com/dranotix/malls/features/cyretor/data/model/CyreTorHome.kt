/*
 * Moshi-mapped home screen content: cover image, title, header, paragraph text and the service
 * list, each read from the JSON key of the same name.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CyreTorHome(
    @field:Json(name = "coverImage") val coverImage: String,
    @field:Json(name = "title") val title: String,
    @field:Json(name = "header") val header: String,
    @field:Json(name = "paragraph") val paragraph: String,
    @field:Json(name = "services") val services: List<CyreTorService>
)
