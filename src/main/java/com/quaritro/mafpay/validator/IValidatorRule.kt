/*
 * Contract for one card check; CardValidator runs rules in order and stops at the first failure.
 */
package com.quaritro.mafpay.validator

import com.quaritro.mafpay.data.exception.CardError

interface IValidatorRule {
    /**
     * First is true on failure; the second value is then what execute returns.
     */
    fun validate(): Pair<Boolean, CardError?>
}
