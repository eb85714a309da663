/*
 * Holds a saved card with its status and creation time, and getExpiry wraps the nested expiry.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.tps.payment.Expiry

class CardSchema {
    var uuid: String? = null
    var userId: String? = null
    var maskedPan: String? = null
    var scheme: String? = null
    var cardHolderName: String? = null
    var expiry: ExpirySchema? = null
    var status: String? = null
    var createdAt: String? = null

    /**
     * Gives null when no expiry is set.
     */
    fun getExpiry() = expiry?.run { Expiry(this) }
}
