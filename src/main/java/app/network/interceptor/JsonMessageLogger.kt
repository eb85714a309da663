/*
 * Logs HttpLoggingInterceptor output under the ApiLogger tag. Messages that parse as JSON are
 * pretty-printed, and everything else passes through unchanged.
 */
package app.network.interceptor

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.logging.HttpLoggingInterceptor

class JsonMessageLogger : HttpLoggingInterceptor.Logger {

    @SuppressLint("LogNotTimber")
    override fun log(message: String) {
        // Messages with no brace or bracket skip parsing entirely.
        if (!message.contains("{") && !message.contains("[")) {
            Log.d("ApiLogger", message)
            return
        }
        try {
            val encoder = GsonBuilder().apply { setPrettyPrinting() }.create()
            val jsonElement = JsonParser.parseString(message)
            Log.d("ApiLogger", encoder.toJson(jsonElement))
        } catch (jsonError: JsonSyntaxException) {
            // Text that contains braces but is not valid JSON is logged raw.
            Log.d("ApiLogger", message)
        }
    }
}
