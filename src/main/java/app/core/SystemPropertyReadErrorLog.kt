/*
 * Fixed message passed to the logger when getSystemProperty catches an exception.
 */
package app.core

import kotlin.jvm.internal.Lambda

object SystemPropertyReadErrorLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Caught exception while trying to read BrazeLogger tag from system properties."
}
