package com.landerel.maf.data.moshi.dateformat

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Adapter for [DateFormat] annotated fields.
 * Outputs dates as stored on backend, while deserializing all date fields in the expected format
 */
class DateFormatAdapter {

    @FromJson
    @DateFormat
    @Throws(ParseException::class)
    fun fromJson(value: String): String {
        // Input must include millis and a zone offset, such as ...T14:07:09.123Z. New formatters
        // are created on every call because SimpleDateFormat is not thread-safe.
        val formatterWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.ENGLISH)
        // ENGLISH fixes month abbreviations such as "Mar" whatever the device locale is. Output
        // uses the default time zone.
        val newFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.ENGLISH)

        // A value without millis or an offset throws ParseException, which escapes the Moshi read.
        val javaDate = formatterWithMillis.parse(value)

        return newFormat.format(javaDate)
    }

    /**
     * Returns the string unchanged. No conversion back to the input pattern is done.
     */
    @ToJson
    fun toJson(@DateFormat value: String): String {
        // Date is in expected format, just return it
        return value
    }

}
