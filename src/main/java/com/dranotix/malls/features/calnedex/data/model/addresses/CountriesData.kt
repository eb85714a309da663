/*
 * Describes one country as Gson reads it from JSON, mapping snake_case keys such as iso3_code and
 * phone_code to camelCase fields.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so code reading it must handle a country whose JSON lacks any of these
 * keys.
 */
@Keep
data class CountriesData(
    @SerializedName("emoji")
    val emoji: String?,
    @SerializedName("emoji_unicode")
    val emojiUnicode: String?,
    @SerializedName("iso3_code")
    val iso3Code: String?,
    @SerializedName("iso_code")
    val isoCode: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone_code")
    val phoneCode: String?,
    @SerializedName("timezone")
    val timezone: String?
)
