/*
 * Presents the signed-in user's profile screen: it binds cached or streamed user info to the
 * ProfileView, sends page-view and logout analytics, and builds universal-auth launchers for
 * profile editing and logout that it hands to the view. A profile-edit result flows from the
 * launcher callback into authenticationManager.updateProfile and then into LoginSuccessCallback or
 * LoginErrorCallback, which reach the view through viewOf. Share-membership data is fetched on an
 * IO thread and delivered on the main thread, and all three Rx subscriptions go into
 * compositeDisposable.
 */
package i.a0.a.g.profile

import android.content.Context
import app.auth.callback.AuthAction
import app.auth.callback.AuthFlowBuilder
import analytics.events.AnalyticsManager
import app.mall.config.MallConfig
import app.util2.onErrorResumeWithModel
import smbu.client.SdkHolder
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.customerFirstName
import app.user.extensions.auth.customerLastName
import app.user.extensions.auth.customerPhone
import app.data.payment.mapping.CardsRepository
import app.data.payment.mapping.ShareMemberDetailsMapper
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import i.a0.a.g.n.more.MoreAdapter
import app.ui.util.resetPreferences
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import app.auth.model.IdentityInfo
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationCanceledException
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.screens.profile.ProfileView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProfilePresenter(private val authenticationManager: AuthenticationManager,
                                private val appPreferencesManager: AppPreferencesManager,
                                private val remoteConfigManager: MallConfig,
                                private val paymentUseCase: CardsRepository,
                                private val universalAuthenticationStore: AuthFlowBuilder,
                                private val analyticsManager: AnalyticsManager
                                )
    : BasePresenter2<ProfileView>(), ProfileContract {

    // Exposes the protected view to the login callbacks
    fun viewOf(presenter: ProfilePresenter): ProfileView {
        return presenter.view
    }

    /**
     * The progress dialog is shown before the launcher is built; the callback below hides it
     * directly on failure, or through the login callbacks once updateProfile finishes.
     */
    override fun handleUniversalAuth() {

        view.showProgressDialog()
        val action = AuthAction.EditProfileAction
        val authCallBack = universalAuthenticationStore.create(action)

        val obs = authCallBack.createLauncher{ result: Result<Any?> ->

            if (result.isSuccess) {
                // A successful result is taken to hold Credentials; any other value makes this
                // cast throw inside the callback.
                val tokens = result.getOrThrow() as Credentials

                // The new tokens go to updateProfile, whose result is observed on the main thread
                // because both handlers touch the view.
                val router = authenticationManager.updateProfile(tokens).observeOn(AndroidSchedulers.mainThread())

                val successHandler = LoginSuccessCallback(this)

                val errorHandler = LoginErrorCallback(this)

                val disposable = router.subscribe( { success -> successHandler(success) },
                    { error -> errorHandler(error) })

                compositeDisposable.add(disposable)


            }else {
                result.exceptionOrNull()?.let {
                    view.hideProgressDialog()
                    // Cancellation maps to null, so the user only sees the dialog close; an
                    // AuthenticationError shows its own message, and anything else shows the
                    // generic string.
                    val messageId = when (it) {
                        is AuthenticationCanceledException -> null
                        is AuthenticationManager.AuthenticationError -> it.errorMessage
                        else -> R.string.generic_error_description
                    }
                    messageId?.let { view.showErrorMessage(it) }
                    Timber.e(it)
                }
            }
        }

        // Nothing is launched in this method itself; the built launcher is passed to the view.
        view.handleUniversalAuth0ViewEvent(obs)
    }


    /**
     * Cache of the last emitted user info; once it is set, loadProfile binds from it instead of
     * subscribing again.
     */
    private var profileData: IdentityInfo? = null

    override fun getProfileObservable(): Observable<UserProfile> {
        return authenticationManager.userInfo
    }

    override fun loadProfile() {
        if (profileData != null) {
            view.bindProfileData(profileData!!)
        } else {
            view.showProgress()
            // The subscription is not limited to one item, so every later emission hides progress,
            // replaces the cache and rebinds the view.
            val disposable = authenticationManager.userInfoStream.observeOn(AndroidSchedulers.mainThread()).subscribe { info ->
                view.hideProgress()
                profileData = info
                view.bindProfileData(info) }
            compositeDisposable.add(disposable)
        }
        // When value is null, toString() on the null result sends the literal text "null" rather
        // than an empty value.
        val email = authenticationManager.userInfoStream.value?.let { it.customerEmail() }.toString()
        val firstName = authenticationManager.userInfoStream.value?.let { it.customerFirstName() }.toString()
        val lastName = authenticationManager.userInfoStream.value?.let { it.customerLastName() }.toString()
        val customerPhone = authenticationManager.userInfoStream.value?.let { it.customerPhone() }.toString()
        analyticsManager.sendTealiumKeyedEvent(
                "profile_page_view", mapOf(
                "customer_email" to email,
                "customer_first_name" to firstName,
                "customer_last_name" to lastName,
                "customer_phone" to customerPhone,
                "page_name" to "Profile Page",
                "tealium_event" to "profile_page_view"
            )

        )
    }


    /**
     * Order: SDK client id, preferences and the share-sync flag are cleared first, then analytics
     * and the stored ids, then the authentication manager's logout, and last the universal logout
     * launcher.
     */
    override fun logout() {
        SdkHolder.clientId = null
        appPreferencesManager.resetPreferences()
        appPreferencesManager.isShareDataSynced = false
        // User info is read before authenticationManager.logout() runs; when it is absent, no
        // logout event is sent and the three ids below are not blanked here.
        val data = authenticationManager.userInfoStream.value
        data?.let {
            analyticsManager.sendTealiumEvent(
                "user_logout", mapOf(
                    "tealium_event" to "user_logout",
                    "customer_email" to it.customerEmail().toString(),
                    "event_action" to "user_logout"
                )
            )

            appPreferencesManager.mafId = ""
            appPreferencesManager.memberId = ""
            appPreferencesManager.countryCode = ""

        }
        authenticationManager.logout()
        val action = AuthAction.LogoutAction
        val authCallBack = universalAuthenticationStore.create(action)

        val obs = authCallBack.createLauncher{
                // The launcher's result is ignored, so the view is told logout completed whether
                // it succeeded or failed.
                _: Result<Any?> -> view.notifyLogoutCompleted()
        }

        view.handleUniversalAuth0ViewEvent(obs)
    }

    override fun fetchShareData() {
        // Nothing happens at all when this flag is off; without a refresh token the user is sent
        // straight to share registration.
        if(remoteConfigManager.isCalneDexEnabled()) {

            val refreshToken = authenticationManager.refreshToken
            if(!refreshToken.isNullOrEmpty()) {
                // Fetched on an IO thread, mapped, given onErrorResumeWithModel's fallback, and
                // delivered on the main thread. A share with no memberId counts as not registered,
                // so failure is reported and registration is shown, while a stream error only
                // reports failure.
                val disposable = paymentUseCase.pmsApi.getShareMemberDetails(authenticationManager.refreshToken!!)
                        .subscribeOn(Schedulers.io())
                        .map(ShareMemberDetailsMapper::invoke)
                        .onErrorResumeWithModel()
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ share ->
                            if(share.memberId != null)
                                view.onFetchingShareDataSuccess(share)
                            else{
                                view.onFetchingShareDataFailure()
                                view.showShareRegistration()
                            }
                        }, { view.onFetchingShareDataFailure()})

                compositeDisposable.add(disposable)
            }else{
                view.showShareRegistration()
            }

        }
    }

    override fun isShareFeatureEnabled(): Boolean {
        // Reads the ticketless-parking flag from the mall config.
        return remoteConfigManager.isTicketlessParkingEnabled()
    }

    /**
     * Copies the active mall's legal entries into a new list, casting each to MoreItem; an element
     * of another type makes the cast throw, and empty legals give an empty list.
     */
    override fun getLegalItems(context: Context): ArrayList<MoreAdapter.MoreItem<*>> {
        val result = arrayListOf<MoreAdapter.MoreItem<*>>()
        result.addAll(AppState.activeMall.legals.map {
            it as MoreAdapter.MoreItem<*>
        })
        return result
    }

    override fun isFeatureEnabled(): Boolean {
        // Reads the ticketless-parking-payment flag from the mall config.
        return remoteConfigManager.isTicketlessParkingPaymentEnabled()
    }
}
