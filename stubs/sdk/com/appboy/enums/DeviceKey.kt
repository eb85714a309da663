// Stand-in for com.appboy.enums.DeviceKey (Braze Android SDK, not on Maven Central): the keys of
// the device object's JSON.
package com.appboy.enums

enum class DeviceKey(val key: String) {
    ANDROID_VERSION("os_version"), CARRIER("carrier"), MODEL("model"), RESOLUTION("resolution"), LOCALE("locale"),
    NOTIFICATIONS_ENABLED("remote_notification_enabled"), IS_BACKGROUND_RESTRICTED("is_background_restricted"),
    GOOGLE_ADVERTISING_ID("google_ad_id"), AD_TRACKING_ENABLED("ad_tracking_enabled"), TIMEZONE("time_zone")
}
