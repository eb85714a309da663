/*
 * Fetches credentials again through the manager, extracts their subject as the user id, and pairs
 * that id with the credentials passed in.
 */
package app.auth

import io.reactivex.Observable

internal class UserIdFetchFunction(private val repository: Auth0AuthManager) :
    (com.auth0.android.result.Credentials) -> Observable<Pair<com.auth0.android.result.Credentials?, String>> {
    /**
     * Any upstream failure is rethrown inside fromCallable by ThrowNotFoundFunction, so
     * subscribers see CredentialsNotFoundException.
     */
    override fun invoke(credentials: com.auth0.android.result.Credentials): Observable<Pair<com.auth0.android.result.Credentials?, String>> =
        repository.getCredentials()
            .map { SubjectExtractor(repository).invoke(it) }
            .onErrorResumeNext { e: Throwable -> Observable.fromCallable<String> { ThrowNotFoundFunction(e); throw e } }
            .map { PairWithCredentialsFunction(credentials).invoke(it) }
}
