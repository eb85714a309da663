/*
 * Flags INVALID_CVC_FORMAT only for a non-blank CVC that MafUtils does not accept as a whole
 * positive number.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.validator.IValidatorRule

class CvcFormatRule(var cvcValue: String?) : IValidatorRule {

    override fun validate(): Pair<Boolean, CardError?> {
        // Null and blank values yield no error, so "12a" fails while "" passes.
        cvcValue?.let { value ->
            if (!value.isBlank() && !MafUtils.isWholePositiveNumber(value))
                return Pair(true, CardError.INVALID_CVC_FORMAT)
        }
        return Pair(false, null)
    }
}
