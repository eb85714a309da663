/*
 * Wraps an optional list of suborder ids and moves it through an Android Parcel. writeToParcel
 * emits a presence flag, the count and each long, and the parcel constructor reads them back in
 * that order.
 */
package com.dranotix.calnedex.sdk.data.request

import androidx.annotation.Keep

@Keep
data class SubOrdersIdRequest(
    var subordersId: List<Long>? = null
) : android.os.Parcelable {
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else {
                // For ids [3, 4, 8] the stream is 1, 3, 3, 4, 8, so the count is 3 and three longs
                // follow; a null list wrote only 0.
                val count = parcel.readInt()
                MutableList(count) { parcel.readLong() }
            }
        }
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        subordersId?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeLong(it) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
    @JvmField
    val CREATOR = object : android.os.Parcelable.Creator<SubOrdersIdRequest> {
                override fun createFromParcel(p: android.os.Parcel) = SubOrdersIdRequest(p)
                override fun newArray(size: Int) = arrayOfNulls<SubOrdersIdRequest>(size)
            }
    }
}
