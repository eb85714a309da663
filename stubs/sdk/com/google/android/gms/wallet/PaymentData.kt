// Stand-in for com.google.android.gms.wallet.PaymentData (Google Pay's play-services-wallet, not served): the payment
// data a finished Google Pay sheet returns, as its JSON.
package com.google.android.gms.wallet

class PaymentData(private val json: String) {
    fun toJson(): String = json
}
