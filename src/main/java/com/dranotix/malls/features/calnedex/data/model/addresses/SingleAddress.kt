/*
 * Wraps one address response: the request id, optional timestamps, an optional Address payload and
 * optional paging Meta, each read by Gson from its JSON key.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SingleAddress(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("timestamps")
    val timestamps: String?,
    @SerializedName("data")
    val data: Address?,
    @SerializedName("meta")
    val meta: Meta?
)
