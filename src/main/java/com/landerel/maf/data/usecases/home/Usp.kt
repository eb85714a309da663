/*
 * Wraps an optional list of UspData entries as a Parcelable. It writes a presence flag, then the
 * count, then each entry inline, which UspCreator reads back.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Usp(
    val data: List<UspData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, then the size, then each item
            parcel.writeInt(1)
            // The size tells the creator how many entries follow. An empty list writes flag 1 and
            // size 0, while a null list writes only 0.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Usp> = UspCreator()
    }
}
