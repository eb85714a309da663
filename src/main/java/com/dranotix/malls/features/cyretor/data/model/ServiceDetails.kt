/*
 * Name, price and images of the booked service, nested in ServiceDetailsResponse; as a plain
 * class, not a data class, it gets no generated equals, copy or toString.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class ServiceDetails(
    @field:Json(name = "serviceId") val serviceId: String,
    @field:Json(name = "serviceName") val serviceName: String,
    @field:Json(name = "serviceImage") val serviceImage: String,
    @field:Json(name = "servicePrice") val servicePrice: String,
    @field:Json(name = "image") val image: String,
)
