/*
 * Holds only a payment type, and as a plain class its equality is by identity.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
class EcommercePaymentInfo(
    val paymentType: String?
)
