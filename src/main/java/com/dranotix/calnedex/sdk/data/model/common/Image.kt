/*
 * Carries an image string and its nullable sort order and flattens them into an Android Parcel and
 * back, string first, then the sort order as a flag plus long.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Image (

    val image : String? = null,
    val sortOrder : Long? = null

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        val sortOrder = this.sortOrder
        // A null sortOrder writes only 0; otherwise 1 and the long, so a sortOrder of 3 writes 1
        // then 3.
        if (sortOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sortOrder)
        }
    }
}
