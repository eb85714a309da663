/*
 * Filters the active mall's services by the remote config and pushes the result to the view. It
 * also maps the auth outcomes that the base presenter's hooks report onto logged-out,
 * login-disabled or logged-in view setups.
 */
package app.home.services

import android.content.Context
import app.auth.model.IdentityInfo
import app.injection.AppState
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.data.usecases.malls.FeatureFlag
import com.landerel.maf.screens.homescreen.service.ServiceView
import com.jakewharton.rxrelay2.BehaviorRelay

class ServicesPresenterImpl(
    private val authenticationManager: AuthenticationManager,
    private val remoteConfigManager: MallConfig
) : BasePresenter2<ServiceView>(), ServicesPresenter {

    override fun loadServices(context: Context) {
        val services = arrayListOf<ServiceAdapter.ServiceItem>()
        // Only services enabled in the remote config are shown
        services.addAll(
            AppState.activeMall.services.filter {
                remoteConfigManager.getEnabledServices().contains(it.code)
            })
        getView().bindServices(services)
    }

    override fun onUserMissing() {
        getView().configureForLoggedOutSession()
    }

    override fun onLoginUnavailable() {
        getView().authenticationDisabled()
    }

    override fun onUserLoaded() {
        getView().configureForLoggedInSession()
    }

    /**
     * Returns the manager's own relay, so a new subscriber gets its latest identity at once.
     */
    override fun authStatus(): BehaviorRelay<IdentityInfo> =  authenticationManager.userInfoStream
}
