/*
 * Holds one city: its numeric id, its name, and a code read from the city_code key.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val id: Int,
    val name: String,
    @SerializedName("city_code")
    val cityCode: String
)
