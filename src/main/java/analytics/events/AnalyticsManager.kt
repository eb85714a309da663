/*
 * Sends app analytics to Firebase, Braze and Tealium. Firebase events go through logFirebaseEvent,
 * which turns string parameters into a Bundle and always appends the configured area as branchId,
 * so AnalyticsConfig should hold the area before events fire. Screens are prefixed with that area,
 * a login id goes to both Braze and Firebase, and Tealium gets data-layer values plus events or
 * views.
 */
package analytics.events

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsConfig
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import timber.log.Timber

class AnalyticsManager(
    val firebaseAnalyticsManager: FirebaseAnalyticsHolder,
    val brazeManager: BrazeManager,
    adjustAnalyticsManager: AdjustAnalyticsManager,
    private val tealiumManager: TealiumHolder
) {

    /**
     * An unset area becomes an empty string, so every Firebase event still carries a branchId key.
     */
    fun getAreaName(): String = AnalyticsConfig.areaName ?: ""


    // sends an event with the area, action and mall names that are set
    fun trackEvent(eventName: String, areaName: String?, actionName: String?) {
        // Null names are left out rather than sent empty. For example, area "home", action null
        // and mall "x" give {area_name=home, mall_name=x}.
        logFirebaseEvent(
            eventName,
            hashMapOf<String, String>().apply {
                areaName?.let { put("area_name", it) }
                actionName?.let { put("action_name", it) }
                AnalyticsConfig.mallName?.let { put("mall_name", it) }
            })
    }

    // sends a tag event with its data (lists and values as text)
    fun trackEvent(eventName: String, data: Map<String, Any?>) =
        logFirebaseEvent(eventName, HashMap(data.mapValues { it.value.toString() }))

    /**
     * Parameters are copied first and branchId last, so a parameter named branchId is overwritten
     * by the area. A null map yields a bundle with only branchId.
     */
    fun logFirebaseEvent(eventName: String, parameters: HashMap<String, String>? = null) {
        Timber.d("Sent event: $eventName")
        Timber.d("Sent Parameter: $parameters")

        val branchId = getAreaName()
        val bundle = Bundle().apply {

            parameters?.forEach { (key, value) ->
                putString(key, value)
            }

            putString("branchId", branchId)
        }
        Timber.d("Sent Event: $eventName With Params: $bundle")
        firebaseAnalyticsManager.firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun trackScreen(screenName: String, activity: Activity) {
        // Area "north" and screen "home" give "north_home", and with no area the screen name is
        // used alone.
        val finalName = AnalyticsConfig.areaName?.plus("_")?.plus(screenName) ?: screenName
        Timber.d("FIREBASE_SCREEN %s", finalName)
        Timber.d("Sent Screen Name: $finalName")
        firebaseAnalyticsManager.firebaseAnalytics.setCurrentScreen(activity, finalName, null)
    }

    fun setUserAlias(userId: String) {
        // When braze.currentUser is null no alias is set, but the logs below still run.
        brazeManager.braze.currentUser?.addAlias(userId, "auth0_user_id")

        Timber.d("setAlias: $userId:auth0_user_id")
        Timber.d("setAliasUserId: $userId")
        // Firebase gets the id even when no Braze user exists to take the alias.
        firebaseAnalyticsManager.firebaseAnalytics.setUserId(userId)
        Timber.d("setAliasUserId: $userId")
    }

    fun setTealiumAttribute(key: String, value: String) {
        tealiumManager.tealium.dataLayer.putString(key, value)
    }

    fun sendTealiumEvent(eventName: String, map: Map<String, String>) {
        val dispatch = TealiumEvent(eventName, map)
        tealiumManager.tealium.track(dispatch)
    }

    fun sendTealiumObjectEvent(eventName: String, map: Map<String, Any>) {
        val dispatch = TealiumEvent(eventName, map)
        tealiumManager.tealium.track(dispatch)
    }

    /**
     * Keyed variants track a TealiumView named by key instead of a TealiumEvent.
     */
    fun sendTealiumKeyedEvent(key: String, map: Map<String, String>) {
        val dispatch = TealiumView(key, map)
        tealiumManager.tealium.track(dispatch)
    }

    fun sendTealiumKeyedObjectEvent(key: String, map: Map<String, Any>) {
        val dispatch = TealiumView(key, map)
        tealiumManager.tealium.track(dispatch)
    }
}
