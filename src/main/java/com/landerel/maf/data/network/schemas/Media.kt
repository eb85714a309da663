/*
 * Parcelable holder for an optional video, image array and thumbnail.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class Media(val video: String? = null, val images: Array<String>? = null, val thumbnail: String? = null) :
    Parcelable {

    /**
     * Fields are written as video, images, thumbnail, the order createFromParcel reads them;
     * changing one side alone misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(video)
        parcel.writeStringArray(images)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // A null images array written by writeStringArray comes back as null from
            // createStringArray.
            return Media(
                parcel.readString(),
                parcel.createStringArray(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
