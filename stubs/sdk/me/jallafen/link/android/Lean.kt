// Stand-in for me.jallafen.link.android.Lean (the Lean "link" bank-connection SDK, not served): the builder and the two
// calls MafPay makes, and what the copied LeanMainActivity reads (the built instance, its listener, the permissions, the
// status with its bank). Lean's web flow can't run here, so each call answers its listener with status "ERROR", unless
// the caller has set the bank's answer with Lean.answer (a test's own call).
package me.jallafen.link.android

import android.app.Activity

class Lean private constructor() {

    companion object {
        /** The status the bank answers the next calls with; unset, the bank is unavailable ("ERROR"). */
        @JvmStatic
        var answer: LeanStatus? = null

        /** The last built instance; LeanMainActivity answers through its listener. */
        @JvmStatic
        var INSTANCE: Lean? = null
    }

    /** Who gets the status of the flow under way; null when none is. */
    var mLeanListener: LeanListener? = null

    class Builder {
        fun setVersion(version: String) = this

        fun sandboxMode(sandbox: Boolean) = this

        fun setAppToken(appToken: String) = this

        fun build() = Lean().also { INSTANCE = it }
    }

    interface LeanListener {
        fun onResponse(response: LeanStatus)
    }

    class LeanStatus(
        val status: String, val message: String?, val lastApiResponse: String?, val exitPoint: String?,
        val secondaryStatus: String?, val bank: LeanBank?
    ) {
        constructor(status: String, message: String?, secondaryStatus: String?) : this(status, message, null, null, secondaryStatus, null)

        override fun toString() = "LeanStatus(status=$status, message=$message, secondaryStatus=$secondaryStatus, bank=$bank)"
    }

    data class LeanBank(val bankIdentifier: String?, val isSupported: Boolean?)

    /** A permission the user grants the app; its name goes to the web flow. */
    enum class UserPermissions(val permissionName: String) : android.os.Parcelable {
        IDENTITY("IDENTITY"), ACCOUNTS("ACCOUNTS"), BALANCE("BALANCE"), TRANSACTIONS("TRANSACTIONS"), PAYMENTS("PAYMENTS");

        override fun describeContents() = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<UserPermissions> {
                override fun createFromParcel(source: android.os.Parcel) = valueOf(source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<UserPermissions>(size)
            }
        }
    }

    fun createPaymentSource(activity: Activity, customerId: String, paymentSourceId: String?, paymentDestinationId: String?, listener: LeanListener) =
        listener.onResponse(answer ?: unavailable())

    fun pay(activity: Activity, paymentIntentId: String?, showBalances: Boolean, accountId: String?, listener: LeanListener) =
        listener.onResponse(answer ?: unavailable())

    private fun unavailable() = LeanStatus("ERROR", "Lean is not available", null)
}
