// Stand-in for the messaging SDK's (Braze) internal logger under this name (served by no
// registry): writes through the BrazeLogger stand-in.
package app.braze.endpoint.support

import com.braze.support.BrazeLogger

object SdkLogger {
    enum class Level { V, D, I, W, E }

    fun log(level: Level, throwable: Throwable? = null, message: () -> Any?) =
        BrazeLogger.log(this, BrazeLogger.Priority.valueOf(level.name), throwable, message)
}
