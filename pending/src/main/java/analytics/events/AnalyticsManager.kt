package analytics.events

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsConfig
import i.n.a.c.l.l.o_2
import app.ui.util.k_2
import i.z.e.c_2
import i.z.e.d_2
import timber.log.Timber

class AnalyticsManager(
    private val firebaseAnalyticsManager: FirebaseAnalyticsHolder,
    private val brazeManager: BrazeManager,
    adjustAnalyticsManager: AdjustAnalyticsManager,
    private val tealiumManager: TealiumHolder
) {

    /**
     * Returns an empty string when no area is set, so branchId is always sent.
     */
    fun getAreaName(): String = AnalyticsConfig.areaName ?: ""


    // sends an event with the area, action and mall names that are set
    fun trackEvent(eventName: String, areaName: String?, actionName: String?) {
        // Null names are left out instead of being sent empty. mall_name comes from
        // AnalyticsConfig, not from the caller.
        logFirebaseEvent(
            eventName,
            hashMapOf<String, String>().apply {
                areaName?.let { put("area_name", it) }
                actionName?.let { put("action_name", it) }
                AnalyticsConfig.mallName?.let { put("mall_name", it) }
            })
    }

    fun logFirebaseEvent(eventName: String, parameters: HashMap<String, String>? = null) {
        Timber.d("Sent event: $eventName")
        Timber.d("Sent Parameter: $parameters")

        val branchId = getAreaName()
        val bundle = Bundle().apply {

            parameters?.forEach { (key, value) ->
                putString(key, value)
            }

            // This is put after the caller's parameters, so a caller-supplied "branchId" is
            // overwritten.
            putString("branchId", branchId)
        }
        Timber.d("Sent Event: $eventName With Params: $bundle")
        firebaseAnalyticsManager.analytics.logEvent(eventName, bundle)
    }

    fun trackScreen(screenName: String, activity: Activity) {
        // Example: with areaName "dubai" and screenName "home" this gives "dubai_home". With no
        // area set it gives just "home".
        val finalName = AnalyticsConfig.areaName?.plus("_")?.plus(screenName) ?: screenName
        Timber.d("FIREBASE_SCREEN %s", finalName)
        Timber.d("Sent Screen Name: $finalName")
        firebaseAnalyticsManager.analytics.setCurrentScreen(activity, finalName, null)
    }

    fun setUserAlias(userId: String) {
        // When braze.g() is null no alias is set, but the logs below still run.
        brazeManager.braze.g()?.a(userId, "auth0_user_id")

        Timber.d("setAlias: $userId:auth0_user_id")
        Timber.d("setAliasUserId: $userId")
        firebaseAnalyticsManager.analytics.a_4.apply {
            c.execute(o_2(this, userId))
        }
        Timber.d("setAliasUserId: $userId")
    }

    fun setTealiumAttribute(key: String, value: String) {
        k_2.J0(tealiumManager.tealium.u, key, value, null, 4, null)
    }

    fun sendTealiumEvent(eventName: String, map: Map<String, String>) {
        val dispatch = c_2(eventName, map)
        tealiumManager.tealium.b(dispatch)
    }

    fun sendTealiumObjectEvent(eventName: String, map: Map<String, Any>) {
        val dispatch = c_2(eventName, map)
        tealiumManager.tealium.b(dispatch)
    }

    fun sendTealiumKeyedEvent(key: String, map: Map<String, String>) {
        val dispatch = d_2(key, map)
        tealiumManager.tealium.b(dispatch)
    }

    fun sendTealiumKeyedObjectEvent(key: String, map: Map<String, Any>) {
        val dispatch = d_2(key, map)
        tealiumManager.tealium.b(dispatch)
    }
}
