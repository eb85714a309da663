// Stand-in for com.braze.support.BrazeLogger (Braze Android SDK, not on Maven Central): the SDK's
// internal log, written to logcat under the source's class name. brazelog is the form the copied
// Java internals call, log the Kotlin form with defaults, w a warning under a given tag.
package com.braze.support

import android.util.Log

object BrazeLogger {
    enum class Priority { V, D, I, W, E }

    @JvmStatic
    fun brazelog(source: Any?, priority: Priority?, throwable: Throwable?, message: () -> Any?) {
        val tag = "Braze " + (source?.javaClass?.simpleName ?: "")
        val text = message().toString()
        when (priority ?: Priority.D) {
            Priority.V -> Log.v(tag, text, throwable)
            Priority.D -> Log.d(tag, text, throwable)
            Priority.I -> Log.i(tag, text, throwable)
            Priority.W -> Log.w(tag, text, throwable)
            Priority.E -> Log.e(tag, text, throwable)
        }
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w("Braze $tag", message)
    }

    @JvmStatic
    fun getTagForClass(type: Class<*>): String = "Braze " + type.simpleName

    fun log(source: Any?, priority: Priority = Priority.D, throwable: Throwable? = null, message: () -> Any?) =
        brazelog(source, priority, throwable, message)
}
