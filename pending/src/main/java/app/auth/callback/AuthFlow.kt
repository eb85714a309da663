package app.auth.callback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.util.Log
import com.auth0.android.Auth0Exception
import com.auth0.android.provider.AuthenticationActivity
import i.e.a.a
import i.e.a.e.f_2
import i.e.a.e.l_2
import i.e.a.e.v_2
import app.auth.json.c_2
import i.w.b.p_2
import java.util.Locale

/**
 * T is the success value given to onFinish, and each subclass fixes it.
 */
sealed class AuthFlow<T>(
    protected val auth0: a,
    protected val scope: String,
    protected val audience: String,
    protected val connection: String,
    protected val scheme: String,
) {

    /**
     * Returns a launcher instead of starting work, so nothing happens until it is invoked with an
     * Activity.
     */
    internal abstract fun createLauncher(
        onFinish: (Result<T>) -> Unit
    ): (activity: Activity) -> Unit

    class LoginFlow(
        auth0: a,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<i.e.a.g.a>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        override fun createLauncher(
            onFinish: (Result<i.e.a.g.a>) -> Unit
        ): (activity: Activity) -> Unit = { activity ->
            val builder = v_2.a(auth0)
            builder.d(scheme)
            // the connection goes straight into the builder's parameter map
            builder.b["connection"] = connection
            builder.e(scope)
            builder.b(audience)
            builder.c(
                mapOf(
                    "prompt" to "login"
                )
            )
            builder.a(activity, CredentialsCallback(onFinish, this))
        }
    }

    /**
     * Same setup as LoginFlow, except that routeTo=sp replaces prompt=login and results go through
     * DelegateCredentialsCallback.
     */
    class SignUpFlow(
        auth0: a,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<i.e.a.g.a>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        override fun createLauncher(
            onFinish: (Result<i.e.a.g.a>) -> Unit
        ): (activity: Activity) -> Unit = { activity ->
            val builder = v_2.a(auth0)
            builder.d(scheme)
            builder.b["connection"] = connection
            builder.e(scope)
            builder.b(audience)
            builder.c(
                mapOf(
                    "routeTo" to "sp"
                )
            )
            builder.a(activity, DelegateCredentialsCallback(onFinish, this))
        }
    }

    class LogoutFlow(
        auth0: a,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<Any?>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        override fun createLauncher(onFinish: (Result<Any?>) -> Unit): (activity: Activity) -> Unit {
            return { context ->
                if (scheme != scheme.lowercase(Locale.getDefault())) {
                    // This only warns, so a mixed-case scheme still goes on to the logout.
                    Log.w(
                        v_2.a_4,
                        "Please provide the scheme in lowercase and make sure it's the same configured in the intent filter. Android expects the scheme to be lowercase."
                    )
                }
                val callback = VoidCallback(onFinish, this)
                // Reset before the browser check, so it stays null if that check fails.
                v_2.b = null
                // On failure the callback receives an Auth0Exception and no logout URI is built.
                if (!v_2.a(context.packageManager)) {
                    callback.a(
                        Auth0Exception(
                            "Cannot perform web log out",
                            ActivityNotFoundException("No Browser application installed.")
                        )
                    )
                } else {
                    val redirectUri: String = f_2.a(
                        scheme,
                        context.applicationContext.packageName,
                        auth0.b.i_4
                    )
                    val logoutManager = l_2(auth0, callback, redirectUri)
                    logoutManager.d = null
                    // Assigned only on the path that goes on to open the logout URI.
                    v_2.b = logoutManager
                    val client: c_2? = auth0.c
                    if (client != null) {
                        // Added only when auth0.c is non-null, while client_id below is always
                        // added.
                        logoutManager.c["auth0Client"] = client.b
                    }
                    logoutManager.c["client_id"] = logoutManager.a.a_4
                    val urlBuilder: p_2.b = logoutManager.a.b.l()
                    // Segments are appended in order, which gives a path ending in /v2/logout.
                    urlBuilder.a("v2")
                    urlBuilder.a("logout")
                    val uriBuilder: Uri.Builder =
                        Uri.parse(urlBuilder.c().i_4).buildUpon()
                    // Every entry of logoutManager.c becomes a query parameter, in the map's
                    // iteration order.
                    val iterator: Iterator<Map.Entry<String, String>> =
                        logoutManager.c.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry: Map.Entry<String, String> = iterator.next()
                        uriBuilder.appendQueryParameter(
                            entry.key,
                            entry.value
                        )
                    }
                    val logoutUri: Uri = uriBuilder.build()
                    val fullLogoutUrl =
                        "Using the following Logout URI: ${logoutUri.toString()}"
                    // The full URI, query parameters included, is logged only when this flag is
                    // set.
                    if (logoutManager.a.e) {
                        Log.d(l_2.e, fullLogoutUrl)
                    }
                    AuthenticationActivity.a(context, logoutUri, logoutManager.d)
                }
            }
        }
    }

    /**
     * Unlike the other flows, it sets no connection parameter and passes edit_profile as the
     * Boolean true, not as a string.
     */
    class EditProfileFlow(
        auth0: a,
        auth0Scope: String,
        auth0Audience: String,
        auth0Connection: String,
        auth0Scheme: String,
    ) : AuthFlow<i.e.a.g.a>(auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme) {
        override fun createLauncher(
            onFinish: (Result<i.e.a.g.a>) -> Unit
        ): (activity: Activity) -> Unit = { activity ->
            val builder = v_2.a(auth0)
            builder.d(scheme)
            builder.e(scope)
            builder.b(audience)
            builder.c(
                mapOf(
                    "edit_profile" to true
                )
            )
            builder.a(activity, AuthCallback(onFinish, this))
        }
    }

}
