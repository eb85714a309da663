/*
 * Drives sign-in and sign-out for an AuthorizationView. Each action builds a launcher from the
 * auth flow builder and hands it to the view, which runs the flow and calls back with a Result.
 * Logout clears stored user data and sends an analytics event before the flow starts. It then
 * routes to splash or home depending on whether AppState has an active mall. Login, on success,
 * updates the profile, stores identifiers in preferences, sets analytics attributes and may sync
 * share data. Failures and cancellation become view messages, and Rx subscriptions go into
 * compositeDisposable so the base presenter can dispose of them.
 */
package app.injection

import analytics.events.AnalyticsManager
import app.auth.callback.AuthAction
import app.auth.callback.AuthFlowBuilder
import app.auth.profile.ProfileFields
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.resetPreferences
import com.auth0.android.result.Credentials
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationCanceledException
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.common.AuthorizationView
import app.auth.model.IdentityInfo
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import smbu.client.SdkHolder

class LoginPresenter(
        internal val appPreferencesManager: AppPreferencesManager,
        private val authenticationManager: AuthenticationManager,
        private val universalAuthenticationStore: AuthFlowBuilder,
        private val vmsUseCase: TpsVmsRepository,
        private val analyticsManager: AnalyticsManager
) : BasePresenter2<AuthorizationView>(), AuthorizationContract {

    override fun logout() {
        SdkHolder.clientId = null
        appPreferencesManager.resetPreferences()
        appPreferencesManager.isShareDataSynced = false
        (authenticationManager.userInfoStream.value as IdentityInfo?)?.let { identityInfo ->
            val map = mapOf("tealium_event" to "user_logout", "customer_email" to ProfileFields.email(identityInfo).toString(), "event_action" to "user_logout")
            // The event is sent only when an identity is cached, and these three preference fields
            // are blanked only inside this block.
            analyticsManager.sendTealiumEvent("user_logout", map)
            appPreferencesManager.mafId = ""
            appPreferencesManager.memberId = ""
            appPreferencesManager.countryCode = ""
        }
        authenticationManager.logout()
        val logoutEvent = universalAuthenticationStore.create(AuthAction.LogoutAction).createLauncher { result: Result<Any?> ->
            try {
                // The logout result is never read. The lateinit mall is probed instead: if it was
                // never set, the access throws, which maps to null and opens the splash screen;
                // otherwise the home screen opens.
                AppState.ACTIVE_MALL
            } catch (e: UninitializedPropertyAccessException) {
                null
            }.also { mall -> if (mall == null) getView().startSplashActivity() else getView().startHomeActivity() }
        }
        getView().handleUniversalAuth0ViewEvent(logoutEvent)
    }

    override fun login() {
        val loginEvent = universalAuthenticationStore.create(AuthAction.LoginAction).createLauncher { result: Result<Any?> ->
            if (result.isSuccess) {
                getView().showProgress()
                val user = result.getOrNull() as Credentials
                // The update result is observed on the main thread because both callbacks touch
                // the view.
                authenticationManager.updateProfile(user).observeOn(AndroidSchedulers.mainThread()).subscribe({ updateSuccess: Boolean? ->
                    getView().hideProgress()
                    getView().notifyAuthenticationSuccess()
                    // The refresh token is stored as memberId, or an empty string if there is
                    // none, and is then sent as the share_id attribute.
                    appPreferencesManager.memberId = authenticationManager.refreshToken ?: ""
                    // A missing identity or country code stores an empty string.
                    appPreferencesManager.countryCode = (authenticationManager.userInfoStream.value as IdentityInfo?)?.let { ProfileFields.countryCode(it) }?.toString() ?: ""
                    // Any "auth0|" text is removed from the subject. With no identity, the safe
                    // call yields null and toString stores the text "null". The same applies to
                    // the email and phone sent below.
                    appPreferencesManager.mafId = (authenticationManager.userInfoStream.value as IdentityInfo?)?.getSubject().toString().replace("auth0|", "")
                    analyticsManager.setTealiumAttribute("share_id", appPreferencesManager.memberId)
                    analyticsManager.setTealiumAttribute("customer_maf_id", appPreferencesManager.mafId)
                    analyticsManager.setTealiumAttribute("language_code", "en")
                    // Only an empty string skips this attribute.
                    if (appPreferencesManager.countryCode.isNotEmpty()) {
                        analyticsManager.setTealiumAttribute("country_code", appPreferencesManager.countryCode)
                    }
                    val map = mapOf("tealium_event" to "user_login", "customer_email" to (authenticationManager.userInfoStream.value as IdentityInfo?)?.let { ProfileFields.email(it) }.toString(), "event_action" to "user_login", "customer_phone" to (authenticationManager.userInfoStream.value as IdentityInfo?)?.let { ProfileFields.phone(it) }.toString())
                    analyticsManager.sendTealiumEvent("user_login", map)
                    // The sync is attempted only while isShareDataSynced is false, which logout
                    // resets. It also needs a user id equal to "share" ignoring case and a
                    // non-empty refresh token. EnableActionRunnable receives the sync result, and
                    // sync errors are only logged.
                    if (!appPreferencesManager.isShareDataSynced) {
                        val userId = authenticationManager.userId
                        val refreshToken = authenticationManager.refreshToken
                        if (userId?.lowercase(Locale.getDefault()) == "share" && refreshToken != null && refreshToken.isNotEmpty()) {
                            vmsUseCase.syncShareData(userId, refreshToken)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(EnableActionRunnable(this), { Timber.e(it) })
                                    .addTo(compositeDisposable)
                        }
                    }
                    return@subscribe
                }, { error: Throwable ->
                    Timber.e(error)
                    getView().hideProgress()
                    // An authentication error shows its own message; any other error falls back to
                    // the generic description.
                    if (error is AuthenticationManager.AuthenticationError) {
                        getView().showErrorMessage((error as AuthenticationManager.AuthenticationError).errorMessage)
                    } else {
                        getView().showErrorMessage(R.string.generic_error_description)
                    }
                    return@subscribe
                }).addTo(compositeDisposable)
            }
            // This check runs for every result, including after a success has started the profile
            // update; a success carries no exception, so nothing more happens.
            val exception = result.exceptionOrNull()
            exception?.let {
                // A cancelled flow only reports completion and shows no error.
                if (exception is AuthenticationCanceledException) {
                    getView().notifyAuthenticationCompleted()
                } else if (exception is AuthenticationManager.AuthenticationError) {
                    getView().showErrorMessage(exception.errorMessage)
                } else {
                    getView().showErrorMessage(R.string.generic_error_description)
                }
            }
            return@createLauncher
        }
        getView().handleUniversalAuth0ViewEvent(loginEvent)
    }
}
