/*
 * Parcelable holder for one image string, tagged as JSON:API type "imageGallery". The parcel holds
 * only that one string.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "imageGallery")
data class ImageGallery(var image: String?=null) : Parcelable{

    companion object CREATOR : Parcelable.Creator<ImageGallery> {
        override fun createFromParcel(parcel: Parcel): ImageGallery {
            // Reads back the single string that writeToParcel writes. Any field added later must
            // be written and read in the same order.
            return ImageGallery(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageGallery?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }


}
