/*
 * Moshi maps the JSON envelope of a session-scheduling reply onto this class, with the booking
 * data nested in result.
 */
package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ScheduleSessionResponse(
    @field:Json(name = "success") val success: Boolean,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "statusCode") val statusCode: String,
    @field:Json(name = "result") val result: ScheduleSessionResponseResult
)
