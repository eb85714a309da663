/*
 * Holds SDK settings and the service locator as shared mutable state that ApiFacade reads in each
 * of its methods. checkSession decides from clientId and sessionId whether to start a session, and
 * SessionIdCallback writes the id that comes back.
 */
package smbu.client

import com.dranotix.calnedex.sdk.data.model.common.Session
import okhttp3.Interceptor
import smbu.client.core.Environment
import app.api.SessionCallback
import app.di.ServiceLocator

internal object SdkHolder {
    var initialized: Boolean = false
    var storeId: String? = null
    var locale: String? = null
    var clientId: String? = null
    var sessionId: String? = null
    var analyticsEnabled: Boolean = false
    var environment: Environment = Environment.Dev
    var country: String? = null
    var language: String? = null
    var currency: String? = null
    var sessionEnabled: Boolean? = true
    lateinit var moduleContainer: ServiceLocator
    var cookies: List<Interceptor>? = null

    /**
     * The property reference's isInitialized lets callers test the lateinit field without an
     * UninitializedPropertyAccessException.
     */
    fun isModuleContainerInitialized(): Boolean = ::moduleContainer.isInitialized

    fun checkSession(): Boolean {
        // A new session is only requested when neither id is set
        if (clientId.isNullOrBlank() && sessionId.isNullOrBlank()) {
            ApiFacade.createSession(SessionIdCallback())
            return false
        }
        // Either id alone is enough, e.g. clientId set with sessionId null returns true.
        return true
    }

    class SessionIdCallback : SessionCallback {
        override fun onSuccess(session: Session) {
            // If data or its sessionId is null, the elvis return leaves the previous sessionId as
            // it was.
            sessionId = session.data?.sessionId ?: return
        }

        /**
         * Failures are dropped, so with both ids still blank the next checkSession call requests a
         * session again.
         */
        override fun onError(throwable: Throwable) {}
    }
}
