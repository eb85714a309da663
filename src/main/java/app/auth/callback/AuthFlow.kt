/*
 * Defines four browser-based Auth0 flows that share one Auth0 client plus scope, audience,
 * connection and scheme settings. A flow does nothing until createLauncher is given a completion
 * handler. The returned function, invoked with an Activity, configures a WebAuthProvider builder
 * and starts the browser with a callback that reports to that handler. Login, sign-up and
 * edit-profile yield Credentials and differ in their extra parameters and callback types. Logout
 * yields Any? and applies only the scheme.
 */
package app.auth.callback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.util.Log
import com.auth0.android.Auth0Exception
import com.auth0.android.Auth0
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import java.util.Locale

/**
 * T is the success value passed to onFinish; the settings are protected so each subclass's
 * launcher reads them when it runs.
 */
sealed class AuthFlow<T>(
    protected val auth0: Auth0,
    protected val scope: String,
    protected val audience: String,
    protected val connection: String,
    protected val scheme: String,
) {

    /**
     * Returns a deferred action: nothing is sent until the caller invokes it with an Activity, and
     * each invocation builds a fresh builder and starts a new browser flow.
     */
    internal abstract fun createLauncher(
        onFinish: (Result<T>) -> Unit
    ): (activity: Activity) -> Unit

    class LoginFlow(
        auth0: Auth0,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<Credentials>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        /**
         * Sends prompt=login, the OpenID Connect parameter that asks the server to re-authenticate
         * instead of silently reusing an existing browser session.
         */
        override fun createLauncher(
            onFinish: (Result<Credentials>) -> Unit
        ): (activity: Activity) -> Unit = { activity ->
            val builder = WebAuthProvider.login(auth0)
            builder.withScheme(scheme)
            // the connection goes straight into the builder's parameter map
            builder.withConnection(connection)
            builder.withScope(scope)
            builder.withAudience(audience)
            builder.withParameters(
                mapOf(
                    "prompt" to "login"
                )
            )
            builder.start(activity, CredentialsCallback(onFinish, this))
        }
    }

    class SignUpFlow(
        auth0: Auth0,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<Credentials>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        /**
         * Same setup as login except that the extra parameter is routeTo=sp instead of prompt, and
         * results go through DelegateCredentialsCallback.
         */
        override fun createLauncher(
            onFinish: (Result<Credentials>) -> Unit
        ): (activity: Activity) -> Unit = { activity ->
            val builder = WebAuthProvider.login(auth0)
            builder.withScheme(scheme)
            builder.withConnection(connection)
            builder.withScope(scope)
            builder.withAudience(audience)
            builder.withParameters(
                mapOf(
                    "routeTo" to "sp"
                )
            )
            builder.start(activity, DelegateCredentialsCallback(onFinish, this))
        }
    }

    class LogoutFlow(
        auth0: Auth0,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<Any?>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        /**
         * Logout ignores scope, audience and connection; only the scheme is applied to the logout
         * builder.
         */
        override fun createLauncher(onFinish: (Result<Any?>) -> Unit): (activity: Activity) -> Unit {
            return { context ->
                if (scheme != scheme.lowercase(Locale.getDefault())) {
                    // This is only a warning: a mixed-case scheme such as "MyApp" differs from its
                    // lowercase form under the default locale, is logged, and is still used as
                    // given.
                    Log.w(
                        "WebAuthProvider",
                        "Please provide the scheme in lowercase and make sure it's the same configured in the intent filter. Android expects the scheme to be lowercase."
                    )
                }
                val callback = VoidCallback(onFinish, this)
                // The SDK checks for a browser (failing the callback with an Auth0Exception when
                // there is none), then opens {domain}/v2/logout with client_id and returnTo.
                WebAuthProvider.logout(auth0).withScheme(scheme).start(context, callback)
            }
        }
    }

    /**
     * This is the only flow whose callback type depends on it, because AuthCallback's constructor
     * requires an EditProfileFlow.
     */
    class EditProfileFlow(
        auth0: Auth0,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<Credentials>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        /**
         * Sends edit_profile=true and, unlike login and sign-up, sets no connection; results go
         * through AuthCallback, which shows error dialogs itself.
         */
        override fun createLauncher(
            onFinish: (Result<Credentials>) -> Unit
        ): (activity: Activity) -> Unit = { activity ->
            val builder = WebAuthProvider.login(auth0)
            builder.withScheme(scheme)
            builder.withScope(scope)
            builder.withAudience(audience)
            builder.withParameters(
                mapOf(
                    "edit_profile" to true
                )
            )
            builder.start(activity, AuthCallback(onFinish, this))
        }
    }

}
