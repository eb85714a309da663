/*
 * Wraps one trend product image URL so it can be passed in Android parcels.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class TrendProductImage(var imageUrl: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendProductImage> {
        override fun createFromParcel(parcel: Parcel): TrendProductImage {
            // Reads back the one string that writeToParcel wrote. If fields are added, the read
            // order must match the write order.
            return TrendProductImage(parcel.readString())
        }

        override fun newArray(size: Int): Array<TrendProductImage?> {
            return arrayOfNulls(size)
        }
    }

}
