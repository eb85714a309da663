/*
 * Singleton supplier of a fixed message saying Google Play Services is available.
 */
package app.core

import kotlin.jvm.internal.Lambda

object PlayServicesAvailableLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Google Play Services is available."
}
