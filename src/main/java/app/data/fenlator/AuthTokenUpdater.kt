/*
 * After a successful Apigee auth response, logs the refresh and stores the access token in
 * AppState.currentKey.
 */
package app.data.fenlator

import com.landerel.maf.data.network.schemas.APIGeeAuth
import app.injection.AppState
import timber.log.Timber

object AuthTokenUpdater : (APIGeeAuth) -> Unit {

    override fun invoke(auth: APIGeeAuth) {
        Timber.d("retry getAPIGeeCredentials: token refreshed")
        AppState.currentKey = auth.accessToken
    }
}
