/*
 * Handles a successful profile update after login. It either hands off to preference loading or
 * ends the flow. It then stores identifiers from the authentication manager, pushes them as
 * analytics attributes, sends a login event and tries the share-data sync. The Boolean argument is
 * ignored.
 */
package app.auth.screens

import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.phone

class LoginSuccessCallback(val authPresenter: AuthenticationPresenterImpl, private val editMode: Boolean) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (authPresenter.remoteConfigManager.isUserPreferencesEnabled()) {
            // When preferences are enabled, progress stays visible and the preference callbacks
            // finish the flow.
            authPresenter.getUserPreferences(editMode)
        } else {
            authPresenter.view.hideProgress()
            authPresenter.view.notifyAuthenticationSuccess()
            authPresenter.view.notifyAuthenticationCompleted()
        }
        authPresenter.appPreferencesManager.memberId = authPresenter.authenticationManager.refreshToken.orEmpty()
        // The country code is overwritten only when the user info has a country; otherwise the
        // stored value is left as it was.
        if (authPresenter.authenticationManager.userInfoStream.value?.userInfo?.get("country") != null) {
            authPresenter.appPreferencesManager.countryCode = (authPresenter.authenticationManager.userInfoStream.value?.userInfo?.get("country")).toString()
        }
        // The subject prefix is stripped, so "auth0|abc123" is stored as "abc123".
        authPresenter.appPreferencesManager.mafId = authPresenter.authenticationManager.userInfoStream.value?.subject.toString().replace("auth0|", "")
        authPresenter.analyticsManager.setTealiumAttribute("share_id", authPresenter.appPreferencesManager.memberId)
        authPresenter.analyticsManager.setTealiumAttribute("customer_maf_id", authPresenter.appPreferencesManager.mafId)
        authPresenter.analyticsManager.setTealiumAttribute("language_code", "en")
        if (authPresenter.appPreferencesManager.countryCode.isNotEmpty()) {
            authPresenter.analyticsManager.setTealiumAttribute("country_code", authPresenter.appPreferencesManager.countryCode)
        }
        // Email and phone fall back to empty strings when no user info is available.
        val userEmail = authPresenter.authenticationManager.userInfoStream.value?.let { it.customerEmail() }?.toString().orEmpty()
        val userPhone = authPresenter.authenticationManager.userInfoStream.value?.let { it.phone() }?.toString().orEmpty()
        authPresenter.analyticsManager.sendTealiumEvent(
                eventName = "user_login",
                map = mapOf("tealium_event" to "user_login", "customer_email" to userEmail, "event_action" to "user_login", "customer_phone" to userPhone)
        )
        authPresenter.fetchShareDataIfNeeded()
    }
}
