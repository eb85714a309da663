/*
 * Card details with separate numeric expiry month and year, mapped from a schema. Every field
 * except cardHolderName must be non-null, or the constructor throws.
 */
package com.landerel.maf.data.usecases.tps.payment

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.CardInfoSchema

@Keep
data class CardInfo(
    var uuid: String,
    var userId: String,
    var maskedPan: String,
    var expiryYear: Int,
    var expiryMonth: Int,
    var cardHolderName: String?,
    var scheme: String
) {
    constructor(schema: CardInfoSchema) : this(
        schema.uuid!!,
        schema.userId!!,
        schema.maskedPan!!,
        schema.expiryYear!!,
        schema.expiryMonth!!,
        schema.cardHolderName,
        schema.scheme!!
    )
}
