/*
 * Carries a card to the payment service as JSON, with the Moshi field names set by the
 * annotations, and the secondary constructor fills it from a card result.
 */
package com.landerel.maf.data.network.requests.pms

import androidx.annotation.Keep

import app.payment.PathFormatter
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import com.squareup.moshi.Json

@Keep
data class AddCardRequest(
    @field:Json(name = "token")
    var token: String? = null,
    @field:Json(name = "card_number")
    var cardNumber: String? = null,
    @field:Json(name = "card_holdername")
    var cardHolderName: String? = null,
    @field:Json(name = "expiry") var expiry: String? = null,
    @field:Json(name = "scheme") var scheme: String? = null,
    @field:Json(name = "is_temporary")
    var isTemporary: Boolean? = null
) {
    /**
     * Copies the token, masked number, holder name and brand from the card result, builds the
     * expiry with PathFormatter.format, and puts saveCard into isTemporary, where saveCard
     * defaults to false.
     */
    constructor(schema: ParcelableCardResult, saveCard: Boolean? = false) : this(
        token = schema.cardToken,
        cardNumber = schema.cardMaskedNumber,
        cardHolderName = schema.cardHolderName,
        expiry = PathFormatter.format(schema),
        scheme = schema.cardBrand,
        isTemporary = saveCard
    )
}
