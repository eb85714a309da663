/*
 * Flags INVALID_CARD_HOLDER_NAME for a null holder name or one outside the allowed pattern.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.validator.IValidatorRule
import java.util.regex.Pattern

class HolderNameRule(var holderName: String?) : IValidatorRule {

    private fun isValidName(txt: String?): Boolean {
        if (txt != null) {
            // matches() needs the whole string to fit, so 31 characters fail and "O'Neil" passes;
            // because the count starts at zero, an empty name passes.
            val pattern: Pattern = Pattern.compile("^[a-zA-Z ']{0,30}")
            return pattern.matcher(txt).matches()
        }
        return false
    }

    override fun validate(): Pair<Boolean, CardError?> {
        if (!isValidName(holderName)) {
            return Pair(true, CardError.INVALID_CARD_HOLDER_NAME)
        }
        return Pair(false, null)
    }
}
