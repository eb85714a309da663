/*
 * Data holder, protected from shrinking, with one mutable state string.
 */
package com.landerel.maf.data.usecases

import androidx.annotation.Keep

@Keep
data class ParkingReservationModel(
    var state: String
)
