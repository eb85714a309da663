package com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots

import i.w.a.q_2

/**
 * Both fields default to null, so callers must handle missing slots.
 */
data class AvailableTimeSlotsResponse(
    @field:q_2(name = "requestedTimeAvailability") val requestedTimeAvailability: Boolean? = null,
    @field:q_2(name = "slots") val slots: List<AvailableTimeSlot>? = null,
)
