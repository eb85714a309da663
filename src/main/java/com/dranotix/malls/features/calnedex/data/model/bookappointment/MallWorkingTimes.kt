/*
 * Turns a mall's per-weekday hours text into booking bounds. Each public getter takes a Calendar
 * and picks that day's text by its DAY_OF_WEEK. The text is split at "-", and each side is parsed
 * with pattern H:mm into an hour of day, so minutes are dropped.
 */
package com.dranotix.malls.features.calnedex.data.model.bookappointment

import androidx.annotation.Keep
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class MallWorkingTimes(
    val friday: String,
    val monday: String,
    val saturday: String,
    val sunday: String,
    val thursday: String,
    val tuesday: String,
    val wednesday: String
) {
    /**
     * Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, so 3 selects tuesday; any
     * other value falls to friday.
     */
    private fun getDayWorkingTime(day: Int) = when (day) {
        1 -> sunday.toStartEndTime()
        2 -> monday.toStartEndTime()
        3 -> tuesday.toStartEndTime()
        4 -> wednesday.toStartEndTime()
        5 -> thursday.toStartEndTime()
        6 -> friday.toStartEndTime()
        7 -> saturday.toStartEndTime()
        else -> friday.toStartEndTime()
    }

    /**
     * Expects text such as "10:30-22:00", which gives start 10 and end 22. A side that does not
     * parse stays null, and text without "-" makes the [1] index throw.
     */
    private fun String.toStartEndTime(): StartEndTime {
        var startDayComponents: Int? = null
        var endDayComponents: Int? = null
        this.split("-")[0].toDate("H:mm")?.let {
            startDayComponents = Calendar.getInstance().apply {
                time = it
            }[Calendar.HOUR_OF_DAY]
        }
        this.split("-")[1].toDate("H:mm")?.let {
            endDayComponents = Calendar.getInstance().apply {
                time = it
            }[Calendar.HOUR_OF_DAY]
        }

        return StartEndTime(startDayComponents, endDayComponents)
    }

    fun getBookingClosingTime(calender: Calendar) =
        getDayWorkingTime(calender[Calendar.DAY_OF_WEEK]).endTime

    fun getBookingStartingTime(calender: Calendar) =
        getDayWorkingTime(calender[Calendar.DAY_OF_WEEK]).startTime

}

/** The text read with the pattern, or null when it does not parse. */
private fun String.toDate(pattern: String): Date? =
    try { SimpleDateFormat(pattern, Locale.ENGLISH).parse(this) } catch (e: ParseException) { null }
