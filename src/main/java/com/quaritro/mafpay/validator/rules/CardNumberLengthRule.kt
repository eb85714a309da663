/*
 * Checks that a normalized card number has the length expected for the brand CardUtils reports for
 * it, storing the normalized text back into cardNumber.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.domain.model.CardBrand
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.utils.extensions.normalize
import com.quaritro.mafpay.validator.IValidatorRule

class CardNumberLengthRule(var cardNumber: String?) : IValidatorRule {

    private fun isValidCardLength(cardNumber: String?, @CardBrand cardBrand: String): Boolean {
        if (cardNumber == null)
            return false
        val cardLength = cardNumber.length
        // American Express needs 15 characters and Diners Club 14; any other brand string needs
        // 16, so a 15-character number of another brand fails.
        return when (cardBrand) {
            "American Express" -> cardLength == 15
            "Diners Club" -> cardLength == 14
            else -> cardLength == 16
        }
    }

    override fun validate(): Pair<Boolean, CardError?> {
        val normalized = cardNumber?.normalize()
        cardNumber = normalized
        // A null number produces no error from this rule.
        if (normalized != null && !isValidCardLength(normalized, CardUtils.getPossibleCardType(normalized)))
            return Pair(true, CardError.INVALID_CARD_LENGTH)

        return Pair(false, null)
    }
}
