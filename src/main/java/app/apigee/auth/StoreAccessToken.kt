package app.apigee.auth

import com.landerel.maf.data.network.schemas.APIGeeAuth
import app.injection.AppState
import timber.log.Timber

class StoreAccessToken : (APIGeeAuth) -> Unit {

    override fun invoke(authSchema: APIGeeAuth) {
        // The auth object carries the access token, so it is not written to the log
        Timber.d("getAPIGeeCredentials: received")
        // Overwrites any earlier token; requests built after this point send the new value.
        AppState.currentKey = authSchema.accessToken
    }

    companion object {
        val instance = StoreAccessToken()
    }
}
