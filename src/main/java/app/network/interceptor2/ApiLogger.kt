/*
 * Receives log lines from HttpLoggingInterceptor and writes them to Log.d. A line that looks like
 * JSON is parsed and pretty-printed first; any other line is written unchanged. If the JSON text
 * fails to parse as a syntax error, the raw line is logged instead.
 */
package app.network.interceptor2

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.io.StringReader

class ApiLogger : HttpLoggingInterceptor.Logger {

  @SuppressLint("LogNotTimber")
  override fun log(message: String) {
    // Only text starting with a brace or bracket is tried as JSON, which skips headers and status
    // lines.
    if (!message.startsWith("{") && !message.startsWith("[")) {
      Log.d("ApiLogger", message)
      return
    }

    try {
      GsonBuilder()
        .apply {
          setPrettyPrinting()
        }
        .create().apply {
          val jsonElement = try {
            val reader = JsonReader(StringReader(message))
            // The reader stops after the first complete value, so input such as two objects in a
            // row would otherwise pass silently. This check turns it into a syntax error, and the
            // raw text is logged.
            JsonParser.parseReader(reader).also {
              // reject trailing content after the first value
              if (it !is JsonNull && reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonSyntaxException("Did not consume the entire document.")
              }
            }
          } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
          } catch (e: IOException) {
            throw JsonIOException(e)
          } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
          }
          Log.d("ApiLogger", toJson(jsonElement))
        }
    } catch (m: JsonSyntaxException) {
      Log.d("ApiLogger", message)
    }
  }
}
