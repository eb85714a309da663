/*
 * Lists the ways an order can be delivered, plus an UNKNOWN entry.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import androidx.annotation.Keep

@Keep
enum class DeliveryMethod {
    HOME_DELIVERY,
    CLICK_AND_COLLECT,
    UNKNOWN;

    companion object {
    }
}
