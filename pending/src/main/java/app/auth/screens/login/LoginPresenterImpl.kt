package app.auth.screens.login

import android.text.InputFilter
import analytics.events.AnalyticsManager
import app.data.preferences.actions.PreferencesRepository
import app.data.vms.mapping.TpsVmsRepository
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import app.validation.InputValidator
import com.auth0.android.result.UserProfile
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.screens.authentication.login.LoginView
import app.injection.AppState
import app.auth.model.getPhoneNumber
import app.ui.util.applyPreferences
import app.ui.util.isPreferencesRequired
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale

/**
 * Logs in, stores identity details, reports analytics, may sync share data and loads preferences
 * before finishing.
 */
class LoginPresenterImpl(

    private val inputValidator: InputValidator,

    private val authenticationManager: AuthenticationManager,

    private val preferencesUseCase: PreferencesRepository,

    private val appPreferencesManager: AppPreferencesManager,

    private val remoteConfigManager: MallConfig,

    private val vmsUseCase: TpsVmsRepository,

    private val analyticsManager: AnalyticsManager

) : BasePresenter2<LoginView>(), LoginPresenter {

    /**
     * Form input validation logic
     */
    override fun isEmailValid(email: CharSequence): Boolean = inputValidator.isValidEmail(email)

    /**
     * Any non-empty password passes, and no length or content rule applies here.
     */
    override fun isPasswordValid(password: String): Boolean = password.isNotEmpty()

    /**
     * Network call for login
     */
    override fun login(email: String, password: String, shareRequired: Boolean) {
        getView().showProgress()

        authenticationManager.login(username = email, password = password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores the refresh token as the member id, or an empty string when there is
                    // none.
                    appPreferencesManager.setMemberId(authenticationManager.getRefreshToken() ?: "")
                    // The country code is written only when a "country" value is found. Otherwise
                    // the earlier value stays.
                    val userInfo = authenticationManager.getUserInfoStream().F() as UserProfile?
                    userInfo?.c()?.get("country")
                        ?.let { appPreferencesManager.setCountryCode(it.toString()) }
                    // Strips the "auth0|" prefix, so "auth0|abc123" is stored as "abc123".
                    val userMafId = authenticationManager.getUserInfoStream().F() as UserProfile?
                    appPreferencesManager.setMafId(
                        userMafId?.b().toString().replace("auth0|", "")
                    )
                    // These attributes are read back from preferences, so they must follow the
                    // setters above.
                    analyticsManager.setTealiumAttribute(
                        attName = "share_id",
                        attValue = appPreferencesManager.getMemberId2()
                    )
                    analyticsManager.setTealiumAttribute(
                        attName = "customer_maf_id",
                        attValue = appPreferencesManager.getMafId2()
                    )
                    // Language is always reported as "en", whatever the device locale.
                    analyticsManager.setTealiumAttribute(
                        attName = "language_code",
                        attValue = "en"
                    )
                    analyticsManager.setTealiumAttribute(
                        attName = "country_code", attValue = appPreferencesManager.getCountryCode2()
                    )
                    if (!appPreferencesManager.isShareDataSynced2()) { // sync share data if it has not been synced yet
                        val userId = authenticationManager.getUserId()
                        val refreshToken = authenticationManager.getRefreshToken()
                        // Syncs only when the user id equals "share", ignoring case, and a
                        // non-empty refresh token exists.
                        if (userId != null && userId.lowercase(Locale.getDefault()) == "share") {
                            if (refreshToken?.isNotEmpty() == true) {
                                // Runs alongside the rest of login; completion does not wait for
                                // this sync.
                                vmsUseCase.syncShareData(userId, refreshToken!!)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        // Set only after the sync emits, so a skipped or failed
                                        // sync leaves it unset.
                                        appPreferencesManager.setShareDataSyncFlag(true)
                                    }.addTo(compositeDisposable)
                            }
                        }
                    }
                    // Sent before preferences load, so it fires even when that fetch later fails.
                    analyticsManager.sendTealiumEvent(
                        eventName = "user_login",
                        extraAttributes = mapOf(
                            "tealium_event" to "user_login",
                            "customer_email" to email,
                            "event_action" to "user_login",
                            "customer_phone" to (authenticationManager.getUserInfoStream().F() as UserProfile?)?.getPhoneNumber()
                                .toString()
                        )
                    )

                    // With user preferences disabled, login completes straight away.
                    if (remoteConfigManager.isUserPreferencesEnabled()) {
                        preferencesUseCase.fetchPreferences(
                            mallId = AppState.getActiveMall().id
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                applyPreferences(
                                    preferences = it,
                                    sharedPreferencesManager = appPreferencesManager
                                )

                                // Login success is announced before choosing which screen follows.
                                getView().notifyLoginApiSuccess()

                                // The preferences screen appears only when the caller asked for it
                                // and isPreferencesRequired agrees.
                                if (shareRequired && isPreferencesRequired(
                                        appPreferencesManager,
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
                                // A failed preferences fetch still completes login and skips the
                                // preferences screen.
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
                    v.a.a.c(it)

                    getView().hideProgress()

                    // Authentication errors show their own message, and anything else shows the
                    // generic error text.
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
        // Visibility comes from the mall config flag "share_banner_login_visibility".
        return remoteConfigManager.isFlagEnabled(
            "share_banner_login_visibility"
        )
    }

    override fun getInputFilter(): InputFilter = InputValidator.NoWhitespaceFilter()
}
