package com.landerel.maf.common

import android.app.Application
import app.core.MallApplication
import app.core.di.component.ApplicationComponent
import app.di.component.AppComponent
import app.di.component.ApiUrls
import app.injection.AppState
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import di.module.CoreComponent
import di.module.CoreComponentProvider
import timber.log.Timber

/**
 * The Application: sets up logging and Firebase, then builds the app-wide object graph that the
 * base activities and fragments read.
 */
class CustomApplication : Application(), MallApplication, CoreComponentProvider {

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
            override fun getOkHttpClient() = app.mallRetrofit.get()
            override fun getAppPreferences() = app.preferencesManager.get()
            override fun getEnvironmentConfig() = app.cacheProvider.get()
            override fun getStorageSettings() = AppComponent.getAnalyticsManager(app)
            override fun getAuthenticationManager() = app.authenticationManager.get()
        }
    }

    override fun getCoreComponent(): CoreComponent = coreGraph

    override fun getBaseUrl(): String = ApiUrls.api()

    /** Id of the active mall; empty while no mall has been chosen. */
    override val mallCode: String
        get() = try {
            AppState.activeMall.id
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }

    companion object {
        /** Build flavour region. */
        const val region = "cc"
        const val currentRegion = "cc"
    }
}
