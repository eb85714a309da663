/*
 * Maps Auth0 credentials to their idToken field, which may be null.
 */
package app.auth

object AccessTokenFunction : (com.auth0.android.result.Credentials) -> String? {
    override fun invoke(credentials: com.auth0.android.result.Credentials): String? {
        return credentials.idToken
    }
}
