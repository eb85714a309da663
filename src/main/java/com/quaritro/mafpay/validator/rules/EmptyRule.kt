package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.validator.IValidatorRule

class EmptyRule(var string: String?, val cardError: CardError) : IValidatorRule {
    /**
     * Check if the string is null, or has zero length, or has length of all whitespace
     */
    override fun validate(): Pair<Boolean, CardError?> {
        // Whitespace-only text such as "  " counts as empty. The caller chooses which error to
        // report.
        if (string.isNullOrBlank())
            return Pair(true, cardError)

        return Pair(false, null)
    }
}
