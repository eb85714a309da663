/*
 * Parcelable Moshi model whose carPlate field is read from the JSON key displayedValue.
 */
package com.landerel.maf.data.network.schemas.zenmetor

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenmeTorAccessInformations(
        @Json(name = "displayedValue")
        val carPlate: String? = null
) : Parcelable
