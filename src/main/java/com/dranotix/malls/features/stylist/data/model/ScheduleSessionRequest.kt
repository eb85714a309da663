/*
 * Bundles the ten non-null strings sent to schedule a stylist session, with Moshi @Json names
 * fixing the JSON keys. startTime is written under the lowercase key starttime.
 */
package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ScheduleSessionRequest(
    @field:Json(name = "packageId")
    val packageId: String,
    @field:Json(name = "stylistId")
    val stylistId: String,
    @field:Json(name = "date")
    val date: String,
    @field:Json(name = "starttime")
    val startTime: String,
    @field:Json(name = "emailAddress")
    val emailAddress: String,
    @field:Json(name = "firstName")
    val firstName: String,
    @field:Json(name = "lastName")
    val lastName: String,
    @field:Json(name = "gender")
    val gender: String,
    @field:Json(name = "mobileCode")
    val mobileCode: String,
    @field:Json(name = "mobileNumber")
    val mobileNumber: String
)
