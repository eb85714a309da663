package di.module

import android.app.Application
import analytics.events.AnalyticsManager
import analytics.events.EcommerceAnalytics
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import u.a0

interface CoreComponent {
    fun getApplication(): Application
    /**
     * getRetrofit and getOkHttpClient share the declared type a0; pick by method, not by type.
     */
    fun getRetrofit(): a0
    fun getOkHttpClient(): a0
    fun getAppPreferences(): AppPreferencesManager
    fun getEnvironmentConfig(): EcommerceAnalytics
    fun getStorageSettings(): AnalyticsManager
    fun getAuthenticationManager(): AuthenticationManager
}
