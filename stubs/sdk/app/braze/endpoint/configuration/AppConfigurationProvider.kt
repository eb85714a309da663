// Stand-in for the messaging SDK's (Braze) configuration provider, copied under this name (and as
// sdk.core.configuration / com.sdk.configuration) and served by no registry: the SDK's settings
// read from the app's resources by name (bool, string-array and string resources), a missing one
// giving the caller's default; baseUrlForRequests is the endpoint the SDK's requests go to.
package app.braze.endpoint.configuration

import android.content.Context
import java.util.EnumSet

open class AppConfigurationProvider(private val context: Context) {

    enum class ConfigurationKey(val key: String) {
        CUSTOM_LOCATION_PROVIDERS_LIST_KEY("com_braze_custom_location_providers_list"),
        DEVICE_OBJECT_ALLOWLIST_VALUE("com_braze_device_object_whitelist")
    }

    private fun id(name: String, type: String) = context.resources.getIdentifier(name, type, context.packageName)

    open fun getBooleanValue(key: String, defaultValue: Boolean): Boolean =
        id(key, "bool").let { if (it == 0) defaultValue else context.resources.getBoolean(it) }

    open fun <E : Enum<E>> getGenericEnumSetFromStringSet(enumClass: Class<E>, key: ConfigurationKey): EnumSet<E> {
        val set = EnumSet.noneOf(enumClass)
        val id = id(key.key, "array")
        if (id != 0) context.resources.getStringArray(id).forEach { name ->
            enumClass.enumConstants?.firstOrNull { it.name == name.uppercase() }?.let { set.add(it) }
        }
        return set
    }

    open val baseUrlForRequests: String
        get() = id("com_braze_custom_endpoint", "string").let { if (it == 0) "http://127.0.0.1/api/v3/" else context.getString(it) }
}
