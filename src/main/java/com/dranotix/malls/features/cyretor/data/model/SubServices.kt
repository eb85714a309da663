/*
 * Holds one sub-service parsed from JSON by Moshi, and is parcelable so it can travel in Android
 * bundles.
 */
package com.dranotix.malls.features.cyretor.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Price is the only optional field and defaults to null.
 */
@Keep
@Parcelize
data class SubServices(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "subserviceName") val subserviceName: String,
    @field:Json(name = "subservicePrice") val subservicePrice: String? = null
) : Parcelable
