/*
 * Converts a network VehicleSchema into a Vehicle by checking required fields, parsing the UTC
 * start and end timestamps and composing an uppercase display plate. For each date the constructor
 * calls the companion's parseDate, which returns null instead of throwing on bad text.
 */
package com.landerel.maf.data.usecases.tps.vms

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.VehicleSchema
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

@Keep
data class Vehicle(
        var uuid: String,

        var country: String,

        var state: String,

        var code: String,

        var number: String,

        var isRental: Boolean,

        var startDate: Date?,

        var endDate: Date?,

        var outstandingBalance: Int?,

        var plateNumber: String,

        var associatedCard: String?,

        var stateCode: String,

        var currency: String

) {
    /**
     * Throws on null uuid, country, state, code, number or isRental, while stateCode and currency
     * fall back to empty strings. Code "ab", number "12" and state "ny" give plate "AB 12 NY".
     */
    constructor(schema: VehicleSchema) : this(
            uuid = schema.uuid!!,
            country = schema.country!!,
            state = schema.state!!,
            code = schema.code!!,
            number = schema.number!!,
            isRental = schema.isRental!!,
            startDate = parseDate(schema.startDate),
            endDate = parseDate(schema.endDate),
            outstandingBalance = schema.outstandingBalance,
            plateNumber = "${schema.code} ${schema.number} ${schema.state}".uppercase(Locale.getDefault()),
            associatedCard = schema.associatedCard,
            stateCode =schema.stateCode ?: "",
            currency = schema.currency ?: ""
    )
    companion object {
        // Tries each UTC pattern in turn; null when none matches
        private fun parseDate(dateAsStr : String?): Date? {
            if (dateAsStr == null) return null

            // Tried in order, the millisecond form before the plain-seconds form, and each needs a
            // literal trailing Z.
            val simpleDateFormats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val dateFormatter = SimpleDateFormat("", Locale.getDefault())
            // Z is quoted as plain text, so the zone must be set here for the time to be read as
            // UTC.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            for (format in simpleDateFormats) {
                dateFormatter.applyPattern(format)
                try {
                    return dateFormatter.parse(dateAsStr)
                } catch (e: ParseException) {
                    // Each failed pattern logs, so text matching only the second pattern still
                    // logs one error.
                    Timber.e(e.localizedMessage)
                }
            }
            return null
        }
    }
}
