/*
 * Reports INVALID_CARD_EXPIRY_YEAR when the expiry year is missing or MafUtils judges it already
 * passed relative to the given calendar.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.validator.IValidatorRule
import java.util.Calendar

class CardYearRule(val calendar: Calendar, val expiryYear: Int?) : IValidatorRule {
    /**
     * Checks that the expiry year is present and has not passed
     */
    private fun isValidYear(now: Calendar, expiryYear: Int?): Boolean {
        // A null year counts as invalid, which CardExpiryDateRule relies on before unwrapping the
        // year.
        if (expiryYear == null || MafUtils.hasYearPassed(expiryYear, now)) {
            return false
        }

        return true
    }

    override fun validate(): Pair<Boolean, CardError?> {
      if (!isValidYear(calendar, expiryYear)) {
          return Pair(true, CardError.INVALID_CARD_EXPIRY_YEAR)
      }

        return Pair(false, null)
    }

}
