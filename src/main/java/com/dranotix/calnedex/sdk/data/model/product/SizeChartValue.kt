/*
 * Parcels a nullable list of nullable strings and an optional type string. writeStringList and
 * createStringArrayList are a matched pair that store the count themselves, and they also cover a
 * null list, so no extra flag is written here. The list must come before type.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SizeChartValue(
    val values: List<String?>? = null,
    val type: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(values)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeChartValue> {
        override fun createFromParcel(parcel: Parcel): SizeChartValue {
            return SizeChartValue(parcel)
        }

        override fun newArray(size: Int): Array<SizeChartValue?> {
            return arrayOfNulls(size)
        }
    }
}
