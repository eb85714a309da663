/*
 * Combines MonthRangeRule and CardYearRule, then checks the month against the calendar; each
 * result is a Pair whose first value is true when validation failed.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.validator.IValidatorRule
import java.util.Calendar

class CardExpiryDateRule(var calendar: Calendar, var expiryMonth: Int?, var expiryYear: Int?) :
    IValidatorRule {
    override fun validate(): Pair<Boolean, CardError?> {
        val monthPair = MonthRangeRule(expiryMonth).validate()
        val yearPair = CardYearRule(calendar, expiryYear).validate()

        if (monthPair.first)
            return monthPair

        if (yearPair.first)
            return yearPair

        // Both rules above report null as an error, so reaching here means the values under the !!
        // operators are non-null.
        if (MafUtils.hasMonthPassed(expiryYear!!, expiryMonth!!, calendar)) {
            return Pair(true, CardError.INVALID_CARD_EXPIRY_DATE)
        }
        return Pair(false, null)
    }

}
