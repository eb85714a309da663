package app.payment.brand

import app.pay.sdk.core.payment.card.model.CardBrand

/**
 * The card brand of a saved card's scheme as the card service spells it ("VISA", "MASTERCARD",
 * "AMEX"); any other scheme, or none, is UNKNOWN (no icon).
 */
object CardSchemeResolver {
    @JvmStatic
    fun resolve(scheme: String?): CardBrand = when (scheme) {
        "VISA" -> CardBrand.VISA
        "AMEX" -> CardBrand.AMERICAN_EXPRESS
        "MASTERCARD" -> CardBrand.MASTER_CARD
        else -> CardBrand.UNKNOWN
    }
}
