/*
 * Wraps an optional Auth0 user profile as a comparable data value.
 */
package app.auth

data class AuthenticationStatus(
    val userProfile: com.auth0.android.result.UserProfile?
)
