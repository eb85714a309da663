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
     * getRetrofit and getMallRetrofit share the declared type Retrofit; pick by method, not by type.
     */
    fun getRetrofit(): Retrofit
    fun getMallRetrofit(): Retrofit
    fun getAppPreferences(): AppPreferencesManager
    fun getEcommerceAnalytics(): EcommerceAnalytics
    fun getAnalyticsManager(): AnalyticsManager
    fun getAuthenticationManager(): AuthenticationManager
}
