package app.auth.profile

import app.auth.model.IdentityInfo
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.customerPhone

/**
 * The identity's values the log-in and log-out events send: e-mail, phone and the country of residence.
 */
object ProfileFields {
    @JvmStatic
    fun email(identityInfo: IdentityInfo): String? = identityInfo.customerEmail()

    @JvmStatic
    fun phone(identityInfo: IdentityInfo): String? = identityInfo.customerPhone()

    @JvmStatic
    fun countryCode(identityInfo: IdentityInfo): String? =
        identityInfo.claims["https://profile/country"] as String? ?: identityInfo.userInfo["country"] as String?
}
