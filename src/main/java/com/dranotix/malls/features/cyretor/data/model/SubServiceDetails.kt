/*
 * The chosen sub-service's id, name and price, all strings; as a plain class, its equality is by
 * reference.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class SubServiceDetails(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "subserviceName") val subserviceName: String,
    @field:Json(name = "subservicePrice") val subservicePrice: String,
)
