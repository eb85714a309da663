/*
 * Holds one store's id, name, product count and mall name, and flattens them into a Parcel so the
 * object can be passed between Android components. writeToParcel and createFromParcel must match
 * field by field: storeId, storeName, productsNumber, then mallName. Each nullable Long is written
 * as a 0/1 int flag, followed by the long only when the flag is 1.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderSummaryStore(
    val storeId: Long? = null,
    val storeName: String? = null,
    val productsNumber: Long? = null,
    val mallName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are written as a presence flag followed by the value
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        }
        parcel.writeString(storeName)
        if (productsNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productsNumber)
        }
        parcel.writeString(mallName)
    }

    companion object CREATOR : Parcelable.Creator<OrderSummaryStore> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryStore {
            // Kotlin evaluates the arguments left to right, so each flag is read just before its
            // long, in the same order it was written. Both checks treat any nonzero flag as
            // present.
            return OrderSummaryStore(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderSummaryStore?> {
            return arrayOfNulls(size)
        }
    }
}
