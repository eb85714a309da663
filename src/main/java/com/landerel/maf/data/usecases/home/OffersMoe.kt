/*
 * Carries an optional background image and background color as a Parcelable value, written as two
 * strings and read back in the same order.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OffersMoe(
    val backgroundImage: String? = null,
    val backgroundColor: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundImage)
        dest.writeString(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<OffersMoe> {
        /**
         * Reads the background image first and the color second, as writeToParcel wrote them; a
         * null written for either comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): OffersMoe {
            return OffersMoe(
                parcel.readString(),
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<OffersMoe?> {
            return arrayOfNulls(size)
        }
    }
}
