package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * Data-class equality and toString cover only banks, not inherited response fields.
 */
data class AccountHolderBanksResponse(
        @field:b("banks") val banks: List<BankResponse>
) : BaseResponse()
