package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * All six fields are nullable. Generated equals and hashCode ignore any state inherited from
 * BaseResponse.
 */
data class LinkBankAccountResponse(
        @b("accountHolderBankingId")
        val accountHolderBankingId: String?,
        @b("accountHolderId")
        val accountHolderId: String?,
        @b("apiKey")
        val apiKey: String?,
        @b("bankToken")
        val bankToken: String?,
        @b("bankingAppToken")
        val bankingAppToken: String?,
        @b("storeBankingId")
        val storeBankingId: String?
): BaseResponse()
