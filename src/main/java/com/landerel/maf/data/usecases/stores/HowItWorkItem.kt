/*
 * A pair of optional strings, an image and a description, written to and read from a Parcel as two
 * consecutive strings; HowItWork parcels its list elements through this class.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HowItWorkItem(
        var image: String? = null,
        var description: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    /**
     * The order must match the Parcel constructor: image first, then description.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowItWorkItem> {
        override fun createFromParcel(parcel: Parcel): HowItWorkItem {
            return HowItWorkItem(parcel)
        }

        override fun newArray(size: Int): Array<HowItWorkItem?> {
            return arrayOfNulls(size)
        }
    }
}
