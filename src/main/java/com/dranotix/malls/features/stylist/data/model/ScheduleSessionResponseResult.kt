/*
 * Holds the reservation payload inside the schedule reply: reservation id, cover image, WhatsApp
 * link and nested session details.
 */
package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ScheduleSessionResponseResult(
    @field:Json(name = "reservationId") val reservationId: String,
    @field:Json(name = "coverImage") val coverImage: String,
    @field:Json(name = "sessionDetails") val sessionDetails: SessionDetailsResponse,
    @field:Json(name = "whatsappLink") val whatsappLink: String
)
