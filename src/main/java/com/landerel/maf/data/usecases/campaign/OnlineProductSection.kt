/*
 * Holds a section's title, ctaLabel and description and passes them through a Parcel as three
 * strings. writeToParcel and createFromParcel both follow constructor order, so the two must
 * change together or fields will land in the wrong property.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OnlineProductSection(
    var title: String?,
    var ctaLabel: String?,
    var description: String?
) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(ctaLabel)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnlineProductSection> {
            // Reads by position: the first string becomes title, the second ctaLabel, the third
            // description, with null kept as null.
            override fun createFromParcel(parcel: Parcel) = OnlineProductSection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OnlineProductSection>(size)
        }
    }
}
