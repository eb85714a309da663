/*
 * Parcelable Moshi model of one reservation, with helpers that turn its raw fields into display
 * text. Start and end times stay as strings tagged with the DateFormat qualifier, and each helper
 * parses them back with the full pattern before formatting. Fees come from totalAmount read as an
 * integer, and the state decides whether more actions are offered.
 */
package com.landerel.maf.data.network.schemas.zenmetor

import android.content.Context
import android.os.Parcelable

import com.belongi.citycenter.R
import com.landerel.maf.data.moshi.dateformat.DateFormat

import app.core2.DateFormatter
import app.ui.util.formatDate
import app.ui.util.parseDate
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

import java.util.Calendar

private const val DATE_FORMATTED_PATTERN = "dd MMM yyyy"
/**
 * Shape the startTime and endTime strings must have for any helper below to parse them.
 */
private const val DATE_FULL_PATTERN = "dd MMM yyyy, HH:mm"
/**
 * Twelve-hour clock with an am/pm marker, used only by getTimeRange.
 */
private const val TIME_PATTERN = "hh:mm aaa"

@Parcelize
data class ZenmeTorReservation(
        @Json(name = "reservationId")
        val reservationId: String? = null,

        @Json(name = "accessInformations")
        val accessInformations: ZenmeTorAccessInformations? = null,

        @Json(name = "state")
        val state: ZenmeTorState? = null,

        @DateFormat
        @Json(name = "startTime")
        val startTime: String? = null,

        @DateFormat
        @Json(name = "endTime")
        val endTime: String? = null,

        @Json(name = "totalAmount")
        val totalAmount: String? = null,

        @Json(name = "currency")
        val currency: String? = null
) : Parcelable {

    fun getDuration(context: Context): String {
        val dateFormatter = DateFormatter()
        // If parseDate returns null for either time, !! throws a NullPointerException, so both
        // times must be present and parseable before this is called.
        val startDate = startTime.parseDate(DATE_FULL_PATTERN)!!
        val endDate = endTime.parseDate(DATE_FULL_PATTERN)!!

        return dateFormatter.formatParkingDuration(context, startDate, endDate)
    }

    /**
     * Both ends are parsed in the device's current default time zone and joined as "start - end".
     */
    fun getTimeRange(): String =
            "${startTime.parseDate(DATE_FULL_PATTERN, timeZone = Calendar.getInstance().timeZone).formatDate(TIME_PATTERN)} - ${endTime.parseDate(DATE_FULL_PATTERN, timeZone = Calendar.getInstance().timeZone).formatDate(TIME_PATTERN)}"

    /**
     * Treats totalAmount as an integer in hundredths: "1250" gives "12" plus the currency, because
     * division is integer. Null, non-numeric, zero or negative amounts all return the free text.
     */
    fun getFees(context: Context): String {
        return totalAmount?.toIntOrNull()?.let {
            if (it > 0) {
                return "${it / 100} $currency"
            } else {
                return context.getString(R.string.tps_my_receipts_free_text)
            }
        } ?: return context.getString(R.string.tps_my_receipts_free_text)
    }

    fun getStartDateFormatted(): String {
        val startTimeParsed = startTime.parseDate(DATE_FULL_PATTERN, timeZone = Calendar.getInstance().timeZone)
        return startTimeParsed.formatDate(DATE_FORMATTED_PATTERN).toString()
    }

    /**
     * Null state behaves like ACTIVE or UNKNOWN and returns false.
     */
    fun showMoreAction(): Boolean {
        return when (state) {
            ZenmeTorState.UPCOMING -> true
            ZenmeTorState.ENDED -> true
            ZenmeTorState.EXPIRED -> true
            else -> {
                false
            }
        }
    }
}
