/*
 * Holds one card's details as read from JSON by Gson, with each field bound to the key in its
 * SerializedName annotation.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field but cardHolderName is nullable; expiry month, year and defaultCard arrive as
 * strings, so callers parse them before comparing.
 */
data class Card(
    @SerializedName("cardBin")
    val cardBin: String?,
    @SerializedName("cardBrand")
    val cardBrand: String?,
    @SerializedName("cardMaskedNumber")
    val cardMaskedNumber: String?,
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("expiryMonth")
    val expiryMonth: String?,
    @SerializedName("expiryYear")
    val expiryYear: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("cardHolderName")
    val cardHolderName: String,
    @SerializedName("defaultCard")
    val defaultCard: String?
)
