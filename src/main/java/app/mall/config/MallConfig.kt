/*
 * Reads per-mall settings from Firebase Remote Config, where each parameter holds a JSON object
 * keyed by mall id. isFlagEnabled, getStringValue and getIntValue parse that object and pick the
 * entry for mallId, and the feature methods are thin wrappers over them. A JSONException becomes
 * false, null or an empty list rather than escaping. onlineNewInId, onlineCampaignId, tabbyEnabled
 * and whiteListedDomains are computed once at construction, while the functions and
 * longParkingPhone re-read the config on every call.
 */
package app.mall.config

import app.mall.config.remote.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONException
import org.json.JSONObject

class MallConfig(val remoteConfig: FirebaseRemoteConfig,
                 private val mallId : String) {

    /**
     * Evaluated once when MallConfig is built, so values fetched afterwards do not reach these
     * three properties.
     */
    val onlineNewInId = getStringValue(RemoteConfigKeys.ONLINE_NEW_IN_ID, null)
    val onlineCampaignId = getStringValue(RemoteConfigKeys.ONLINE_CAMPAIGN_ID, null)
    val tabbyEnabled = isFlagEnabled(RemoteConfigKeys.TABBY_ENABLED)

    fun isLoginEnabled() = isFlagEnabled(RemoteConfigKeys.LOGIN_ENABLED)
    fun isOnlineShoppingEnabled() = isFlagEnabled(RemoteConfigKeys.ONLINE_SHOPPING_ENABLED)

    /**
     * Example: a value of {"m1":true} gives true for mallId m1, and false for m2 because the
     * missing key raises JSONException; malformed JSON also gives false.
     */
    fun isFlagEnabled(key: String): Boolean {
        return try {
            JSONObject(remoteConfig.getString(key)).getBoolean(mallId)
        } catch (e: JSONException) {
            false
        }
    }

    /**
     * Returns the string array stored under mallId, e.g. {"m1":["a","b"]} gives [a, b] for m1; a
     * missing entry or invalid JSON gives an empty list.
     */
    fun getEnabledServices(): List<String> {
        return try {
            val enabledServices = JSONObject(remoteConfig.getString(RemoteConfigKeys.ENABLED_SERVICES))
            val mallServicesArray = enabledServices.getJSONArray(mallId)
            val services = ArrayList<String>()
            for (i in 0 until mallServicesArray.length()) {
                val service = mallServicesArray.get(i) as String
                services.add(service)
            }
            services
        } catch (e: JSONException) {
            ArrayList()
        }
    }

    fun isParkingAvailabilityEnabled() = isFlagEnabled(RemoteConfigKeys.PARKING_AVAILABILITY_ENABLED)

    fun isTicketlessParkingPaymentEnabled() = isFlagEnabled(RemoteConfigKeys.TICKETLESS_PARKING_PAYMENT_ENABLED)

    fun isAddToCalendarEnabled() = isFlagEnabled(RemoteConfigKeys.EVENT_OFFER_ADD_TO_CALENDAR_ENABLED)

    fun isTicketlessParkingEnabled() = isFlagEnabled(RemoteConfigKeys.TICKETLESS_PARKING_ENABLED)

    fun isParkingReservationEnabled() = isFlagEnabled(RemoteConfigKeys.PARKING_RESERVATION_ENABLED)

    fun isFenlaTorEnabled() = isFlagEnabled(RemoteConfigKeys.PARKING_FIND_MY_CAR_ENABLED)

    fun isSmartParkingEnabled() = isFlagEnabled(RemoteConfigKeys.SMART_PARKING_ENABLED)

    fun isParkingSecondPageEnabled() = isFlagEnabled(RemoteConfigKeys.PARKING_ONBOARDING_SECOND_PAGE_ENABLED)

    fun isParkingThirdPageEnabled() = isFlagEnabled(RemoteConfigKeys.PARKING_ONBOARDING_THIRD_PAGE_ENABLED)

    fun isSmartParkingFourthPageEnabled() = isFlagEnabled(RemoteConfigKeys.SMART_PARKING_ONBOARDING_FOURTH_PAGE_ENABLED)

    fun isParkingInDefaultOnboardingEnabled() = isFlagEnabled(RemoteConfigKeys.PARKING_IN_DEFAULT_ONBOARDING_ENABLED)

    fun isIndoorMapTabVisible() = isFlagEnabled(RemoteConfigKeys.HOME_INDOORMAP_TAB_VISIBILITY)

    fun isHomeParkingTabVisible() = isFlagEnabled(RemoteConfigKeys.HOME_PARKING_TAB_VISIBILITY)

    fun isNavigationEnabled() = isFlagEnabled(RemoteConfigKeys.NAVIGATION_ENABLED)

    /**
     * Falls back to the entry keyed "moe" when mallId has none, and to an empty string when
     * neither lookup succeeds.
     */
    fun getComplaintContactNumber() = getStringValue(RemoteConfigKeys.CUSTOMER_COMPLAINT_CONTACT_NUMBER, "moe") ?: ""

    /** The number to call about a longer stay than reserve parking offers (the reservation confirmation's call button). */
    val longParkingPhone: String get() = getStringValue(RemoteConfigKeys.LONG_PARKING_PHONE, "moe") ?: ""

    fun isUserPreferencesEnabled() = isFlagEnabled(RemoteConfigKeys.USER_PREFERENCES_ENABLED)

    fun isCalneDexEnabled() = isFlagEnabled(RemoteConfigKeys.SMBU_ONLINE_ENABLED)

    fun getCalneDexSessionExpiry() = getIntValue(RemoteConfigKeys.SMBU_ONLINE_SESSION_EXPIRY)

    /**
     * Unlike the other settings this list is not per mall: it reads the white_listed_domains array
     * inside the parameter, once at construction.
     */
    val whiteListedDomains: List<String> = try {
        val whiteListedDomains = JSONObject(remoteConfig.getString(RemoteConfigKeys.DEEP_LINK_WHITE_LISTED_DOMAINS))
        val urlsArray = whiteListedDomains.getJSONArray(RemoteConfigKeys.WHITE_LISTED_DOMAINS)
        val urls = ArrayList<String>()
        for (i in 0 until urlsArray.length()) {
            val url = urlsArray.get(i) as String
            urls.add(url)
        }
        urls
    } catch (e: JSONException) {
        ArrayList()
    }

    /**
     * Prefers the mallId entry and otherwise reads the defaultMallId entry; e.g. {"moe":"x"} with
     * mallId m1 and default "moe" returns x. Any JSONException returns null.
     */
    fun getStringValue(key: String, defaultMallId: String?): String? {
        return try {
            val calneDexSessionExpiry = JSONObject(remoteConfig.getString(key))
            if (calneDexSessionExpiry.has(mallId)) {
                JSONObject(remoteConfig.getString(key)).getString(mallId)
            } else {
                JSONObject(remoteConfig.getString(key)).getString(defaultMallId)
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Returns null when the value is absent, is not numeric, or the JSON is invalid.
     */
    fun getIntValue(key: String): Int? {
        return try {
            JSONObject(remoteConfig.getString(key)).getInt(mallId)
        } catch (e: JSONException) {
            null
        }
    }

}
