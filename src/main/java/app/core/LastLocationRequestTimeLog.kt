/*
 * Builds a log message giving the new last successful location request time.
 */
package app.core

import kotlin.jvm.internal.Lambda

class LastLocationRequestTimeLog(val timeMillis: Long) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Updating the last successful location request time to: " + timeMillis
}
