/*
 * Holds saved card details, with the expiry split into year and month ints.
 */
package com.landerel.maf.data.network.schemas

class CardInfoSchema {
    var uuid: String? = null
    var userId: String? = null
    var maskedPan: String? = null
    var scheme: String? = null
    var cardHolderName: String? = null
    var expiryYear: Int? = null
    var expiryMonth: Int? = null
}
