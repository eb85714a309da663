/*
 * Pairs each incoming user id with the credentials captured at construction, which may be null;
 * credentials come first in the Pair.
 */
package app.auth

class PairWithCredentialsFunction(private val credentials: com.auth0.android.result.Credentials?) :
    (String) -> Pair<com.auth0.android.result.Credentials?, String> {
    override fun invoke(userId: String): Pair<com.auth0.android.result.Credentials?, String> {
        return (credentials to userId)
    }
}
