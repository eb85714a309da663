/*
 * Declares the configuration a server request is built from: device and user objects, session and
 * session start time, headers, base URL, API key, IDs, push token, SDK metadata, flavor and
 * region. Values are written through setters and read back through getters.
 */
package app.core

import com.braze.enums.BrazeSdkMetadata as SdkMetadata
import com.appboy.enums.SdkFlavor
import java.util.EnumSet
import org.json.JSONObject

interface ConfigStore : ServerRequest {

    fun setDeviceInfo(info: DeviceInfo)
    fun setUser(instance: DeviceObject)

    /**
     * The session, user ID, session ID, push token, start time and region setters take null.
     */
    fun setSession(instance: Session?)

    fun setHeaders(existingHeaders: Map<String, String>)
    fun setBaseUrl(value: String)
    fun setApiKey(value: String)
    fun setDeviceId(value: String)
    fun setUserId(value: String?)
    fun setSessionId(value: String?)

    fun setPushToken(value: String?)
    /**
     * SdkMetadata is the aliased BrazeSdkMetadata enum imported above.
     */
    fun setSdkMetadata(value: EnumSet<SdkMetadata>)
    fun setSessionStartTime(value: Long?)
    fun setSdkFlavor(value: SdkFlavor)
    fun setRegion(value: String?)

    fun getDeviceInfo(): DeviceInfo
    fun getUser(): DeviceObject
    fun isLocationEnabled(): Boolean
    fun isPushEnabled(): Boolean
    fun getSdkMetadata(): EnumSet<SdkMetadata>
    fun getSessionStartTime(): Long?
    fun getSession(): Session?
    fun getPendingState(): PendingState?
    fun getJsonConfig(): JSONObject?
}
