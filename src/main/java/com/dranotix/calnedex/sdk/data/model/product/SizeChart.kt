/*
 * Wraps an optional SizeChartData for Parcel transport. An int 0 means null. Otherwise a 1 comes
 * before the data, which SizeChartData writes inline itself. The Parcel constructor reverses this
 * through SizeChartData.CREATOR.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SizeChart(
    val data: SizeChartData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SizeChartData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the object itself
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeChart> {
        override fun createFromParcel(parcel: Parcel): SizeChart {
            return SizeChart(parcel)
        }

        override fun newArray(size: Int): Array<SizeChart?> {
            return arrayOfNulls(size)
        }
    }
}
