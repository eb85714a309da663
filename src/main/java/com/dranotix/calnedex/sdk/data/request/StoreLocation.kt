/*
 * Holds an optional store id and location text and writes them to an Android Parcel and reads them
 * back in the same order.
 */
package com.dranotix.calnedex.sdk.data.request

import androidx.annotation.Keep

@Keep
data class StoreLocation(var storeId: Long? = null, var location: String? = null) : android.os.Parcelable {
    constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A null id is written as a lone 0, otherwise as 1 followed by the long, so 7 becomes 1,
        // 7; the constructor checks the flag before reading a long.
        storeId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(location)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<StoreLocation> {
            override fun createFromParcel(parcel: android.os.Parcel): StoreLocation = StoreLocation(parcel)
            override fun newArray(size: Int): Array<StoreLocation?> = arrayOfNulls(size)
        }
    }
}
