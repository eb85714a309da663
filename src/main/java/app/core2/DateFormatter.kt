/*
 * Parses and formats dates with fixed UK-locale patterns and builds a localized parking-duration
 * label from two instants. Each method except parseOfferDate creates its own SimpleDateFormat for
 * the pattern it needs.
 */
package app.core2

import android.annotation.SuppressLint
import android.content.Context
import com.belongi.citycenter.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateFormatter {

    private val offerDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK)
    /**
     * These patterns use SimpleDateFormat syntax and can be passed as the format arguments of the
     * methods below.
     */
    val SHORT_DATE_PATTERN = "yyyy-MM-dd"
    val ISO_DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val WEEK_DAY_PATTERN = "EEEE"
    val MONTH_PATTERN = "MMMM"
    val YEAR_PATTERN = "yyyy"
    val DAY_PATTERN = "dd"

    /**
     * Throws ParseException unless the text starts with the yyyy-MM-dd'T'HH:mm form. This parser
     * is a single instance shared by every call.
     */
    fun parseOfferDate(date: String): Date = offerDateFormat.parse(date)

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(date: Date): String = with(SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK)) {
        return format(date)
    }

    @Throws(ParseException::class)
    fun convertDateFormat(dateString: String?, inputFormatKey: String, outputFormatKey: String): Date {
        return SimpleDateFormat(inputFormatKey, Locale.UK)
            .parse(dateString)
            .let { SimpleDateFormat(outputFormatKey, Locale.UK).run { parse(format(it)) } }
    }

    fun formatDate(date: Date?, format: String): String {
        return SimpleDateFormat(format, Locale.UK).format(date)
    }

    /**
     * Hours come from the whole span, and minutes are the remainder modulo 60. For example,
     * 5,400,000 ms gives 1 hour and 30 minutes, and the two strings are concatenated. A span under
     * one minute or a negative span returns an empty string.
     */
    fun formatParkingDuration(context: Context, firstDate: Date, futureDate: Date): String {
        var formattedDuration = ""
        val between = futureDate.time - firstDate.time
        val hours = TimeUnit.MILLISECONDS.toHours(between)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(between) % 60

        if (hours > 0) {
            formattedDuration = context.resources.getString(R.string.label_reserve_parking_duration_hour, hours.toInt())
        }

        if (minutes > 0) {
            formattedDuration += context.resources.getString(R.string.label_reserve_parking_duration_minute, minutes.toInt())
        }

        return formattedDuration
    }
}
