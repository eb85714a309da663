package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * One bank list entry; it has no response code or message of its own.
 */
data class BankResponse (
        @field:b("bankCountry") val bankCountry: String,
        @field:b("bankLogo") val bankLogo: String,
        @field:b("bankName") val bankName: String,
        @field:b("bankToken") val bankToken: String,
        @field:b("status") val status: String
)
