/*
 * Holds the value and currency shared by ecommerce analytics payloads, with value starting at 0.0.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
abstract class BaseEcommerceItem {
    var value: Double? = 0.0
    var currency: String? = null
}
