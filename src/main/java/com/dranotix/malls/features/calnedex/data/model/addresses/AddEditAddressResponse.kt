/*
 * Models the response to an address add or edit. Gson maps its JSON keys, and Parcelable comes
 * from the parcelize plugin so it can be put in a Bundle or Intent. data and meta may be null.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddEditAddressResponse(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("timestamps")
    val timestamps: String?,
    @SerializedName("data")
    val `data`: Address?,
    @SerializedName("meta")
    val meta: Meta?
) : Parcelable
