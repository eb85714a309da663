/*
 * Parcelable pairing an optional video with a mutable order number.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class MediaImageSlider(val video: String? = null, var order: Int = 0) :
    Parcelable {

    /**
     * The string goes first and the int second, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(video)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MediaImageSlider> {
        override fun createFromParcel(parcel: Parcel): MediaImageSlider {
            return MediaImageSlider(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaImageSlider?> {
            return arrayOfNulls(size)
        }
    }
}
