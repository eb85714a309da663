package app.auth

import com.dranotix.authentication.CredentialsNotFoundException

internal class SubjectExtractor(private val repository: Auth0AuthManager) :
    (i.e.a.g.a) -> String {
    override fun invoke(credentials: i.e.a.g.a): String {
        // A null subject becomes CredentialsNotFoundException rather than a null id.
        return repository.jwtHelper.parseSubject(credentials.a) ?: throw CredentialsNotFoundException()
    }
}
