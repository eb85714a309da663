package presentation.fragment

import app.api.SessionCallback
import com.dranotix.calnedex.sdk.data.model.common.Session
import smbu.client.ApiFacade
import smbu.client.SdkHolder

class SessionSaver(val fragment: BaseFragment<*>) : SessionCallback {
    private var isRetry = false
    /**
     * Stores the id of the created session.
     *
     * @param session The callback result.
     */
    override fun onSuccess(session: Session) {
        // A session without an id leaves the stored values untouched.
        session.data?.sessionId?.let {

            fragment.appPreferencesManager.calneDexGuestSessionId = it

            SdkHolder.sessionId = it

            fragment.appPreferencesManager.calneDexGuestSessionIdTimeStamp = System.currentTimeMillis()
        }
    }

    /**
     * Requests a new session after a failed attempt.
     *
     * @param throwable The api error.
     */
    override fun onError(throwable: Throwable) {
        // A first failure starts one new request whose result is saved through the same fragment.
        if (!isRetry) {
            ApiFacade.createSession(SessionSaver(fragment).apply { isRetry = true })
        }
    }
}
