/*
 * Pairs a video link with a poster image path, both nullable, and parcels them as two strings in a
 * fixed order.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StoreVideo(var youtubeLink: String? = null,
                      var imagePosterPath: String? = null) : Parcelable {

    /**For [Parcelable] */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(youtubeLink)
        dest.writeString(imagePosterPath)
    }

    /**
     * [Parcelable.Creator]
     */
    class StoreVideoCreator : Parcelable.Creator<StoreVideo> {

        /**
         * Reads youtubeLink then imagePosterPath, matching writeToParcel; a null string written
         * out comes back as null.
         */
        override fun createFromParcel(orig: Parcel): StoreVideo {
            return StoreVideo(
                    orig.readString(),
                    orig.readString())
        }

        override fun newArray(size: Int): Array<StoreVideo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field required for the Parcelable framework to recreate StoreVideo.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR = StoreVideoCreator()
    }
}
