/*
 * Session record for a booking: reference, party size, currency, duration and date-time, all as
 * strings, plus guest, service and sub-service objects that Moshi decodes from nested JSON.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Only the three nested objects are nullable, so code reading them must handle null.
 */
@Keep
data class ServiceDetailsResponse(
    @field:Json(name = "uniqueReference") val uniqueReference: String,
    @field:Json(name = "noOfPeople") val noOfPeople: String,
    @field:Json(name = "currency") val currency: String,
    @field:Json(name = "durationInHours") val durationInHours: String,
    @field:Json(name = "sessionDateTime") val sessionDateTime: String,
    @field:Json(name = "comments") val comments: String,
    @field:Json(name = "guestDetails") val guestDetails: UserDetails?,
    @field:Json(name = "serviceDetails") val serviceDetails: ServiceDetails?,
    @field:Json(name = "subserviceDetails") val subserviceDetails: SubServiceDetails?,
)
