/*
 * Holds a tokenized card result read from JSON by Gson. Each property is bound to its JSON key
 * through @SerializedName, so renaming a Kotlin property does not change which key it reads.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * The last six properties (the 3DS fields, rememberCard and defaultCard) are nullable. All the
 * others are non-null Strings, and expiry month and year are kept as text.
 */
data class TokenResponse(
    @SerializedName("accountHolderId") val accountHolderId: String,
    @SerializedName("cardBin") val cardBin: String,
    @SerializedName("cardBrand") val cardBrand: String,
    @SerializedName("cardHolderName") val cardHolderName: String,
    @SerializedName("cardMaskedNumber") val cardMaskedNumber: String,
    @SerializedName("cardType") val cardType: String,
    @SerializedName("cardToken") val cardToken: String,
    @SerializedName("expiryMonth") val expiryMonth: String,
    @SerializedName("expiryYear") val expiryYear: String,
    @SerializedName("status") val status: String,
    @SerializedName("threeDsUrl") val threeDsUrl: String?,
    @SerializedName("threeDsVersion") val threeDsVersion: String?,
    @SerializedName("threeDsAuthId") val threeDsAuthId: String?,
    @SerializedName("threeDsAccessToken") val threeDsAccessToken: String?,
    @SerializedName("rememberCard") val rememberCard: String?,
    @SerializedName("defaultCard") val defaultCard: String?
) : BaseResponse()
