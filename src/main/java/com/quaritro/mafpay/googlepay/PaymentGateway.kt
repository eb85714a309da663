/*
 * Names the payment gateway and the merchant id at that gateway, and parcels them as two strings
 * in a fixed order.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

data class PaymentGateway(val gateway: String, val gatewayMerchantId: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gateway)
        parcel.writeString(gatewayMerchantId)
    }

    class Creator : Parcelable.Creator<PaymentGateway> {
        /**
         * Reads in the same order as writeToParcel; a null string from the parcel makes !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PaymentGateway =
            PaymentGateway(gateway = parcel.readString()!!, gatewayMerchantId = parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentGateway?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentGateway> = Creator()
    }
}
