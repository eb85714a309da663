/*
 * Maps each reservation state from the JSON values Upcoming, Active, Ended and Expired to display
 * resources. Each constant carries a label string id, a background drawable id, a text colour id
 * and a visibility flag.
 */
package com.landerel.maf.data.network.schemas.zenmetor

import com.belongi.citycenter.R

import com.squareup.moshi.Json

/**
 * isVisible is true only for ACTIVE, ENDED and EXPIRED.
 */
enum class ZenmeTorState(
        val label: Int,
        val background: Int,
        val textColor: Int,
        val isVisible: Boolean
) {
    @Json(name = "Upcoming")
    UPCOMING(R.string.label_reserved_parking_upcoming_state, R.drawable.bg_reserved_parking_upcoming_state, R.color.reserved_parking_upcoming_state, false),

    @Json(name = "Active")
    ACTIVE(R.string.label_reserved_parking_active_state, R.drawable.bg_reserved_parking_active_state, R.color.reserved_parking_active_state, true),

    /**
     * Shares the expired background and colour with EXPIRED but keeps its own label.
     */
    @Json(name = "Ended")
    ENDED(R.string.label_reserved_parking_ended_state, R.drawable.bg_reserved_parking_expired_state, R.color.reserved_parking_expired_state, true),

    @Json(name = "Expired")
    EXPIRED(R.string.label_reserved_parking_expired_state, R.drawable.bg_reserved_parking_expired_state, R.color.reserved_parking_expired_state, true),

    UNKNOWN(R.string.label_reserved_parking_upcoming_state, R.drawable.bg_reserved_parking_upcoming_state, R.color.reserved_parking_upcoming_state, false);
}
