/*
 * Lists the tokenization types a payment method can use. toString yields the type string, while
 * parcelling stores the constant name.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethodTokenizationType(val type: String) : Parcelable {

    PAYMENT_GATEWAY("PAYMENT_GATEWAY"),
    DIRECT("DIRECT");

    override fun toString(): String = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<PaymentMethodTokenizationType> {

        /**
         * valueOf rebuilds the constant from the stored name and throws IllegalArgumentException
         * when the name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodTokenizationType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentMethodTokenizationType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodTokenizationType> = Creator()
    }
}
