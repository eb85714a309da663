/*
 * Builds a log message saying Play Services is unavailable, with the integer connection result.
 */
package app.core

import kotlin.jvm.internal.Lambda

class PlayServicesUnavailableLog(val connectionResult: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Google Play Services is unavailable. Connection result: " + connectionResult
}
