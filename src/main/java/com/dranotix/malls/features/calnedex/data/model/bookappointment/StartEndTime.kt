/*
 * Holds a day's opening and closing hours of day, each null when unparsed.
 */
package com.dranotix.malls.features.calnedex.data.model.bookappointment

import androidx.annotation.Keep

@Keep
data class StartEndTime(val startTime: Int?, val endTime: Int?)
