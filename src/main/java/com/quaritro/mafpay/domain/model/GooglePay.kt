/*
 * Holds the inputs for a Google Pay request and converts them to and from a Parcel field by field.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GooglePay(
    val mid: String?,
    val paymentOptions: List<String>,
    val paymentProcessor: String,
    val amount: Double,
    val currency: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; swapping two writes would
     * shift every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mid)
        dest.writeStringList(paymentOptions)
        dest.writeString(paymentProcessor)
        dest.writeDouble(amount)
        dest.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePay> = object : Parcelable.Creator<GooglePay> {
            override fun createFromParcel(`in`: Parcel): GooglePay {
                // Only mid may come back null; a null list or null string in the other positions
                // throws at the !! before the object is built.
                return GooglePay(
                    `in`.readString(),
                    `in`.createStringArrayList()!!,
                    `in`.readString()!!,
                    `in`.readDouble(),
                    `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GooglePay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
