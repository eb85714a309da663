package app.home.fragment

import androidx.fragment.app.Fragment
import analytics.events.AnalyticsManager
import analytics.events.EcommerceAnalytics
import app.mall.config.MallConfig
import com.dranotix.core.sharedpreferences.AppPreferencesManager

/**
 * The home tab's screen. Holds what the activity component injects into it
 * (AppComponent.ActivityComponentImpl.injectFragment).
 */
class HomeFragment : Fragment() {

    lateinit var analyticsManager: AnalyticsManager

    lateinit var mallConfig: MallConfig

    lateinit var appPreferencesManager: AppPreferencesManager

    lateinit var ecommerceAnalyticsManager: EcommerceAnalytics
}
