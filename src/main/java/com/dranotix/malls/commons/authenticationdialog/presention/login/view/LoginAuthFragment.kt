/*
 * Runs the login screen inside the authentication activity. injectDependencies builds an
 * AuthComponent by hand and creates the login and profile use cases, the remote config manager and
 * the analytics and preference managers. onViewCreated reads intent extras from the host activity
 * to show or hide parts of the screen. It then sends field edits and button clicks through
 * RxBinding into adapter classes that post state to the view model, log in or navigate. View-model
 * LiveData drives progress, login-button state, success handling and errors, and the Rx
 * subscriptions sit in one CompositeDisposable tied to the view lifecycle.
 */
package com.dranotix.malls.commons.authenticationdialog.presention.login.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.dranotix.malls.commons.authenticationdialog.AuthenticationLoginActivity

import app.ui.base.BaseFragment
import app.dialog.getCoreComponent
import app.util2.AppUtils.observeLiveData
import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import app.malls.features.commons.auth.throttleClicks
import app.auth.di2.ApplicationModule
import app.auth.di2.AuthComponent
import app.auth.di2.ViewModelFactory
import app.auth.databinding.LoginBinding
import app.auth.data.login.LoginRepositoryImpl
import app.auth.data.profile.ProfileRepositoryImpl
import app.auth.domain.login.usecase.LoginUseCase
import app.auth.domain.profile.usecase.ProfileUseCase
import app.login.adapters.ButtonEnableObserver
import app.login.adapters.CloseLoginActivityAction
import app.login.adapters.DoLoginAction
import app.login.adapters.ForgotPasswordClickConsumer
import app.login.adapters.GuestClickConsumer
import app.login.adapters.LoginClickConsumer
import app.login.adapters.LoginErrorHandler
import app.login.adapters.LoginObserver
import app.login.adapters.LoginSuccessObserver
import app.login.adapters.NavigateToForgetPasswordAction
import app.login.adapters.NavigateToSignUpAction
import app.login.adapters.NewAccountClickConsumer
import app.login.adapters.ProfileSuccessObserver
import app.login.adapters.ProgressLoadingObserver
import app.login.viewmodel.EmailFieldValidator
import app.login.viewmodel.LoadingStateConsumer
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModelPredicate
import app.login.viewmodel.PostLoadingStateAction
import app.mall.config.remote.FirebaseRemoteConfigFactory
import app.mall.config.remote.RemoteConfigManagerFactory
import app.mall.config.remote.RemoteConfigKeys

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.Objects

class LoginAuthFragment : BaseFragment<LoginBinding, LoginViewModel>(R.layout.fragment_login_auth) {
    /**
     * Set only in injectDependencies; setupBinding reads it, so injectDependencies has to run
     * first or lateinit access throws.
     */
    private lateinit var factory: ViewModelFactory
    /**
     * Copied from the host intent in onViewCreated and false when the extra is missing; it decides
     * whether the guest button is shown.
     */
    private var showContinueAsGuest = false
    private var showContent = false
    /**
     * Each Objects.requireNonNull fails at once with a NullPointerException carrying its message
     * if the component hands back null, rather than passing null into a repository or manager.
     */
    override fun injectDependencies() {
        val appComponent =
            AuthComponent.builder()
                .commonDeps(getCoreComponent())
                .commonModule(RemoteConfigKeys()).activityDeps(ApplicationModule(requireActivity().application)).build()
        // The login and profile use cases share one API service from the component and wrap
        // separate repositories over the same authentication manager.
        val loginInteractor = LoginUseCase(
            LoginRepositoryImpl(
                appComponent.apiService(),
                Objects.requireNonNull(
                    appComponent.commonDeps.getAuthenticationManager(),
                    "Cannot return null from a non-@Nullable component method"
                )
            )
        )
        val profileInteractor = ProfileUseCase(
            ProfileRepositoryImpl(
                appComponent.apiService(),
                Objects.requireNonNull(
                    appComponent.commonDeps.getAuthenticationManager(),
                    "Cannot return null from a non-@Nullable component method"
                )
            )
        )

        // The same RemoteConfigKeys instance passed to commonModule is used to create the Firebase
        // config and then the manager.
        val remoteConfigModule = appComponent.remoteConfigKeys
        val remoteConfig = FirebaseRemoteConfigFactory.createRemoteConfig(remoteConfigModule)
        val application = Objects.requireNonNull(
            appComponent.commonDeps.getApplication(),
            "Cannot return null from a non-@Nullable component method"
        )
        val ltConfig = RemoteConfigManagerFactory.createManager(remoteConfigModule, remoteConfig, application)

        // Gives the view model both use cases and the config manager, which onViewCreated later
        // reads through remoteConfigManager.
        viewModel = LoginViewModel(
            loginInteractor,
            profileInteractor, ltConfig
        )
        analyticsManager = Objects.requireNonNull(
            appComponent.commonDeps.getAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        ecommerceAnalyticsManager = Objects.requireNonNull(
            appComponent.commonDeps.getEcommerceAnalytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        appPreferencesManager = Objects.requireNonNull(
            appComponent.commonDeps.getAppPreferences(),
            "Cannot return null from a non-@Nullable component method"
        )
        factory = appComponent.viewModelFactory()
    }

    /**
     * Gets the view model from a ViewModelProvider scoped to this fragment, built with the factory
     * from injectDependencies, and stores it in viewModel.
     */
    override fun setupBinding() {
        viewModel = (
            ViewModelProvider(
                this,
                factory
            ).get(
                LoginViewModel::class.java
            )
        )
    }

    override fun setupViews() {
    }

    /**
     * One container per fragment instance: clear in onDestroyView keeps it usable for the next
     * view, while dispose in onDestroy means anything added later is disposed right away.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions bound to this view are released with it; onViewCreated makes them again.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textHeader.text =
            String.format(
                getString(R.string.login_description),
                "Example Mall"
            )
        // Each cast throws ClassCastException if the fragment is hosted by another activity, and
        // every missing extra reads as false.
        val isPreferencesEnabledByComingArea =
            (activity as AuthenticationLoginActivity).intent.getBooleanExtra("preferencesEnabledByComingArea", false)
        showContinueAsGuest = (activity as AuthenticationLoginActivity).intent.getBooleanExtra("showContinueAsGuest", false)
        showContent = (activity as AuthenticationLoginActivity).intent.getBooleanExtra("showContent", false)
        binding.setLoggedIn(showContent)
        if (showContinueAsGuest) {
            binding.buttonGuest.visibility = View.VISIBLE
        } else {
            binding.buttonGuest.visibility = View.GONE
        }
        // The login content block shows only when the remote flag is on and is removed from layout
        // otherwise.
        if (viewModel.remoteConfigManager.isFlagEnabled("share_banner_login_visibility")) {
            binding.linearLoginContent.visibility = View.VISIBLE
        } else {
            binding.linearLoginContent.visibility = View.GONE
        }

        // The login button starts disabled and dimmed, and the validation stream below sets its
        // state from then on.
        setViewEnabledDimmed(binding.buttonLogin, false)

        // Validates email and password whenever either field changes
        val emailObservable = binding.editTextEmail.textChanges()
        val passwordObservable = binding.editTextPassword.textChanges()


        // combineLatest emits each time either field changes, pairing the newest email and
        // password. RxBinding textChanges emits the current text on subscribe, so one check runs
        // straight away with the initial values.
        val credentialsObservable =
            Observables.combineLatest(emailObservable, passwordObservable)

        // The validator is given both fields. The result of the mapped predicate is handed through
        // LoadingStateConsumer and PostLoadingStateAction to the view model.
        val validPredicate = EmailFieldValidator(binding.editTextEmail, binding.editTextPassword)

        // This subscription goes into the fragment's disposable, so it is released with the view.
        credentialsObservable.map(LoginViewModelPredicate(validPredicate)).subscribe(
            LoadingStateConsumer(
                PostLoadingStateAction(
                    viewModel
                )
            )
        ).addTo(compositeDisposable)

        // throttleClicks limits rapid repeat taps, and each consumer wraps an action holding this
        // fragment, which does the login, the navigation or the closing.
        binding.buttonLogin.clicks().throttleClicks().subscribe(LoginClickConsumer(DoLoginAction(this))).addTo(compositeDisposable)
        binding.buttonNewAccount.clicks().throttleClicks().subscribe(NewAccountClickConsumer(NavigateToSignUpAction(this))).addTo(compositeDisposable)
        binding.buttonForgotPassword.clicks().throttleClicks().subscribe(ForgotPasswordClickConsumer(NavigateToForgetPasswordAction(this))).addTo(compositeDisposable)
        binding.buttonGuest.clicks().throttleClicks().subscribe(GuestClickConsumer(CloseLoginActivityAction(this))).addTo(compositeDisposable)

        // These four observers use the fragment itself as lifecycle owner and react to progress,
        // button enablement, login success and the profile result.
        observeLiveData(this, viewModel.progressVisibilityLiveData, ProgressLoadingObserver(this))
        observeLiveData(this, viewModel.loadingStateLiveData, ButtonEnableObserver(this))
        observeLiveData(this, viewModel.loginSuccessEvent, LoginSuccessObserver(this))
        observeLiveData(this, viewModel.loginResultEvent, ProfileSuccessObserver(this))

        // Errors are observed with viewLifecycleOwner, so this observer is removed when the view
        // is destroyed and added again on the next onViewCreated.
        viewModel.errorLiveData.observe(viewLifecycleOwner, LoginObserver(LoginErrorHandler(this)))
    }

    companion object {
        const val defaultCode = 0
    }

}
