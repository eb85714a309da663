/*
 * Carries two optional wallet strings across an Android Parcel. The nested Creator reads them back
 * in the same order that writeToParcel writes them, and CREATOR is the static field the platform
 * looks up to do so.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SamsungPayPayment(
    val walletData: String?,
    val walletVersion: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: Creator treats the first string as walletData.
        parcel.writeString(walletData)
        parcel.writeString(walletVersion)
    }

    class Creator : Parcelable.Creator<SamsungPayPayment> {
        override fun createFromParcel(`in`: Parcel): SamsungPayPayment {
            return SamsungPayPayment(
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<SamsungPayPayment?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SamsungPayPayment> = Creator()
    }
}
