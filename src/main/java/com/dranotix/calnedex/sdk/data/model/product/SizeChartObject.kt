/*
 * Parcels a size chart's optional id, its name and its list of SizeChartValue rows. Each nullable
 * field that is not a string gets its own 0/1 flag. The id flag comes before a long, and the list
 * flag comes before a count and the rows, which are written inline. The constructor and
 * writeToParcel follow the same order, so a new field must be added at the same position in both.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SizeChartObject(
    val id: Long? = null,
    val name: String? = null,
    val data: List<SizeChartValue>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        // Presence flag, then the size and the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SizeChartValue>(size)
            repeat(size) { list.add(SizeChartValue.CREATOR.createFromParcel(parcel)) }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (value in data) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeChartObject> {
        override fun createFromParcel(parcel: Parcel): SizeChartObject {
            return SizeChartObject(parcel)
        }

        override fun newArray(size: Int): Array<SizeChartObject?> {
            return arrayOfNulls(size)
        }
    }
}
