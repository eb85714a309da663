/*
 * Pairs a suborder id with an invoice string and makes the pair Parcelable: the writer emits a
 * flag int and an optional long for suborderId, then the string, and createFromParcel reads them
 * in that order. InvoicesList writes each element inline through writeToParcel and reads it back
 * through this CREATOR, so this layout is also part of that list's format.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** This class represents the invoice data object. */
@Keep
data class InvoiceData(
    val suborderId: Long? = null,
    val invoice: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable long is written as a presence flag followed by the value
        if (suborderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(suborderId)
        }
        parcel.writeString(invoice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceData> {
        override fun createFromParcel(parcel: Parcel): InvoiceData {
            return InvoiceData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InvoiceData?> {
            return arrayOfNulls(size)
        }
    }
}
