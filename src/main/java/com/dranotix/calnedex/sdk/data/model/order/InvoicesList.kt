/*
 * Wraps an optional list of InvoiceData and parcels it by hand as a flag int, then the element
 * count, then each element written inline by its own writeToParcel with no class name.
 * createFromParcel reverses these steps, so a null list and an empty list stay distinct: null
 * writes only 0, while an empty list writes 1 then 0.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** This class represents the invoices list object. */
@Keep
data class InvoicesList(val data: List<InvoiceData>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoicesList> {
        override fun createFromParcel(parcel: Parcel): InvoicesList {
            val list: ArrayList<InvoiceData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // A negative count read from a malformed parcel makes this ArrayList constructor
                // throw IllegalArgumentException.
                list = ArrayList(size)
                var index = 0
                // The loop runs size times; for example, with size 2 it reads two InvoiceData
                // records back to back.
                while (index != size) {
                    list.add(InvoiceData.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return InvoicesList(list)
        }

        override fun newArray(size: Int): Array<InvoicesList?> {
            return arrayOfNulls(size)
        }
    }
}
