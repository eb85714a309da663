package common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses the shop backend's date texts. The patterns end in a literal 'Z', so the text is read as UTC;
 * a text that doesn't match gives null.
 */
object SimpleDate {
    fun parseText(text: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    } catch (e: ParseException) {
        null
    }
}
