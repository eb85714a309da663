/*
 * Wraps a list of CountriesData entries with the request id and timestamps, each field bound by
 * Gson to its JSON key.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Countries(
    @SerializedName("data")
    val data: List<CountriesData>,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("timestamps")
    val timestamps: String
)
