/*
 * Holds a member's identity and contact fields, mapped one-to-one from JSON keys by Moshi.
 */
package com.dranotix.malls.features.cyretor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Unlike the other models here it is not Parcelable, and every field is required and non-null.
 */
@Keep
data class UserDetails(
    @field:Json(name = "membershipId") val membershipId: String,
    @field:Json(name = "firstName") val firstName: String,
    @field:Json(name = "lastName") val lastName: String,
    @field:Json(name = "mobileCode") val mobileCode: String,
    @field:Json(name = "mobileNumber") val mobileNumber: String,
    @field:Json(name = "emailAddress") val emailAddress: String
)
