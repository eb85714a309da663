package app.analytics

/**
 * Centralized analytics configuration holder.
 */
object AnalyticsConfig {
    /**
     * When null, branchId is sent empty and screen names are not prefixed.
     */
    @JvmField
    var areaName: String? = null

    /**
     * When null, trackEvent leaves out mall_name.
     */
    @JvmField
    var mallName: String? = null
}
