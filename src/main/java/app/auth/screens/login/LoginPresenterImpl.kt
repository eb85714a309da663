/*
 * Login presenter that validates the form and runs the login call. On success it stores user
 * identifiers in app preferences and pushes them as analytics attributes. It may sync share data
 * once and sends a login event. It then optionally fetches user preferences before telling the
 * view that login is done. Every subscription is observed on the main thread and tracked in the
 * base presenter's composite disposable. A login error ends progress and reports a message.
 */
package app.auth.screens.login

import android.text.InputFilter
import analytics.events.AnalyticsManager
import app.data.preferences.actions.PreferencesRepository
import app.data.vms.mapping.TpsVmsRepository
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import app.validation.InputValidator
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.screens.authentication.login.LoginView
import app.injection.AppState
import app.user.extensions.auth.phone
import timber.log.Timber
import app.ui.util.applyPreferences
import app.ui.util.isPreferencesRequired
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class LoginPresenterImpl(

    private val inputValidator: InputValidator,

    private val authenticationManager: AuthenticationManager,

    private val preferencesUseCase: PreferencesRepository,

    val appPreferencesManager: AppPreferencesManager,

    private val remoteConfigManager: MallConfig,

    private val vmsUseCase: TpsVmsRepository,

    private val analyticsManager: AnalyticsManager

) : BasePresenter2<LoginView>(), LoginPresenter {

    /**
     * Form input validation logic
     */
    override fun isEmailValid(email: CharSequence): Boolean = inputValidator.isValidEmail(email)

    /**
     * Only emptiness is checked here, so a single space passes.
     */
    override fun isPasswordValid(password: String): Boolean = password.isNotEmpty()

    /**
     * Network call for login
     */
    override fun login(email: String, password: String, shareRequired: Boolean) {
        // Progress stays shown until one of the branches below hides it, including the preference
        // fetch after a successful login.
        getView().showProgress()

        authenticationManager.login(email = email, password = password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // memberId takes the refresh token, or an empty string when there is none.
                    appPreferencesManager.memberId = authenticationManager.refreshToken ?: ""
                    val userInfo = authenticationManager.userInfoStream.value
                    // The country claim is copied only when present; otherwise the stored
                    // countryCode is kept.
                    userInfo?.userInfo?.get("country")
                        ?.let { appPreferencesManager.countryCode = it.toString() }
                    val userMafId = authenticationManager.userInfoStream.value
                    // The subject is stored with its provider prefix stripped: a subject made of
                    // that prefix followed by 12345 stores mafId 12345.
                    appPreferencesManager.mafId = userMafId?.subject.toString().replace("auth0|", "")
                    // The attributes are set from the values saved just above, so these calls must
                    // follow those assignments.
                    analyticsManager.setTealiumAttribute(
                        key = "share_id",
                        value = appPreferencesManager.memberId
                    )
                    analyticsManager.setTealiumAttribute(
                        key = "customer_maf_id",
                        value = appPreferencesManager.mafId
                    )
                    // The language code is sent as a fixed value, not read from the device locale.
                    analyticsManager.setTealiumAttribute(
                        key = "language_code",
                        value = "en"
                    )
                    analyticsManager.setTealiumAttribute(
                        key = "country_code", value = appPreferencesManager.countryCode
                    )
                    if (!appPreferencesManager.isShareDataSynced) { // sync share data if it has not been synced yet
                        val userId = authenticationManager.userId
                        val refreshToken = authenticationManager.refreshToken
                        // The sync runs only for a user id equal to share in any letter case and a
                        // non-empty refresh token. The flag is set only after a successful sync,
                        // so a failed sync runs again at the next login.
                        if (userId != null && userId.lowercase(Locale.getDefault()) == "share") {
                            if (refreshToken?.isNotEmpty() == true) {
                                vmsUseCase.syncShareData(userId, refreshToken!!)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        appPreferencesManager.isShareDataSynced = true
                                    }, { Timber.e(it) }).addTo(compositeDisposable)
                            }
                        }
                    }
                    // The event carries the email as typed in the form and the phone from the
                    // current user info.
                    analyticsManager.sendTealiumEvent(
                        eventName = "user_login",
                        map = mapOf(
                            "tealium_event" to "user_login",
                            "customer_email" to email,
                            "event_action" to "user_login",
                            "customer_phone" to authenticationManager.userInfoStream.value?.phone()
                                .toString()
                        )
                    )

                    // With user preferences enabled, completion waits for a preference fetch for
                    // the active mall. Otherwise the view is finished at once.
                    if (remoteConfigManager.isUserPreferencesEnabled()) {
                        preferencesUseCase.fetchPreferences(
                            mallId = AppState.activeMall.id
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Fetched preferences are written into appPreferencesManager
                                // before the view is notified, so the isPreferencesRequired check
                                // below reads them.
                                applyPreferences(
                                    prefs = it,
                                    appSharedPref = appPreferencesManager
                                )

                                getView().notifyLoginApiSuccess()

                                // The preferences screen is shown only when shareRequired is true
                                // and isPreferencesRequired returns true for the current login
                                // state. Both paths hide progress first.
                                if (shareRequired && appPreferencesManager.isPreferencesRequired(
                                        authenticationManager.isLoggedIn()
                                    )
                                ) {
                                    getView().hideProgress()
                                    getView().showPreferencesScreen()
                                } else {
                                    getView().hideProgress()
                                    getView().notifyLoginCompleted()
                                }
                            }) {
                                // A failed preference fetch does not fail the login. The view gets
                                // the same calls as when preferences are disabled.
                                it.printStackTrace()
                                getView().hideProgress()
                                getView().notifyLoginApiSuccess()
                                getView().notifyLoginCompleted()
                            }.addTo(compositeDisposable)
                    } else {
                        getView().hideProgress()
                        getView().notifyLoginApiSuccess()
                        getView().notifyLoginCompleted()
                    }
                }, {
                    // Login failures hide progress and report a message. An AuthenticationError
                    // supplies its own text; any other error uses the generic description.
                    Timber.e(it)

                    getView().hideProgress()

                    when (it) {
                        is AuthenticationError -> getView().notifyLoginFailed(it.errorMessage)
                        else -> getView().notifyLoginFailed(R.string.generic_error_description)
                    }
                })
                .addTo(compositeDisposable)
    }

    /**
     * Flags
     */
    override fun isShareBannerVisible(): Boolean {
        // Reads the remote flag on each call; this presenter caches no value.
        return remoteConfigManager.isFlagEnabled(
            "share_banner_login_visibility"
        )
    }

    /**
     * A fresh filter instance is built for each call.
     */
    override fun getInputFilter(): InputFilter = InputValidator.NoWhitespaceFilter()
}
