/*
 * Flags INVALID_CVC_LENGTH unless the CVC is present with three or four characters.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.validator.IValidatorRule

class CvcLengthRule(var cvcValue: String?) : IValidatorRule {
    /**
     * Validates CVC length
     */
    private fun isValidCVCLength(cvcValue: String?): Boolean {
        // Only length is checked, not content: "12" and null fail, while "abc" and "1234" pass.
        return cvcValue != null && cvcValue.length in 3..4
    }

    override fun validate(): Pair<Boolean, CardError?> {
        if (!isValidCVCLength(cvcValue))
            return Pair(true, CardError.INVALID_CVC_LENGTH)
        return Pair(false, null)
    }
}
