/*
 * Starts a countdown to the order cut-off time and stores the started timer in
 * fragment.countDownTimer. It reads the current and cut-off times from viewModel.timeInfoEvent
 * instead of from the timeInfo argument. Both are parsed with one fixed ISO-like pattern.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import common.util.SimpleDate as BookingFormatter
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import java.util.Calendar
import kotlin.jvm.internal.Ref.LongRef

class TimeInfoDataHandler(val fragment: SMBUProductDetailsFragmentNew) : (TimeInfo) -> Unit {

    override fun invoke(timeInfo: TimeInfo) {
        val serverTime =
            fragment.viewModel.timeInfoEvent.value?.currentTime
                ?.let { BookingFormatter.parseText(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        val cuttingTime =
            fragment.viewModel.timeInfoEvent.value?.cuttingOffTime
                ?.let { BookingFormatter.parseText(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }

        if (serverTime != null && cuttingTime != null) {
            val timeDiffInMillis = LongRef()
            timeDiffInMillis.element = cuttingTime.time - serverTime.time
            if (timeDiffInMillis.element < 0) {
                // Cut-off already passed: count down to the same time on the next day
                val calendar = Calendar.getInstance()
                calendar.time = cuttingTime
                // For example, a server time of 18:00 and a cut-off of 14:00 give -4 hours. The
                // cut-off then moves to 14:00 the next day, so the countdown is 20 hours.
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                timeDiffInMillis.element = calendar.time.time - serverTime.time
            }

            // A difference of exactly zero starts no timer.
            if (timeDiffInMillis.element > 0) {
                fragment.countDownTimer = OrderCountdownTimer(timeDiffInMillis, fragment, serverTime)
                fragment.countDownTimer?.start()
            }
        }
    }

}
