/*
 * Runs the splash screen and serves as the view for SplashPresenter. onCreate first builds the
 * presenter and managers in inject(), then starts root detection, authentication observation,
 * deep-link posting, AppCenter, location helpers, presenter loading and a remote config fetch. The
 * presenter later calls back into this activity: it asks for the user's location, checks location
 * preconditions, shows a blocking update dialog or opens the home screen. Location calls need
 * initLocationChecks to have run in onCreate first. Rx subscriptions are collected in
 * compositeDisposable.
 */
package com.landerel.maf.screens.splashscreen

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import app.apigee.auth.ApiHolder
import app.apigee.auth.CredentialsErrorLogger
import app.apigee.auth.StoreAccessToken
import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.core2.LocationFetcher
import app.core2.LocationResponse
import app.di.component.AppComponent
import app.data.preferences.actions.PreferencesRepository
import app.data.repository.ConfigurationRepository
import app.home.mapping.EventRepository
import app.favorites.preferences.SplashContract
import app.favorites.preferences.SplashPresenter
import app.home.FetchHomeContainerAction
import app.home.LogThrowableAction
import app.home.OpenHomeAction
import app.injection.AppState
import app.injection.ConfigKeys
import app.mall.config.RemoteConfigFetchLogger
import app.permissions.PermissionsManager
import app.ui.util.setDialogOnShowListener
import com.belongi.citycenter.R
import com.dranotix.authentication.bus.RxBusEvent
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.landerel.maf.screens.common.views.BaseMvpActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SplashScreenActivity : BaseMvpActivity<SplashScreenView, SplashContract>(), SplashScreenView {

    private lateinit var locationHelper: LocationFetcher
    private lateinit var permissionsManager: PermissionsManager

    override val firebaseScreenName: Int? get() = R.string.sn_welcome

    /**
     * Init activity by allocation objects and fetching data from intent object through method execution
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // inject() assigns analyticsManager and remoteConfigManager, which are read further down
        // in this method, and builds injectedPresenter; it runs before super.onCreate and before
        // any presenter call.
        inject()
        super.onCreate(savedInstanceState)
        presenter.checkRootDetection()
        presenter.observeAuthentication()
        handleDeepLink()
        enableAppCenterInsights()
        // Creates permissionsManager and locationHelper; getUserLocation,
        // isLocationConditionsValid and onActivityResult dereference these lateinit fields and
        // would throw if this step were skipped.
        initLocationChecks()

        setContentView(R.layout.activity_splash)

        presenter.loadMidaRen()

        val textCopyright = findViewById<TextView>(R.id.textCopyright)
        textCopyright.text = String.format(getString(R.string.label_all_rights_reserved), getString(R.string.full_app_name))

        // The fetch is asynchronous and does not block the splash flow; its outcome, success or
        // failure, is only passed to the logger.
        remoteConfigManager.remoteConfig.fetchAndActivate().addOnCompleteListener { RemoteConfigFetchLogger.INSTANCE.onComplete(it) }

        analyticsManager.firebaseAnalyticsManager.firebaseAnalytics.setUserProperty("app_version_code", "1018")
    }

    private fun initLocationChecks() {
        permissionsManager = PermissionsManager(this)
        locationHelper = LocationFetcher(this)
    }

    /**
     * Publishes a notification-click event when the activity was opened with a data URI.
     */
    private fun handleDeepLink() {
        // Logs on every launch, including when intent.data is null.
        Timber.d("Appboy intent.data: " + intent.data)
        // The event is posted only when the activity was started with a data URI.
        intent.data?.also { notificationUri ->
            Timber.d("Appboy intent.data: " + intent.data)
            RxBus.post(RxBusEvent(BusEventType.NOTIFICATION_CLICKED, notificationUri))
        }
    }

    private fun enableAppCenterInsights() {
        AppCenter.start(application, "YOUR_APP_CENTER_SECRET", Analytics::class.java, Crashes::class.java)
    }

    private fun inject() {
        // The cast throws ClassCastException if presentationComponent is any other component type.
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.provideAnalyticsManager(component.appComponent)
        val mallUseCase = EventRepository(AppComponent.provideApi(component.appComponent))
        val appPreferencesManager = component.appComponent.preferencesManager.get()
        val homeUseCase = component.homeUseCase()
        val presenterDialogsManager = component.dialogsManager()
        val appConfigurationUseCase = ConfigurationRepository(AppComponent.provideConfigurationApi(component.appComponent))
        val preferencesUseCase = PreferencesRepository(AppComponent.provideMallApi(component.appComponent))
        val presenterAuthenticationManager = component.appComponent.authenticationManager.get()
        val presenterRemoteConfigManager = AppComponent.provideRemoteConfigManager(component.appComponent)
        val appContext = component.context()
        val presenterAnalyticsManager = AppComponent.provideAnalyticsManager(component.appComponent)
        // The presenter gets its own dependency instances from the providers, separate from the
        // fields the activity assigns below.
        injectedPresenter = SplashPresenter(mallUseCase, appPreferencesManager, homeUseCase, presenterDialogsManager,
                appConfigurationUseCase, preferencesUseCase, presenterAuthenticationManager,
                presenterRemoteConfigManager, appContext, presenterAnalyticsManager)
        dialogsManager = component.dialogsManager()
        authenticationManager = component.appComponent.authenticationManager.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(component.appComponent)
    }

    override fun showForceUpdateDialog(exception: ForceUpdateRequiredException) {
        AlertDialog.Builder(this)
                .setTitle(exception.title)
                .setMessage(exception.description)
                .setCancelable(false)
                .setPositiveButton(R.string.update) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(exception.redirectUrl)))
                    // A positive-button click dismisses an AlertDialog, so the dialog is shown
                    // again after the URL opens; with setCancelable(false), the user cannot get
                    // past it.
                    showForceUpdateDialog(exception)
                }
                .create()
                .apply {
                    setDialogOnShowListener()
                    show()
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the request and result codes on to locationHelper, which needs them for its own
        // request handling.
        locationHelper.onActivityResult(requestCode, resultCode)
    }

    override fun getUserLocation(listener: (LocationResponse?) -> Unit) {
        // take(1) keeps only the first fix and timeout fails the stream if nothing arrives within
        // 5 seconds. For example, with no fix after 5 s a TimeoutException reaches
        // LocationErrorCallback, so the listener gets null once.
        locationHelper.getQuickestLocationAndRemoveUpdates()
                .take(1)
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(
                        LocationResultCallback(listener),
                        LocationErrorCallback(listener))
                .let(compositeDisposable::add)
    }

    override fun isLocationConditionsValid(): Boolean {
        // Both conditions are required: the fine-location permission is granted and location is
        // enabled on the device.
        return permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && locationHelper.isLocationEnabled2()
    }

    override fun navigateToHomeScreen(homeUseCase: ApiHolder, appPreferencesManager: AppPreferencesManager, navigateToPreferences: Boolean) {
        val homeRemoteConfigManager = remoteConfigManager
        // The token request is a separate subscription with no ordering against the home fetch
        // below, so the home request may start before the token is stored.
        if (AppState.ACTIVE_MALL.apigeeEnabled) {
            homeUseCase.mallApi.fetchApigeeToken(ConfigKeys.apigeeCredentialsRequest())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StoreAccessToken.instance, CredentialsErrorLogger.instance)
        }
        // Loads the home container for the active mall on the IO scheduler and delivers it to
        // OpenHomeAction on the main thread; any error goes to LogThrowableAction.
        Observable.just(AppState.ACTIVE_MALL)
                .flatMap(FetchHomeContainerAction(homeUseCase))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        OpenHomeAction(EmptyAction, homeRemoteConfigManager, this, appPreferencesManager, navigateToPreferences),
                        LogThrowableAction)
                .let(compositeDisposable::add)
    }

    /**
     * Adapts the nullable-argument listener to the non-null success callback that subscribe
     * expects.
     */
    private class LocationResultCallback(private val listener: (LocationResponse?) -> Unit) : (LocationResponse) -> Unit {
        override fun invoke(p1: LocationResponse) {
            listener.invoke(p1)
        }
    }

    /**
     * Turns any error, including the timeout, into a null location for the listener.
     */
    private class LocationErrorCallback(private val listener: (LocationResponse?) -> Unit) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            listener.invoke(null)
        }
    }

    /**
     * No-op callback handed to OpenHomeAction as its first argument.
     */
    private object EmptyAction : (() -> Unit) {
        override fun invoke() {}
    }

    companion object
}
