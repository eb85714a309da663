package app.util

import app.auth.UserMetaData
import app.auth.model.IdentityInfo
import app.user.extensions.auth.email
import app.user.extensions.auth.firstName
import app.user.extensions.auth.fullName
import app.user.extensions.auth.gender
import app.user.extensions.auth.phone

/**
 * Reads the signed-in user's name and email from the identity's profile claims for the booking
 * and order forms.
 */
object BookingFormatter {

    /** The full name, else the first name, else "". */
    @JvmStatic
    fun formatUserName(info: IdentityInfo): String = info.fullName() ?: info.firstName() ?: ""

    /** First and last name; the other fields stay null. */
    @JvmStatic
    fun getNames(info: IdentityInfo): UserMetaData = UserMetaData(
        info.firstName(), info.claims?.get("https://profile/lastName") as String?,
        null, null, null, null, null, null, null
    )

    /** The gender of the profile claims, or null. */
    @JvmStatic
    fun formatGender(info: IdentityInfo): String? = info.gender()

    @JvmStatic
    fun getEmail(info: IdentityInfo): String? = info.email()

    @JvmStatic
    fun getPhone(info: IdentityInfo): String? = info.phone()

    @JvmStatic
    fun getFirstName(info: IdentityInfo): String? = info.firstName()

    @JvmStatic
    fun getLastName(info: IdentityInfo): String? = info.claims?.get("https://profile/lastName") as String?

    /** The address a summary is sent to: the user's email. */
    @JvmStatic
    fun format(info: IdentityInfo): String? = info.email()

    /** The phone country code digits ("971") and the mobile number without it ("501234567") that a booking form prefills. */
    data class ProfileDetails(val countryCode: String?, val note: String?)

    /** Reads the country code from the profile's phoneCountryCode claim and strips "+code" off its mobile claim. */
    @JvmStatic
    fun parse(info: IdentityInfo): ProfileDetails = (info.claims?.get("https://profile/phoneCountryCode") as String?).let { code ->
        ProfileDetails(code, code?.let { info.phone()?.removePrefix("+$it") } ?: info.phone())
    }
}
