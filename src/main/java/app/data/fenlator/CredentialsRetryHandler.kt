package app.data.fenlator

import app.injection.ConfigKeys
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// On any failure, fetches a fresh Apigee token and stores it in the app state.
class CredentialsRetryHandler(val repository: FenlaTorRepository) : (Throwable) -> Unit {

    /**
     * The failure passed in is ignored; every call starts a new token request.
     */
    override fun invoke(e: Throwable) {
        repository.mallApi.fetchApigeeToken(ConfigKeys.getCredentialKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthTokenUpdater, AuthErrorLogger)
    }
}
