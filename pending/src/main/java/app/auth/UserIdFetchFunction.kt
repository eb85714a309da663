package app.auth

import io.reactivex.Observable

internal class UserIdFetchFunction(private val repository: Auth0AuthManager) :
    (i.e.a.g.a) -> Observable<Pair<i.e.a.g.a?, String>> {
    /**
     * The subject is read from the repository's credentials; the pair carries the credentials
     * passed in here.
     */
    override fun invoke(credentials: i.e.a.g.a): Observable<Pair<i.e.a.g.a?, String>> =
        repository.credentials
            .map { SubjectExtractor(repository).invoke(it) }
            .doOnError { ThrowNotFoundFunction(it) }
            .map { PairWithCredentialsFunction(credentials).invoke(it) }
}
