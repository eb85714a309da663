package app.profile

import app.auth.UserMetaData
import app.auth.model.IdentityInfo
import com.auth0.android.result.UserProfile
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Auth0 user id, e.g. "auth0|123". */
fun UserProfile.userIdOf(): String? = id

fun UserProfile.emailOf(): String? = email

/**
 * The registration details kept in the profile's user_metadata (the keys written at sign-up).
 */
fun UserProfile.metadataOf(): UserMetaData {
    val metadata = userMetadata.orEmpty()
    return UserMetaData(
        firstName = metadata["firstName"] as String?,
        lastName = metadata["lastName"] as String?,
        title = metadata["title"] as String?,
        registeredFrom = metadata["registeredFrom"] as String?,
        nationality = metadata["nationality"] as String?,
        country = metadata["country"] as String?,
        mobile = metadata["mobile"] as String?,
        phoneCountryCode = metadata["phoneCountryCode"] as String?,
        dateOfBirth = metadata["dateOfBirth"] as String?,
    )
}

/**
 * The profile as identity info: the subject is the user id, the claims are the profile's extra
 * info plus email, name, given and family name, and userInfo is the user_metadata.
 */
fun UserProfile.toIdentityInfo(): IdentityInfo {
    val claims = HashMap<String, Any>(extraInfo.orEmpty())
    email?.let { claims["email"] = it }
    name?.let { claims["name"] = it }
    givenName?.let { claims["given_name"] = it }
    familyName?.let { claims["family_name"] = it }
    return IdentityInfo(
        id, null, null, null, null, isEmailVerified, name, createdAt, null,
        claims, HashMap<String, Any>(userMetadata.orEmpty()), null, null
    )
}

/** Parses a "yyyy-MM-dd" date; null when the text is not such a date. */
fun String.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)
} catch (e: ParseException) {
    null
}
