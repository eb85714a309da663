/*
 * Moshi adapter for @DateFormat strings that reformats incoming timestamps for display and writes
 * outgoing values unchanged.
 */
package com.dranotix.network.moshi.dateformat

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class DateFormatAdapter {
    @FromJson
    @DateFormat
    @Throws(ParseException::class)
    fun fromJson(value: String?): String {
        // A new formatter is built on each call. Input that does not match the pattern throws
        // ParseException, null input fails in parse, and the output uses the default time zone.
        val parsedDate = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            Locale.ENGLISH
        ).parse(value)
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.ENGLISH).format(parsedDate)
    }

    @ToJson
    fun toJson(@DateFormat value: String): String {
        // Nothing is converted back, so serialising keeps the display format.
        return value;
    }

}
