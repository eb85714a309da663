package app.core

import com.braze.support.BrazeLogger as Logger

/**
 * Utils for reading Android system properties.
 */
internal object SystemPropertyReader {

    /**
     * Reads the given system property through getprop. Returns an empty string if the
     * value can't be read.
     */
    fun getSystemProperty(key: String): String {
        // Any exception from starting getprop or reading its first output line falls to the catch
        // below.
        return try {
            val process = Runtime.getRuntime()
                .exec(arrayOf("/system/bin/getprop", key))
            try {
                process.inputStream
                    .bufferedReader()
                    .use { it.readLine() }
            } finally {
                process.destroy()
            }
        } catch (e: Exception) {
            // The exception is logged at error priority before the empty string is returned.
            Logger.log(
                this,
                Logger.Priority.E,
                e,
                message = SystemPropertyReadErrorLog
            )
            ""
        }
    }
}
