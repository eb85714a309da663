package di.module

import analytics.events.AnalyticsManager
import analytics.events.EcommerceAnalytics
import android.app.Application
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import retrofit2.Retrofit

/**
 * What the core component hands out: the application, the signed and the merchant (pinned) Retrofit
 * clients, analytics, preferences and the authentication manager.
 */
interface BaseComponent {
    fun application(): Application
    fun client(): Retrofit
    fun publicClient(): Retrofit
    fun analyticsHub(): AnalyticsManager
    fun appPreferencesManager(): AppPreferencesManager
    fun authenticationManager(): AuthenticationManager
    fun firebaseTracker(): EcommerceAnalytics
}
