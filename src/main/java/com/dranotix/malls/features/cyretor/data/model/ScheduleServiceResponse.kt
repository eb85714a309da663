/*
 * Outer envelope of a scheduling reply, holding a success flag, a message and a string status
 * code, with the booking details nested in result.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ScheduleServiceResponse(
    @field:Json(name = "success") val success: Boolean,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "statusCode") val statusCode: String,
    @field:Json(name = "result") val result: ScheduleServiceResponseResult,
)
