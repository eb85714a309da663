/*
 * Sends OkHttp logging output to the Android debug log under a fixed tag. Any line containing a
 * brace or bracket is first parsed as JSON and re-serialized with Gson. Other lines are logged
 * exactly as received.
 */
package app.core2

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.logging.HttpLoggingInterceptor

class ApiLogger : HttpLoggingInterceptor.Logger {

    /**
     * Logs request/response data in formatted way
     * @param message String raw data
     */
    @SuppressLint("LogNotTimber") override fun log(message: String) {
        // A JsonSyntaxException falls back to the raw text. For example, a status line such as
        // "200 OK" skips parsing entirely.
        if (message.contains("{") || message.contains("[")) {
            try {
                val gson = GsonBuilder().setLenient().create()
                val jsonParser = JsonParser().parse(message)
                Log.d(API_TAG, gson.toJson(jsonParser))
            } catch (m: JsonSyntaxException) {
                Log.d(API_TAG, message)
            }
        } else {
            Log.d(API_TAG, message)
        }
    }

    private companion object {
        private const val API_TAG = "ApiLogger"
    }
}
