/*
 * Builds a JSON description of the device from nullable fields. forJsonPut passes each field
 * through addDeviceKey, which drops a key when the allowlist setting is on and the key is not in
 * the configured set, and otherwise writes it with putOpt. isEmpty rebuilds the whole object on
 * each access.
 */
package app.core

import com.appboy.enums.DeviceKey
import org.json.JSONException
import org.json.JSONObject
import app.braze.endpoint.configuration.AppConfigurationProvider
import sdk.core.models.JsonPuttable
import com.braze.support.BrazeLogger as SdkLogger

class DeviceObject constructor(
        val configurationProvider: AppConfigurationProvider,
        val androidVersion: String?,
        val carrier: String?,
        val model: String?,
        val locale: String?,
        val timezone: String?,
        val resolution: String?,
        val notificationsEnabled: Boolean?,
        val isBackgroundRestricted: Boolean?,
        val googleAdvertisingId: String?,
        val adTrackingEnabled: Boolean?
) : JsonPuttable<JSONObject>, EmptyCheckable {

    /**
     * True when every field is null, or blank where checked, or filtered out by the allowlist.
     */
    override val isEmpty: Boolean
        get() = forJsonPut().length() == 0

    override fun forJsonPut(): JSONObject {
        val deviceData = JSONObject()
        try {
            addDeviceKey(configurationProvider, deviceData, DeviceKey.ANDROID_VERSION, androidVersion)
            addDeviceKey(configurationProvider, deviceData, DeviceKey.CARRIER, carrier)
            addDeviceKey(configurationProvider, deviceData, DeviceKey.MODEL, model)
            addDeviceKey(configurationProvider, deviceData, DeviceKey.RESOLUTION, resolution)
            addDeviceKey(configurationProvider, deviceData, DeviceKey.LOCALE, locale)
            addDeviceKey(configurationProvider, deviceData, DeviceKey.NOTIFICATIONS_ENABLED, notificationsEnabled)
            addDeviceKey(configurationProvider, deviceData, DeviceKey.IS_BACKGROUND_RESTRICTED, isBackgroundRestricted)
            // Blank advertising ids and time zones are skipped, while other strings, such as an
            // empty carrier, still reach putOpt.
            if (!googleAdvertisingId.isNullOrBlank()) {
                addDeviceKey(configurationProvider, deviceData, DeviceKey.GOOGLE_ADVERTISING_ID, googleAdvertisingId)
            }
            if (adTrackingEnabled != null) {
                addDeviceKey(configurationProvider, deviceData, DeviceKey.AD_TRACKING_ENABLED, adTrackingEnabled)
            }
            if (!timezone.isNullOrBlank()) {
                addDeviceKey(configurationProvider, deviceData, DeviceKey.TIMEZONE, timezone)
            }
        } catch (e: JSONException) {
            SdkLogger.log(this, SdkLogger.Priority.E, e) { "Caught exception creating device Json." }
        }
        return deviceData
    }

    companion object ExportHelper {

        @Throws(JSONException::class)
        fun addDeviceKey(configurationProvider: AppConfigurationProvider, deviceExport: JSONObject, exportKey: DeviceKey, value: Any?) {
            // The allowlist applies only while this boolean setting is true; when it is false or
            // unset, every key goes through. Both settings are read again for each key.
            if (configurationProvider.getBooleanValue("com_braze_device_object_whitelisting_enabled", false) &&
                    !configurationProvider.getGenericEnumSetFromStringSet(DeviceKey::class.java, AppConfigurationProvider.ConfigurationKey.DEVICE_OBJECT_ALLOWLIST_VALUE).contains(exportKey)) {
                SdkLogger.log(this, SdkLogger.Priority.V) { "Not adding device key <$exportKey> to export due to allowlist restrictions." }
            } else {
                // putOpt writes nothing for a null value, so absent fields leave no key.
                deviceExport.putOpt(exportKey.key, value)
            }
        }
    }
}
