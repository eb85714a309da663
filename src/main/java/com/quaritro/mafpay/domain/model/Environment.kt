/*
 * Selects a public backend; each constant holds a base URL ending in a slash.
 */
package com.quaritro.mafpay.domain.model

enum class Environment constructor(var url: String) {

    PRODUCTION("https://payment.mafpayments.com/"),
    SANDBOX("https://payment.sandbox.mafpayments.com/")
}
