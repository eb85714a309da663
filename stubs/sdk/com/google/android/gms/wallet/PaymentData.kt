// Stand-in for com.google.android.gms.wallet.PaymentData (Google Pay's play-services-wallet, not served): the payment
// data a finished Google Pay sheet returns, as its JSON; it travels in the sheet's result as a parcel.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

class PaymentData(private val json: String) : Parcelable {
    fun toJson(): String = json

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json)

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentData(json)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel) = PaymentData(source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<PaymentData>(size)
        }
    }
}
