package app.auth.screens

import auth.profile.BookingFormatter

class LoginSuccessCallback(val authPresenter: AuthenticationPresenterImpl, private val editMode: Boolean) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (authPresenter.remoteConfigManager.isUserPreferencesEnabled()) {
            authPresenter.getUserPreferences(editMode)
        } else {
            authPresenter.view.hideProgress()
            authPresenter.view.notifyAuthenticationSuccess()
            authPresenter.view.notifyAuthenticationCompleted()
        }
        authPresenter.appPreferencesManager.memberId = authPresenter.authenticationManager.getRefreshToken().orEmpty()
        if (authPresenter.authenticationManager.getUserInfoStream().value?.c()?.get("country") != null) {
            authPresenter.appPreferencesManager.countryCode = (authPresenter.authenticationManager.getUserInfoStream().value?.c()?.get("country")).toString()
        }
        authPresenter.appPreferencesManager.mafId = authPresenter.authenticationManager.getUserInfoStream().value?.b().toString().replace("auth0|", "")
        authPresenter.analyticsManager.setTealiumAttribute("share_id", authPresenter.appPreferencesManager.memberId)
        authPresenter.analyticsManager.setTealiumAttribute("customer_maf_id", authPresenter.appPreferencesManager.mafId)
        authPresenter.analyticsManager.setTealiumAttribute("language_code", "en")
        if (authPresenter.appPreferencesManager.countryCode.isNotEmpty()) {
            authPresenter.analyticsManager.setTealiumAttribute("country_code", authPresenter.appPreferencesManager.countryCode)
        }
        val userEmail = authPresenter.authenticationManager.getUserInfoStream().value?.let { BookingFormatter.formatEmail(it) }.toString()
        val userPhone = authPresenter.authenticationManager.getUserInfoStream().value?.let { BookingFormatter.formatPhone(it) }.toString()
        authPresenter.analyticsManager.sendTealiumEvent(
                eventName = "user_login",
                params = mapOf("tealium_event" to "user_login", "customer_email" to userEmail, "event_action" to "user_login", "customer_phone" to userPhone)
        )
        authPresenter.fetchShareDataIfNeeded()
    }
}
