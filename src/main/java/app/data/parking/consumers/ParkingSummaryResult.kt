/*
 * Pairs a parking summary with an error, and ParkingSummaryLoader fills exactly one of the two.
 */
package app.data.parking.consumers

import com.landerel.maf.data.usecases.parking.ParkingSummary

data class ParkingSummaryResult(
        val parkingSummary: ParkingSummary?,
        var error: Throwable? = null
)
