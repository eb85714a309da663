/*
 * Gson model of a Binance checkout reply, adding payment details to the BaseResponse status
 * fields. It holds several ways to go on with the payment: a checkout URL, a deeplink, a universal
 * URL and QR data. It also holds the order and transaction references. The signature, nonceStr,
 * timeStamp and certSn values are only stored here; nothing in this class checks them.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * timeStamp is the only numeric field and is read as a Long; every other key maps to a String, so
 * amounts stay as text.
 */
data class BinanceResponse(
    @field:SerializedName("amount") val amount: String,
    @field:SerializedName("binanceMerchantId") val binanceMerchantId: String,
    @field:SerializedName("certSn") val certSn: String,
    @field:SerializedName("checkoutUrl") val checkoutUrl: String,
    @field:SerializedName("command") val command: String,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("customerEmail") val customerEmail: String,
    @field:SerializedName("customerIp") val customerIp: String,
    @field:SerializedName("customerPhone") val customerPhone: String,
    @field:SerializedName("deeplink") val deeplink: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("eci") val eci: String,
    @field:SerializedName("extraData") val extraData: String,
    @field:SerializedName("nonceStr") val nonceStr: String,
    @field:SerializedName("orderReference") val orderReference: String,
    @field:SerializedName("paymentOption") val paymentOption: String,
    @field:SerializedName("prepayId") val prepayId: String,
    @field:SerializedName("qrContent") val qrContent: String,
    @field:SerializedName("qrcodeLink") val qrcodeLink: String,
    @field:SerializedName("signature") val signature: String,
    @field:SerializedName("timeStamp") val timeStamp: Long,
    @field:SerializedName("transactionReference") val transactionReference: String,
    @field:SerializedName("universalUrl") val universalUrl: String
) : BaseResponse()
