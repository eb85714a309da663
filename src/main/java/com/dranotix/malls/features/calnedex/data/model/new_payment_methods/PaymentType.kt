/*
 * Lists the two payment types, each paired with a fixed integer code.
 */
package com.dranotix.malls.features.calnedex.data.model.new_payment_methods

import androidx.annotation.Keep

@Keep
enum class PaymentType(val paymentType: Int) {
    CREDIT(0), TABBY(1)
}
