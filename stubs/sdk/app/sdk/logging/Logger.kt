// Stand-in for the messaging SDK's (Braze) logger under this name (served by no registry): writes
// through the BrazeLogger stand-in.
package app.sdk.logging

import com.braze.support.BrazeLogger

object Logger {
    enum class Priority { V, D, I, W, E }

    fun log(priority: Priority = Priority.D, message: () -> Any?) =
        BrazeLogger.log(this, BrazeLogger.Priority.valueOf(priority.name), null, message)
}
