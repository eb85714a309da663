package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep
import app.payment.format
import i.q.c.a.e.b.a.ParcelableCardResult
import i.n.d.b0.b

@Keep
data class AddCardRequest(

	@field:b("token")
	val token: String?,

	@field:b("card_number")
	val cardNumber: String?,

	@field:b("card_holdername")
	val cardHolderName: String?,

	@field:b("expiry")
	val expiry: String?,

	@field:b("scheme")
	val scheme: String?,

	@field:b("is_default")
	val isPrimaryCard: Boolean?

) {
	/**
	 * Copies the card result field by field; expiry comes from card.format(), and is_default from
	 * setAsPrimary.
	 */
	constructor(card: ParcelableCardResult, setAsPrimary: Boolean) : this(
		card.token,
		card.cardNumber,
		card.cardHolderName,
		card.format(),
		card.scheme,
		setAsPrimary
	)
}
