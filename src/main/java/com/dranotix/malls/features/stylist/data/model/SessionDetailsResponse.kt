/*
 * Moshi reads one scheduled session into this class, joining the chosen package, the stylist and
 * the guest under a unique reference and date-time string.
 */
package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.dranotix.malls.features.cyretor.data.model.UserDetails

/**
 * The JSON key guestDetails fills the property named userDetails.
 */
@Keep
data class SessionDetailsResponse(
    @field:Json(name = "uniqueReference") val uniqueReference: String,
    @field:Json(name = "sessionDateTime") val sessionDateTime: String,
    @field:Json(name = "packageDetails") val packageDetails: Package,
    @field:Json(name = "stylistDetails") val stylistDetails: Stylist,
    @field:Json(name = "guestDetails") val userDetails: UserDetails
)
