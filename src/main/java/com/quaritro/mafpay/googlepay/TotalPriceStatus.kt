/*
 * Tells whether the total price is final, estimated or not yet known, and parcels each constant by
 * its name.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

enum class TotalPriceStatus(val status: String) : Parcelable {
    NOT_CURRENTLY_KNOWN("NOT_CURRENTLY_KNOWN"),
    ESTIMATED("ESTIMATED"),
    FINAL("FINAL");

    override fun describeContents(): Int = 0

    /**
     * toString is not overridden here, so it yields the constant name; the status string equals
     * that name for every constant.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<TotalPriceStatus> {
        override fun createFromParcel(parcel: Parcel): TotalPriceStatus =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TotalPriceStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPriceStatus> = Creator()
    }
}
