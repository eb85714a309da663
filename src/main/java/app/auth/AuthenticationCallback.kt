/*
 * Bridges an Auth0 credentials callback onto an RxJava ObservableEmitter, so a callback request
 * can back an Observable.
 */
package app.auth

import com.auth0.android.authentication.AuthenticationException
import com.dranotix.authentication.CredentialsNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class AuthenticationCallback(private val emitter: ObservableEmitter<com.auth0.android.result.Credentials>) :
    com.auth0.android.callback.BaseCallback<com.auth0.android.result.Credentials, AuthenticationException> {
    /**
     * A null result becomes CredentialsNotFoundException. If the emitter is disposed, tryOnError
     * returns false and the error goes to RxJavaPlugins.
     */
    override fun onSuccess(result: com.auth0.android.result.Credentials?) {
        result?.let {
            emitter.onNext(it)
        } ?: CredentialsNotFoundException().also {
            if (!emitter.tryOnError(it)) RxJavaPlugins.onError(it)
        }
        emitter.onComplete()
    }

    /**
     * Failures pass through toAuthenticationError, so subscribers see an AuthenticationError, not
     * the raw exception.
     */
    override fun onFailure(error: AuthenticationException) {
        val runtimeException = toAuthenticationError(error)
        if (!emitter.tryOnError(runtimeException)) RxJavaPlugins.onError(runtimeException)
        emitter.onComplete()
    }
}
