/*
 * Singleton supplier of a fixed message: Play Services availability API not found.
 */
package app.core

import kotlin.jvm.internal.Lambda

object PlayServicesApiMissingLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Google Play Services Availability API not found. Google Play Services not enabled."
}
