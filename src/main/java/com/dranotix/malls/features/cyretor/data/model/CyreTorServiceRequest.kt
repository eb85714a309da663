/*
 * Booking details for a service: which service and optional sub-service, the date and start time,
 * guest contact details, party size and comments.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Moshi writes each field under the key in its Json annotation; only subServiceId may be null, and
 * every value, even noOfPeople, is a string.
 */
@Keep
data class CyreTorServiceRequest(
    @field:Json(name = "serviceId") val serviceId: String,
    @field:Json(name = "subServiceId") val subServiceId: String?,
    @field:Json(name = "date") val date: String,
    @field:Json(name = "startTime") val startTime: String,
    @field:Json(name = "emailAddress") val emailAddress: String,
    @field:Json(name = "firstName") val firstName: String,
    @field:Json(name = "lastName") val lastName: String,
    @field:Json(name = "mobileCode") val mobileCode: String,
    @field:Json(name = "mobileNumber") val mobileNumber: String,
    @field:Json(name = "noOfPeople") val noOfPeople: String,
    @field:Json(name = "comments") val comments: String,
)
