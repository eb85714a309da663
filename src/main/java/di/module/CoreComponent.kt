package di.module

import android.app.Application
import analytics.events.AnalyticsManager
import analytics.events.EcommerceAnalytics
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import retrofit2.Retrofit

interface CoreComponent {
    fun getApplication(): Application
    /**
     * getRetrofit and getOkHttpClient share the declared type Retrofit; pick by method, not by type.
     */
    fun getRetrofit(): Retrofit
    fun getOkHttpClient(): Retrofit
    fun getAppPreferences(): AppPreferencesManager
    fun getEnvironmentConfig(): EcommerceAnalytics
    fun getStorageSettings(): AnalyticsManager
    fun getAuthenticationManager(): AuthenticationManager
}
