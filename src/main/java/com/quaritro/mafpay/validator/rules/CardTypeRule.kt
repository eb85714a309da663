/*
 * Reports CARD_UNSUPPORTED when CardUtils gives "Unknown" as the brand of the normalized number,
 * which is written back into cardNumber; a null number raises no error.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.utils.extensions.normalize
import com.quaritro.mafpay.validator.IValidatorRule

class CardTypeRule(var cardNumber: String?) : IValidatorRule {

    override fun validate(): Pair<Boolean, CardError?> {
        val normalized = cardNumber?.normalize()
        cardNumber = normalized
        if (normalized != null && CardUtils.getPossibleCardType(normalized) == "Unknown")
            return Pair(true, CardError.CARD_UNSUPPORTED)

        return Pair(false, null)
    }
}
