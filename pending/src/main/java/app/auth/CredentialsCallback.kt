package app.auth

import com.auth0.android.authentication.AuthenticationException
import com.dranotix.authentication.CredentialsNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins

/**
 * Bridges a callback into an Observable emitter: one value or an error, then completion.
 */
class CredentialsCallback(private val emitter: ObservableEmitter<i.e.a.g.c_2>) :
    i.e.a.c.a<i.e.a.g.c_2, AuthenticationException> {
    override fun onSuccess(result: i.e.a.g.c_2?) {
        result?.let {
            emitter.onNext(it)
        } ?: CredentialsNotFoundException().also {
            // tryOnError returns false once downstream is disposed; the error then goes to the
            // RxJava global handler instead of being lost.
            if (!emitter.tryOnError(it)) RxJavaPlugins.onError(it)
        }
        // Runs after an error too; a terminated emitter ignores it.
        emitter.onComplete()
    }

    override fun a(error: AuthenticationException?) {
        // A null error is replaced by CredentialsNotFoundException, so the emitter always gets a
        // non-null throwable.
        var runtimeException: RuntimeException? = error
        if (runtimeException == null) {
            CredentialsNotFoundException().also { e -> runtimeException = e }
        }
        if (!emitter.tryOnError(runtimeException!!)) RxJavaPlugins.onError(runtimeException!!)
        emitter.onComplete()
    }
}
