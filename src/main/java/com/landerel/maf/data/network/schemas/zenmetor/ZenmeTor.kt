/*
 * Parcelable Moshi model wrapping the optional attributes object read from the JSON key
 * attributes.
 */
package com.landerel.maf.data.network.schemas.zenmetor

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenmeTor(
        @Json(name = "attributes")
        val attributes: ZenmeTorAttributes? = null
) : Parcelable
