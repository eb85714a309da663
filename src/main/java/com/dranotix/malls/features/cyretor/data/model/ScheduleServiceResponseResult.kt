/*
 * Booking outcome nested inside ScheduleServiceResponse: the reservation id, a WhatsApp link, a
 * cover image and the full session details decoded as ServiceDetailsResponse.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ScheduleServiceResponseResult(
    @field:Json(name = "reservationId") val reservationId: String,
    @field:Json(name = "whatsappLink") val whatsappLink: String,
    @field:Json(name = "sessionDetails") val sessionDetails: ServiceDetailsResponse,
    @field:Json(name = "coverImage") val coverImage: String,
)
