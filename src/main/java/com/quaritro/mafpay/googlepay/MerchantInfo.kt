/*
 * Carries the optional merchant name and sends it through a Parcel as a single string, which may
 * be null.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

data class MerchantInfo(
    val merchantName: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
    }

    class Creator : Parcelable.Creator<MerchantInfo> {

        /**
         * Reads back the one string written by writeToParcel; a null name stays null.
         */
        override fun createFromParcel(parcel: Parcel): MerchantInfo =
            MerchantInfo(merchantName = parcel.readString())

        override fun newArray(size: Int): Array<MerchantInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantInfo> = Creator()
    }
}
