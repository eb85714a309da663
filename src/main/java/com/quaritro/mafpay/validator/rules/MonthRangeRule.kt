package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.validator.IValidatorRule

class MonthRangeRule(var expiryMonth: Int?) : IValidatorRule {
    /**
     * Validates the credit card been expiry month whether valid or not
     *
     * @return true if the expiry month is valid, otherwise false
     */
    private fun isValidMonth(expiryMonth: Int?): Boolean {
        // Months are 1-based, January = 1 to December = 12, unlike the 0-based Calendar.MONTH;
        // null and 0 fail.
        return expiryMonth != null && expiryMonth in 1..12
    }

    override fun validate(): Pair<Boolean, CardError?> {
        // A missing month gives the same error as an out-of-range one.
        if (!isValidMonth(expiryMonth)) {
            return Pair(true, CardError.INVALID_CARD_EXPIRY_MONTH)
        }
        return Pair(false, null)
    }

}
