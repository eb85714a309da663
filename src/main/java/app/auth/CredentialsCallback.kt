/*
 * Adapts an Auth0 user-profile callback onto an RxJava ObservableEmitter: it emits one profile or
 * an error, then completes.
 */
package app.auth

import com.auth0.android.authentication.AuthenticationException
import com.dranotix.authentication.CredentialsNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class CredentialsCallback(private val emitter: ObservableEmitter<com.auth0.android.result.UserProfile>) :
    com.auth0.android.callback.BaseCallback<com.auth0.android.result.UserProfile, AuthenticationException> {
    /**
     * A null profile becomes CredentialsNotFoundException. Errors that a disposed emitter cannot
     * deliver go to RxJavaPlugins instead of being lost.
     */
    override fun onSuccess(result: com.auth0.android.result.UserProfile?) {
        result?.let {
            emitter.onNext(it)
        } ?: CredentialsNotFoundException().also {
            if (!emitter.tryOnError(it)) RxJavaPlugins.onError(it)
        }
        emitter.onComplete()
    }

    /**
     * Unlike AuthenticationCallback, this emits the Auth0 exception unmapped, so subscribers
     * receive the raw AuthenticationException.
     */
    override fun onFailure(error: AuthenticationException) {
        var runtimeException: RuntimeException? = error
        if (runtimeException == null) {
            CredentialsNotFoundException().also { e -> runtimeException = e }
        }
        if (!emitter.tryOnError(runtimeException!!)) RxJavaPlugins.onError(runtimeException!!)
        emitter.onComplete()
    }
}
