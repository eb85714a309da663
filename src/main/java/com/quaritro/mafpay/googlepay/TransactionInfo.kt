/*
 * Holds the price, currency, optional country and price status of a transaction, and parcels them
 * as four strings in declaration order.
 */
package com.quaritro.mafpay.googlepay

import android.os.Parcel
import android.os.Parcelable

data class TransactionInfo(
    val totalPrice: String,
    val currencyCode: String,
    var countryCode: String? = null,
    val totalPriceStatus: TotalPriceStatus
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalPrice)
        parcel.writeString(currencyCode)
        // countryCode is the only nullable value, so it is the only one read back without !!. It
        // defaults to null, as in GooglePayUtils.
        parcel.writeString(countryCode)
        // The status travels as its constant name, for example FINAL, and comes back through
        // TotalPriceStatus.valueOf.
        parcel.writeString(totalPriceStatus.name)
    }

    class Creator : Parcelable.Creator<TransactionInfo> {
        override fun createFromParcel(parcel: Parcel): TransactionInfo = TransactionInfo(
            totalPrice = parcel.readString()!!,
            currencyCode = parcel.readString()!!,
            countryCode = parcel.readString(),
            totalPriceStatus = TotalPriceStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<TransactionInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInfo> = Creator()
    }
}
