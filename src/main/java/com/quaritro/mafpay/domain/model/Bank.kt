/*
 * Holds one bank's country, logo, name, token and status as strings.
 */
package com.quaritro.mafpay.domain.model

data class Bank(
    val bankCountry: String,
    val bankLogo: String,
    val bankName: String,
    val bankToken: String,
    val status: String
)
