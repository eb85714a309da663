/*
 * Gets the subject from the credentials' idToken via the manager's jwtHelper. It throws
 * CredentialsNotFoundException when parsing gives null.
 */
package app.auth

import com.dranotix.authentication.CredentialsNotFoundException

internal class SubjectExtractor(private val repository: Auth0AuthManager) :
    (com.auth0.android.result.Credentials) -> String {
    override fun invoke(credentials: com.auth0.android.result.Credentials): String {
        return repository.jwtHelper.parseSubject(credentials.idToken) ?: throw CredentialsNotFoundException()
    }
}
