// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.CardInfo (Samsung Pay SDK, not served): the card chosen on
// the Samsung Pay sheet (its brand).
package com.samsung.android.sdk.samsungpay.v2.payment

class CardInfo(val brand: String?)
