/*
 * Holds a gift card balance as text rather than a number.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep

@Keep
data class GiftCardBalance(
    var balance: String
)
