package app.auth

/**
 * Holds the current profile; null when there is none.
 */
data class AuthenticationStatus(
    val userProfile: i.e.a.g.c_2?
)
