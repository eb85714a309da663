/*
 * Parcelable Moshi model holding an optional reservation object and a location string; both are
 * nullable and default to null.
 */
package com.landerel.maf.data.network.schemas.zenmetor

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenmeTorAttributes(
        @Json(name = "reservation")
        val reservation: ZenmeTorReservation? = null,

        @Json(name = "location")
        val location: String? = null
) : Parcelable
