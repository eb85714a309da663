/*
 * Singleton supplier of a fixed message for an exception during the gsf check.
 */
package app.core

import kotlin.jvm.internal.Lambda

object GsfExceptionLog : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = "Unexpected exception while checking for com.google.android.gsf"
}
