package app.auth

import com.auth0.android.authentication.AuthenticationException
import com.dranotix.authentication.CredentialsNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

class AuthenticationCallback(private val emitter: ObservableEmitter<i.e.a.g.a>) :
    i.e.a.c.a<i.e.a.g.a, AuthenticationException> {
    /**
     * A null result is reported as CredentialsNotFoundException instead of emitting nothing.
     */
    override fun onSuccess(result: i.e.a.g.a?) {
        result?.let {
            emitter.onNext(it)
        } ?: CredentialsNotFoundException().also {
            if (!emitter.tryOnError(it)) RxJavaPlugins.onError(it)
        }
        emitter.onComplete()
    }

    override fun a(error: AuthenticationException?) {
        // Null or unexpected errors map to a generic AuthenticationError.
        val runtimeException = toAuthenticationError(error)
        // Falls back to the global RxJava handler when downstream can no longer receive the error.
        if (!emitter.tryOnError(runtimeException)) RxJavaPlugins.onError(runtimeException)
        emitter.onComplete()
    }
}
