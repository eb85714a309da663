/*
 * Gson model of a bank list reply, plus BaseResponse status fields.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class AccountHolderBanksResponse(
        @field:SerializedName("banks") val banks: List<BankResponse>
) : BaseResponse()
