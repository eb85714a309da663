/*
 * Wraps the logged-in flag, which defaults to null rather than false.
 */
package app.auth

data class LoginStatus(val isUserLoggedIn: Boolean? = null)
