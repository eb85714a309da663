package app.data.parking.consumers

import com.landerel.maf.data.network.schemas.APIGeeAuth
import app.injection.AppState
import timber.log.Timber

class RetryStoreAccessToken : (APIGeeAuth) -> Unit {

    override fun invoke(authSchema: APIGeeAuth) {
        // The auth object carries the access token, so it is not written to the log
        Timber.d("retry getAPIGeeCredentials: received")
        // Only later requests pick this up; the request that failed has already reported its
        // error.
        AppState.currentKey = authSchema.accessToken
    }

    companion object {
        val instance = RetryStoreAccessToken()
    }
}
