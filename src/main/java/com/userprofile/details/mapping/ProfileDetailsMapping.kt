package com.userprofile.details.mapping

import app.auth.model.IdentityInfo
import app.user.extensions.auth.gender
import app.user.extensions.auth.phone
import app.util.BookingFormatter

/** What a booking form prefills from the signed-in user's profile: phone country code, phone number, gender. */
data class ProfileDetails(val phoneCountryCode: String?, val phoneNumber: String?, val gender: String?)

/** The phone number comes without its country code (BookingFormatter.parse's note), which the form shows in its own field. */
fun IdentityInfo.toProfileDetails(): ProfileDetails =
    BookingFormatter.parse(this).let { ProfileDetails(it.countryCode, it.note, gender()) }
