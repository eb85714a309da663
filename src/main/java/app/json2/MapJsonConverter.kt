/*
 * Converts a string-keyed map into an org.json JSONObject, one entry at a time. Nested maps are
 * converted recursively, collections and arrays become JSONArray, and date/time values become
 * strings before being put; all other values pass through unchanged.
 */
package app.json2

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

object MapJsonConverter {

    /**
     * Converts a Map<String, Any> to a JSONObject
     */
    fun toJsonObject(payload: Map<String, Any>): JSONObject {

        val json = JSONObject()

        for ((key, value) in payload) {
            // LocalDateTime and LocalDate are read as UTC, so a LocalDateTime at 10:00 yields an
            // ISO instant ending "T10:00:00Z" and a LocalDate yields midnight "T00:00:00Z";
            // LocalTime and Instant use their own toString.
            val jsonValue: Any = when (value) {
                is Map<*, *> -> toJsonObject(value as Map<String, Any>)
                is Collection<*> -> JSONArray(value)
                is Array<*> -> JSONArray(value)
                is Date -> Iso8601Formatter.format(value)
                is ZonedDateTime -> value.format(DateTimeFormatter.ISO_INSTANT)
                is LocalDateTime -> value.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
                is LocalDate -> value.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
                is LocalTime -> value.toString()
                is Instant -> value.toString()
                else -> value
            }

            json.put(key, jsonValue)
        }

        return json
    }

}
