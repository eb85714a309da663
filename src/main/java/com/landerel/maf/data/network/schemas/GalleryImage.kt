/*
 * Wraps a single nullable image path so it can be sent through an Android Parcel and rebuilt by
 * the Creator.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class GalleryImage(var imagePath: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null path is allowed, because writeString and readString both carry null, so it
        // round-trips as null.
        parcel.writeString(imagePath)
    }

    class Creator : Parcelable.Creator<GalleryImage> {
        override fun createFromParcel(parcel: Parcel): GalleryImage {
            return GalleryImage(parcel.readString())
        }

        override fun newArray(size: Int): Array<GalleryImage?> {
            return arrayOfNulls(size)
        }
    }
}
