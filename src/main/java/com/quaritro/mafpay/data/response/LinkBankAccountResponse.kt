/*
 * Holds account-holder and store banking IDs, an apiKey and two tokens read from JSON, on top of
 * the BaseResponse fields.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a body lacking any key still parses and callers must null-check each
 * value.
 */
data class LinkBankAccountResponse(
        @SerializedName("accountHolderBankingId")
        val accountHolderBankingId: String?,
        @SerializedName("accountHolderId")
        val accountHolderId: String?,
        @SerializedName("apiKey")
        val apiKey: String?,
        @SerializedName("bankToken")
        val bankToken: String?,
        @SerializedName("bankingAppToken")
        val bankingAppToken: String?,
        @SerializedName("storeBankingId")
        val storeBankingId: String?
): BaseResponse()
