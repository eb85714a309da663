package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * Data-class equals, hashCode and toString use only these constructor values, so two responses
 * differing only in responseCode compare equal. timeStamp is the only numeric field; every other
 * value is a String.
 */
data class BinanceResponse(
    @field:b("amount") val amount: String,
    @field:b("binanceMerchantId") val binanceMerchantId: String,
    @field:b("certSn") val certSn: String,
    @field:b("checkoutUrl") val checkoutUrl: String,
    @field:b("command") val command: String,
    @field:b("currency") val currency: String,
    @field:b("customerEmail") val customerEmail: String,
    @field:b("customerIp") val customerIp: String,
    @field:b("customerPhone") val customerPhone: String,
    @field:b("deeplink") val deeplink: String,
    @field:b("description") val description: String,
    @field:b("eci") val eci: String,
    @field:b("extraData") val extraData: String,
    @field:b("nonceStr") val nonceStr: String,
    @field:b("orderReference") val orderReference: String,
    @field:b("paymentOption") val paymentOption: String,
    @field:b("prepayId") val prepayId: String,
    @field:b("qrContent") val qrContent: String,
    @field:b("qrcodeLink") val qrcodeLink: String,
    @field:b("signature") val signature: String,
    @field:b("timeStamp") val timeStamp: Long,
    @field:b("transactionReference") val transactionReference: String,
    @field:b("universalUrl") val universalUrl: String
) : BaseResponse()
