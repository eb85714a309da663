package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One area of a city (GET shared-core/v1/countries/{country}/cities/{city}/areas). */
@Keep
data class AreaData(
    val id: Int?,
    val name: String?,
    @SerializedName("area_code")
    val areaCode: String?
)
