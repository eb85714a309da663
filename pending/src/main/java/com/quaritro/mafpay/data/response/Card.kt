package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * Only cardHolderName is non-nullable. expiryMonth, expiryYear and defaultCard are Strings, not
 * numbers or a Boolean.
 */
data class Card(
    @b("cardBin")
    val cardBin: String?,
    @b("cardBrand")
    val cardBrand: String?,
    @b("cardMaskedNumber")
    val cardMaskedNumber: String?,
    @b("cardType")
    val cardType: String?,
    @b("expiryMonth")
    val expiryMonth: String?,
    @b("expiryYear")
    val expiryYear: String?,
    @b("status")
    val status: String?,
    @b("cardHolderName")
    val cardHolderName: String,
    @b("defaultCard")
    val defaultCard: String?
)
