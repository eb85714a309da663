/*
 * One ride option with title, icon, action and destination; @Keep stops code shrinking from
 * removing it.
 */
package com.landerel.maf.screens.brimevio.bookaride

import androidx.annotation.Keep
import app.ride.book.RideAction

@Keep
data class Ride(
    var title: String,
    var icon: String,
    var cta: RideAction,
    var destination: String
)
