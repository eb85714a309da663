/*
 * Reports INVALID_CARD_NUMBER when the normalized number, written back into cardNumber, is null or
 * fails the Luhn checksum.
 */
package com.quaritro.mafpay.validator.rules

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.extensions.normalize
import com.quaritro.mafpay.validator.IValidatorRule

class LuhnNumberRule(var cardNumber: String?) : IValidatorRule {
    /**
     * Checks if the card number passes the Luhn algorithm
     */
    private fun isValidLuhnNumber(cardNumber: String?): Boolean {
        if (cardNumber == null)
            return false
        // isOdd flips before use, so from the right the last digit is kept and every second one is
        // doubled: for "18", 8 + 1*2 = 10, which passes.
        var isOdd = true
        var sum = 0

        for (index in cardNumber.length - 1 downTo 0) {
            val c = cardNumber[index]
            // A non-digit fails at once; an empty string skips the loop, sums to 0 and passes.
            if (!Character.isDigit(c)) {
                return false
            }
            var digitInteger = Character.getNumericValue(c)
            isOdd = !isOdd
            if (isOdd) {
                digitInteger *= 2
            }
            // Subtracting 9 equals adding the digits of a doubled value, so 7*2=14 becomes 5.
            if (digitInteger > 9) {
                digitInteger -= 9
            }
            sum += digitInteger
        }
        return sum % 10 == 0
    }

    override fun validate(): Pair<Boolean, CardError?> {
        // Normalize card code
        cardNumber = cardNumber?.normalize()

        if (!isValidLuhnNumber(cardNumber))
            return Pair(true, CardError.INVALID_CARD_NUMBER)

        return Pair(false, null)
    }
}
