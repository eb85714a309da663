/*
 * Error callback that writes an APIGee credential failure to the debug log, shared through its
 * companion instance.
 */
package app.apigee.auth

import timber.log.Timber

class CredentialsErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.d("getAPIGeeCredentials error: $error")
    }

    companion object {
        val instance = CredentialsErrorLogger()
    }
}
