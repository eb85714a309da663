/*
 * Holds optional checkout details for a Spotii payment option and moves them through a Parcel. The
 * nullable amount is written as a presence flag plus its value, and each string field follows in
 * declaration order. Creator reads everything back in that same sequence.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SpotiiAvailability(
    val amount: Int?,
    val checkoutId: String?,
    val checkoutToken: String?,
    val currency: String?,
    val customerPhone: String?,
    val description: String?,
    val gatewayId: String?,
    val orderReference: String?,
    val paymentOption: String?,
    val transactionReference: String?
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value; a single 0 marks a missing amount
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        } else {
            parcel.writeInt(0)
        }
        // Strings are written even when null, and readString returns null for them on the reading
        // side.
        parcel.writeString(checkoutId)
        parcel.writeString(checkoutToken)
        parcel.writeString(currency)
        parcel.writeString(customerPhone)
        parcel.writeString(description)
        parcel.writeString(gatewayId)
        parcel.writeString(orderReference)
        parcel.writeString(paymentOption)
        parcel.writeString(transactionReference)

    }

    class Creator : Parcelable.Creator<SpotiiAvailability> {
        override fun createFromParcel(`in`: Parcel): SpotiiAvailability {
            // Kotlin evaluates these named arguments left to right, so the flag is read before the
            // value and the strings come after it. For example, an amount of 500 is written as 1
            // then 500 and read back as 500. A null amount writes only 0, so the next read goes to
            // checkoutId.
            return SpotiiAvailability(
                amount = if(`in`.readInt() != 0) `in`.readInt() else null,
                checkoutId = `in`.readString(),
                checkoutToken = `in`.readString(),
                currency = `in`.readString(),
                customerPhone = `in`.readString(),
                description = `in`.readString(),
                gatewayId = `in`.readString(),
                orderReference = `in`.readString(),
                paymentOption = `in`.readString(),
                transactionReference = `in`.readString()

            )
        }

        override fun newArray(size: Int): Array<SpotiiAvailability?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotiiAvailability> = Creator()
    }

}
