// Stand-in for me.jallafen.link.android.Lean (the Lean "link" bank-connection SDK, not served): the builder and the two
// calls MafPay makes. Lean's web flow can't run here, so each call answers its listener with status "ERROR", unless the
// caller has set the bank's answer with Lean.answer (a test's own call).
package me.jallafen.link.android

import android.app.Activity

class Lean private constructor() {

    companion object {
        /** The status the bank answers the next calls with; unset, the bank is unavailable ("ERROR"). */
        @JvmStatic
        var answer: LeanStatus? = null
    }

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
        listener.onResponse(answer ?: unavailable())

    fun pay(activity: Activity, paymentIntentId: String?, showBalances: Boolean, accountId: String?, listener: LeanListener) =
        listener.onResponse(answer ?: unavailable())

    private fun unavailable() = LeanStatus("ERROR", "Lean is not available", null)
}
