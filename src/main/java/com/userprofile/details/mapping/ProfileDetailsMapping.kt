package com.userprofile.details.mapping

import app.auth.model.IdentityInfo
import app.user.extensions.auth.gender
import app.user.extensions.auth.phone
import app.util.BookingFormatter

/** What a booking form prefills from the signed-in user's profile: phone country code, phone number, gender. */
data class ProfileDetails(val phoneCountryCode: String?, val phoneNumber: String?, val gender: String?)

fun IdentityInfo.toProfileDetails(): ProfileDetails =
    ProfileDetails(BookingFormatter.parse(this).countryCode, phone(), gender())
