/*
 * Parcels a size chart unit string and an optional SizeChartObject. The string goes first through
 * writeString, which handles null by itself. The object follows under the same 0/1 presence flag
 * used across these models, and the constructor reads in exactly this order.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SizeChartData(
    val sizechartUnit: String? = null,
    val sizechart: SizeChartObject? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else SizeChartObject.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sizechartUnit)
        // Presence flag, then the object itself
        val sizechart = sizechart
        if (sizechart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sizechart.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeChartData> {
        override fun createFromParcel(parcel: Parcel): SizeChartData {
            return SizeChartData(parcel)
        }

        override fun newArray(size: Int): Array<SizeChartData?> {
            return arrayOfNulls(size)
        }
    }
}
