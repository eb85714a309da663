package com.quaritro.mafpay.domain.model

/**
 * Represents a data class for Binance SDK
 * @property amount : The total purchase amount of the order.
 * @property binanceMerchantId: Identifier of the merchant
 * @property certSn: Public key identifier for the Binance library
 * @property command: Command for the Binance SDK
 * @property currency: Currency of the order.
 * @property nonceStr: Random string sent with the request.
 * @property paymentOption: A string representing the user's selected payment option.
 * @property prepayId: The order ID of the payment.
 * @property signature: Used to verify the sender and identity of the message to prevent the message from being tampered with.
 * @property timeStamp: Timestamp of the request.
 * @property transactionReference: A reference string used to track the transaction.
 */
data class BinancePay(
    val amount: String,
    val binanceMerchantId: String,
    val certSn: String,
    val command: String,
    val currency: String,
    val nonceStr: String,
    val paymentOption: String,
    val prepayId: String,
    val signature: String,
    val timeStamp: Long,
    val transactionReference: String
)
