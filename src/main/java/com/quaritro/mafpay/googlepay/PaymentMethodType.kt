/*
 * Lists payment method kinds, CARD or PAYPAL. toString gives the type string, and a Parcel carries
 * the constant name.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethodType(val type: String) : Parcelable {

    CARD("CARD"),
    PAYPAL("PAYPAL");

    override fun toString(): String = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<PaymentMethodType> {

        /**
         * A null string makes !! throw and an unknown name makes valueOf throw, so this read must
         * match a prior write of this enum.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentMethodType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodType> = Creator()
    }
}
