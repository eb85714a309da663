/*
 * Moshi-mapped reply carrying the slot list and the requestedTimeAvailability flag; a missing key
 * leaves its field null.
 */
package com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots

import com.squareup.moshi.Json

data class AvailableTimeSlotsResponse(
    @field:Json(name = "requestedTimeAvailability") val requestedTimeAvailability: Boolean? = null,
    @field:Json(name = "slots") val slots: List<AvailableTimeSlot>? = null,
)
