/*
 * Holds two nullable time strings that Gson maps from JSON; unlike its neighbours, it is not
 * parcelable.
 */
package com.dranotix.calnedex.sdk.data.model.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TimeInfo(
    @SerializedName("currentTime")
    val currentTime: String?,

    @SerializedName("cuttingOffTime")
    val cuttingOffTime: String?,
)
