/*
 * Rebuilds a UspData in write order: two strings, the order flag with an optional value, then the
 * title.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable

class UspDataCreator : Parcelable.Creator<UspData> {
    override fun createFromParcel(parcel: Parcel): UspData {
        return UspData(
                id = parcel.readString(),
                icon = parcel.readString(),
                order = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<UspData?> = arrayOfNulls(size)
}
