// Stand-in for me.jallafen.link.android.Lean (the Lean "link" bank-connection SDK, not served): the builder and the two
// calls MafPay makes. Lean's web flow can't run here, so each call answers its listener with status "ERROR".
package me.jallafen.link.android

import android.app.Activity

class Lean private constructor() {

    class Builder {
        fun setVersion(version: String) = this

        fun sandboxMode(sandbox: Boolean) = this

        fun setAppToken(appToken: String) = this

        fun build() = Lean()
    }

    interface LeanListener {
        fun onResponse(response: LeanStatus)
    }

    class LeanStatus(val status: String, val message: String?, val secondaryStatus: String?)

    fun createPaymentSource(activity: Activity, customerId: String, paymentSourceId: String?, paymentDestinationId: String?, listener: LeanListener) =
        listener.onResponse(unavailable())

    fun pay(activity: Activity, paymentIntentId: String?, showBalances: Boolean, accountId: String?, listener: LeanListener) =
        listener.onResponse(unavailable())

    private fun unavailable() = LeanStatus("ERROR", "Lean is not available", null)
}
