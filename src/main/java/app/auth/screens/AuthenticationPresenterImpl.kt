/*
 * Drives the sign-in screen: it builds an authentication flow, gives the flow's launcher to the
 * view, and handles the flow's result on the main thread. After a successful login the profile is
 * refreshed, and control then passes to this package's callback classes. Those callbacks read this
 * presenter's public fields to update the view, preferences and analytics. Preference loading and
 * the share-data sync are public so those callbacks can start them, and every subscription here is
 * added to the inherited compositeDisposable.
 */
package app.auth.screens

import android.os.Handler
import android.os.Looper
import app.auth.callback.AuthAction
import app.auth.callback.AuthFlowBuilder
import app.data.preferences.actions.PreferencesRepository
import app.data.vms.mapping.TpsVmsRepository
import app.injection.AppState
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import app.ui.util.showErrorMessage
import analytics.events.AnalyticsManager
import com.auth0.android.result.Credentials
import com.dranotix.authentication.AuthenticationCanceledException
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.screens.authentication.AuthenticationView
import com.belongi.citycenter.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class AuthenticationPresenterImpl @AssistedInject constructor(

        @Assisted
        val view: AuthenticationView,
        @JvmField internal val universalAuthenticationStore: AuthFlowBuilder,
        val authenticationManager: AuthenticationManager,
        val remoteConfigManager: MallConfig,
        val preferencesUseCase: PreferencesRepository,
        val appPreferencesManager: AppPreferencesManager,
        private val vmsUseCase: TpsVmsRepository,
        val analyticsManager: AnalyticsManager)
    : BasePresenter2<AuthenticationView>(), AuthenticationContract {



    /**
     * Assisted factory: the caller supplies only the view, and every other constructor argument is
     * injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(view: AuthenticationView): AuthenticationPresenterImpl
    }

    /**
     * Syncs the share member data with the VMS once, if it has not been synced yet.
     */
    fun fetchShareDataIfNeeded() {
        // The synced flag gates the whole method, so once a sync has succeeded, later calls do
        // nothing.
        if (!appPreferencesManager.isShareDataSynced) {
            val memberId = authenticationManager.userId
            val memberPass = authenticationManager.refreshToken

            // Only a user whose id equals "share" ignoring case, for example "SHARE", and who has
            // a non-empty refresh token is synced; the refresh token is passed as the member
            // password.
            if (memberId.lowercase(Locale.getDefault()) == "share" && !memberPass.isNullOrEmpty()) {
                vmsUseCase
                        .syncShareData(memberId, memberPass)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            appPreferencesManager.isShareDataSynced = true
                        }, {
                            // Left unsynced so a later call tries again.
                        })
                        .addTo(compositeDisposable)
            }
        }
    }

    override fun onLoginClicked(editMode: Boolean) {
        // The bottom sheet is hidden first; the flow is launched by the view from the event
        // returned below.
        view.hideBottomSheet()
        val authFlow = universalAuthenticationStore.create(AuthAction.LoginAction)
        val viewEvent = authFlow.createLauncher {
            val result: Result<Any?> = it

            result.onSuccess { credentials ->
                view.showProgress()
                // The success value must be a Credentials instance, or this cast throws; progress
                // stays visible until one of the login callbacks hides it.
                authenticationManager.updateProfile(credentials as Credentials)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LoginSuccessCallback(this, editMode), LoginErrorCallback(this))
                        .addTo(compositeDisposable)
            }
            result.onFailure {
                when(it) {
                    is AuthenticationCanceledException -> {
                        // Cancellation only notifies the view; unlike the other failures, it shows
                        // no error and does not signal completion.
                        view.notifyLoginCanceled()
                    }
                    is AuthenticationError -> {
                        view.notifyAuthenticationCompleted()
                        view.showErrorMessage(it.errorMessage)
                    }
                    else -> {
                        view.notifyAuthenticationCompleted()
                        view.showErrorMessage(R.string.generic_error_description)
                    }
                }
            }
        }
        view.handleUniversalAuth0ViewEvent(viewEvent)
    }

    override fun signUp(editMode: Boolean) {
        // Sign-up first runs a logout flow; its result value is ignored, and when it reports back,
        // a login flow is started.
        val authFlow = universalAuthenticationStore.create(AuthAction.LogoutAction)
        val viewEvent = authFlow.createLauncher {
            val mainThreadHandler = Handler(Looper.getMainLooper())
            // Posting to the main looper runs the login launch and the back-stack change on the
            // main thread, after the logout callback has returned.
            mainThreadHandler.post {
                onLoginClicked(editMode)
                view.setNextBackStack(AuthenticateBackStack)
            }
        }

        view.handleUniversalAuth0ViewEvent(viewEvent)
    }

    /**
     * Loads preferences for the active mall; both outcomes go to callbacks that hide progress and
     * notify the view.
     */
    fun getUserPreferences(editMode: Boolean) {
        preferencesUseCase
                .fetchPreferences(AppState.activeMall.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PreferencesLoadedCallback(this, editMode), PreferencesErrorCallback(this))
                .addTo(compositeDisposable)
    }
}
