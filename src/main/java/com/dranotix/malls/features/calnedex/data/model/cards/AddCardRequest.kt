/*
 * Gson body for saving a card, with each field written under its snake_case JSON key through
 * @field, and isPrimaryCard sent as is_default.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep
import app.payment.PathFormatter
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import com.google.gson.annotations.SerializedName

@Keep
data class AddCardRequest(

	@field:SerializedName("token")
	val token: String?,

	@field:SerializedName("card_number")
	val cardNumber: String?,

	@field:SerializedName("card_holdername")
	val cardHolderName: String?,

	@field:SerializedName("expiry")
	val expiry: String?,

	@field:SerializedName("scheme")
	val scheme: String?,

	@field:SerializedName("is_default")
	val isPrimaryCard: Boolean?

) {
	/**
	 * Builds the request from a card result: the token and masked number map across, the expiry
	 * comes from PathFormatter.format, and the scheme comes from the card brand.
	 */
	constructor(card: ParcelableCardResult, setAsPrimary: Boolean) : this(
		card.cardToken,
		card.cardMaskedNumber,
		card.cardHolderName,
		PathFormatter.format(card),
		card.cardBrand,
		setAsPrimary
	)
}
