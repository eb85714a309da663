package com.landerel.maf.common

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.AuthNavigator
import app.core.MallApplication
import app.core.di.component.ApplicationComponent
import app.di.component.ApiUrls
import app.di.component.AppComponent
import app.injection.AppState
import com.dranotix.authentication.AuthenticationDialogProxy
import com.dranotix.core.di.DependencyProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment
import com.landerel.maf.screens.preferences.PreferencesActivity
import di.module.CoreComponent
import di.module.CoreComponentProvider
import timber.log.Timber
import ui.indexclick.CountryCode
import ui.indexclick.Nationality

/**
 * The Application: sets up logging and Firebase, then builds the app-wide object graph that the
 * base activities and fragments read.
 */
class CustomApplication : Application(), MallApplication, CoreComponentProvider, DependencyProvider,
    AuthenticationDialogProxy, AuthNavigator {

    lateinit var applicationComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        // Without google-services resources initializeApp(context) returns null; the app then
        // runs on placeholder options so FirebaseApp.getInstance() works. A default app that
        // already exists in this process is kept.
        if (FirebaseApp.getApps(this).isEmpty() && FirebaseApp.initializeApp(this) == null) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("YOUR_FIREBASE_API_KEY")
                    .setProjectId("citycenter")
                    .build()
            )
        }
        applicationComponent = AppComponent.create(this)
    }

    fun appComponent(): AppComponent = applicationComponent as AppComponent

    fun r(): AppComponent = appComponent()

    /** The app graph's shared objects, as the feature screens read them (Fragment.getCoreComponent). */
    private val coreGraph: CoreComponent by lazy {
        val app = appComponent()
        object : CoreComponent {
            override fun getApplication(): Application = this@CustomApplication
            override fun getRetrofit() = app.apiRetrofit.get()
            override fun getMallRetrofit() = app.mallRetrofit.get()
            override fun getAppPreferences() = app.preferencesManager.get()
            override fun getEcommerceAnalytics() = app.cacheProvider.get()
            override fun getAnalyticsManager() = AppComponent.getAnalyticsManager(app)
            override fun getAuthenticationManager() = app.authenticationManager.get()
        }
    }

    override fun getCoreComponent(): CoreComponent = coreGraph

    override fun getBaseUrl(): String = ApiUrls.api()

    /** Id of the active mall; before one is active (the splash), the stored default mall; else empty. */
    override val mallCode: String
        get() = try {
            AppState.activeMall.id
        } catch (e: UninitializedPropertyAccessException) {
            appComponent().preferencesManager.get().preferredBranchId ?: ""
        }

    /** The active mall's country and nationality lists and legal links, for the sign-up and booking forms. */
    override fun countries(): ArrayList<CountryCode> =
        ArrayList(AppState.ACTIVE_MALL.countries.orEmpty().map { CountryCode(it.isoCode, it.phoneCode, it.name) })

    override fun nationalities(): ArrayList<Nationality> =
        ArrayList(AppState.ACTIVE_MALL.nationalities.orEmpty().map { Nationality(it.name, it.isoCode) })

    override fun termsAndConditionsUrl(): String = legalUrl("terms_conditions")

    override fun privacyPolicyUrl(): String = legalUrl("privacy_policy")

    /** The legal page's deeplink: the forms' link handlers take its url parameter. */
    private fun legalUrl(code: String): String = PreferencesActivity.legalDeeplink(code).toString()

    /** The application holds no dialog of its own to dismiss. */
    override fun dismiss() {}

    /**
     * The feature screens' log-in: the log-in sheet. The asking screen gets request 10 with result 30
     * once logged in, or 20 when it continues as a guest; the guest option shows for the callers that
     * take result 20 (they pass true last).
     */
    override fun showFragment(
        sourceFragment: Fragment,
        targetFragmentManager: FragmentManager,
        modal: Boolean,
        disposePrevious: Boolean
    ) {
        lateinit var sheet: AuthenticationDialogFragment
        sheet = AuthenticationDialogFragment.create(
            continueAsGuest = disposePrevious,
            success = { sourceFragment.onActivityResult(10, 30, null) },
            guestCallback = { sheet.dismiss(); sourceFragment.onActivityResult(10, 20, null) }
        )
        sheet.show(targetFragmentManager, "AuthenticationDialog")
    }

    companion object {
        /** Build flavour region. */
        const val region = "cc"
        const val currentRegion = "cc"
    }
}
