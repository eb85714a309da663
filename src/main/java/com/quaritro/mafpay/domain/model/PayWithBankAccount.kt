/*
 * Pairs a banking app token with the payment intent it pays.
 */
package com.quaritro.mafpay.domain.model

data class PayWithBankAccount(
    val bankingAppToken: String,
    val paymentIntentId: String
)
